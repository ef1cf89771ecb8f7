/*
 * Event model listing the containers that were closed, written by Gson under closedContainer.
 */
package com.github.zenvelor.virtualui.common.event.type;

import com.github.zenvelor.virtualui.common.event.models.EventModel;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Optional;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ContainerCloseModel implements EventModel<List<ComponentContainer>> {

    @SerializedName(value = "closedContainer")
    private List<ComponentContainer> closedContainer;

    @Override
    public Optional<List<ComponentContainer>> getExtraData() {
        // Optional.of throws a NullPointerException while the list is unset, as after the
        // no-argument constructor or a builder that never set it.
        return Optional.of(this.closedContainer);
    }
}
