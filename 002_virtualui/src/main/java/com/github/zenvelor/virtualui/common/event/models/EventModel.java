package com.github.zenvelor.virtualui.common.event.models;

import com.github.zenvelor.virtualui.common.api.ISerializable;

import java.util.Optional;

/**
 * The model of an event sent to the server, with the data the event carries.
 */
public interface EventModel<T> extends ISerializable {
    Optional<T> getExtraData();
}
