/*
 * Event model of a mouse click on a screen: one MouseEventDataModel with the button, the position
 * and the screen's containers.
 */
package com.github.zenvelor.virtualui.common.event.type;

import com.github.zenvelor.virtualui.common.event.models.EventModel;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Optional;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MouseInputModel implements EventModel<MouseInputModel.MouseEventDataModel> {

    private MouseEventDataModel mouseEventDataModel;

    @Override
    public Optional<MouseEventDataModel> getExtraData() {
        // Throws a NullPointerException while mouseEventDataModel is unset.
        return Optional.of(this.mouseEventDataModel);
    }

    /**
     * A mouse click on a screen, with the screen's containers.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class MouseEventDataModel {
        private List<ComponentContainer> componentContainer;
        private int mouseButton;
        private int mouseX;
        private int mouseY;
    }
}
