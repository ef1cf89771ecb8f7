package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import lombok.EqualsAndHashCode;

/**
 * A slot of the player's inventory shown in a container screen. Adds no fields of its own.
 */
@EqualsAndHashCode(callSuper = true)
public class ComponentSlot extends AbstractComponent {
}
