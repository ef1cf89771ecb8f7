/*
 * Event model of a key typed on a screen: one InputEntry with the key code, the character and the
 * screen's containers.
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
public class KeyboardInputModel implements EventModel<KeyboardInputModel.InputEntry> {

    private InputEntry inputEntry;

    @Override
    public Optional<InputEntry> getExtraData() {
        // Throws a NullPointerException while inputEntry is unset.
        return Optional.of(this.inputEntry);
    }

    /**
     * A key typed on a screen, with the screen's containers.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class InputEntry {
        private List<ComponentContainer> componentContainer;
        private int keycode;
        private char typedChar;
    }
}
