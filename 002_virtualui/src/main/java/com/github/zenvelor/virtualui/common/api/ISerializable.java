package com.github.zenvelor.virtualui.common.api;

import com.github.zenvelor.virtualui.common.message.GuiFactory;

/**
 * A model sent as text; by default its JSON through GuiFactory's Gson.
 */
public interface ISerializable {
    default String asString() {
        return GuiFactory.asString(this);
    }
}
