/*
 * Carries the list of component containers for an open-screen event and exposes that list as the
 * EventModel extra data; SerializedName fixes the Gson field name.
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
public class OpenScreenModel implements EventModel<List<ComponentContainer>> {

    @SerializedName(value = "screenContainers")
    private List<ComponentContainer> screenContainers;

    @Override
    public Optional<List<ComponentContainer>> getExtraData() {
        // Throws NullPointerException if the list was never set, as after the no-argument
        // constructor.
        return Optional.of(this.screenContainers);
    }
}
