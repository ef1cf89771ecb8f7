package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.render.ItemRenderer;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A texture over the component's area, with an item drawn on it when itemRenderer is set.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ComponentPicture extends AbstractComponent {
    @SerializedName("itemRenderer")
    private ItemRenderer itemRenderer;
}
