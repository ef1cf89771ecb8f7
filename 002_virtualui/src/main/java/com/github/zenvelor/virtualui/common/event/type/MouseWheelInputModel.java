/*
 * Wraps mouse-wheel data as an EventModel: the nested record pairs a component list with an
 * integer delta, and Lombok generates builders, accessors and constructors.
 */
package com.github.zenvelor.virtualui.common.event.type;

import com.github.zenvelor.virtualui.common.event.models.EventModel;
import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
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
public class MouseWheelInputModel implements EventModel<MouseWheelInputModel.MouseWheelDataModel> {

    private MouseWheelDataModel mouseWheelDataModel;

    @Override
    public Optional<MouseWheelDataModel> getExtraData() {
        // Optional.of rejects null, so the nested record must be set before this is read.
        return Optional.of(this.mouseWheelDataModel);
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class MouseWheelDataModel {
        private List<AbstractComponent> abstractComponents;
        private int delta;
    }
}
