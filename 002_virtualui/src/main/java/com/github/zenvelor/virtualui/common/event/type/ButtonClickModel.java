/*
 * Event model for a button click. It holds only the clicked button, which Gson writes under the
 * key componentButton, and Lombok supplies the builder, both constructors and the accessors.
 */
package com.github.zenvelor.virtualui.common.event.type;

import com.github.zenvelor.virtualui.common.event.models.ComponentEventModel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentButton;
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
public class ButtonClickModel implements ComponentEventModel<ComponentButton, Void> {

    @SerializedName(value = "componentButton")
    private ComponentButton componentButton;

    @Override
    public ComponentButton getComponentModel() {
        // Returns the same field as the Lombok getter getComponentButton().
        return this.componentButton;
    }

    /**
     * A click carries nothing beside the button, so this is always empty.
     */
    @Override
    public Optional<Void> getExtraData() {
        return Optional.empty();
    }
}
