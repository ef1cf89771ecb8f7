package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A text label. lineWidth 0 keeps it on one line and maxLines 0 keeps every wrapped line;
 * scaledSize is an expression of the screen size.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ComponentLabel extends AbstractComponent {
    @SerializedName("label")
    private String label;
    @SerializedName("scaledSize")
    private String scaledSize;
    @SerializedName("centered")
    private boolean centered;
    @SerializedName("textColor")
    private int textColor;
    @SerializedName("border")
    private int border;
    @SerializedName("maxLines")
    private int maxLines;
    @SerializedName("lineWidth")
    private int lineWidth;
}
