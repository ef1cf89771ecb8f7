package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import lombok.EqualsAndHashCode;

/**
 * A text field; the typed text is kept by the client. Adds no fields of its own.
 */
@EqualsAndHashCode(callSuper = true)
public class ComponentTextField extends AbstractComponent {
}
