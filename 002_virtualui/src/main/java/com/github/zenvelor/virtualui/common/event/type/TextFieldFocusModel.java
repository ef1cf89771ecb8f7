/*
 * Records whether a text field gained or lost focus, as a ComponentEventModel that gives the field
 * as its component and the focus flag as extra data, with Gson names fixed per field.
 */
package com.github.zenvelor.virtualui.common.event.type;

import com.github.zenvelor.virtualui.common.event.models.ComponentEventModel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentTextField;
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
public class TextFieldFocusModel implements ComponentEventModel<ComponentTextField, Boolean> {

    @SerializedName(value = "componentTextField")
    private ComponentTextField componentTextField;

    @SerializedName(value = "isFocus")
    private boolean isFocus;

    @Override
    public ComponentTextField getComponentModel() {
        return this.componentTextField;
    }

    @Override
    public Optional<Boolean> getExtraData() {
        // The primitive flag is boxed, so this Optional is always present and holds false by
        // default.
        return Optional.of(this.isFocus);
    }
}
