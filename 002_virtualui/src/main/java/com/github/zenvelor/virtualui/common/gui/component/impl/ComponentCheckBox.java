package com.github.zenvelor.virtualui.common.gui.component.impl;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A check box of boxWidth with displayString beside it; the checked state is kept by the client.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ComponentCheckBox extends AbstractComponent {
    @SerializedName("displayString")
    private String displayString;
    @SerializedName("boxWidth")
    private int boxWidth;
}
