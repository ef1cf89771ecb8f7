/*
 * Event model for a check box click: the check box under componentCheckBox and its state under
 * isChecked, with Lombok's builder, constructors and accessors.
 */
package com.github.zenvelor.virtualui.common.event.type;

import com.github.zenvelor.virtualui.common.event.models.ComponentEventModel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentCheckBox;
import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Optional;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CheckBoxClickModel implements ComponentEventModel<ComponentCheckBox, Boolean> {

    @SerializedName(value = "componentCheckBox")
    private ComponentCheckBox componentCheckBox;

    /**
     * The state after the click. Lombok names these accessors isChecked() and setChecked().
     */
    @SerializedName(value = "isChecked")
    private boolean isChecked;

    @Override
    public ComponentCheckBox getComponentModel() {
        return this.componentCheckBox;
    }

    @Override
    public Optional<Boolean> getExtraData() {
        // The flag is boxed, so the Optional is never empty, even for a model built without
        // setting it, where the flag is false.
        return Optional.of(this.isChecked);
    }
}
