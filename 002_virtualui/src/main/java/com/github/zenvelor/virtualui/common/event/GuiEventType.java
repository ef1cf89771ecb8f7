package com.github.zenvelor.virtualui.common.event;

/**
 * The kind of an event sent to the server; its name() goes before the event's model.
 */
public enum GuiEventType {
    BUTTON_CLICK,
    CHECKBOX_CLICK,
    MOUSE_EVENT,
    KEYBOARD_EVENT,
    WHEEL,
    OPEN_CONTAINER,
    CLOSE_CONTAINER,
    /**
     * Sent with OpenScreenModel when a UI screen opens.
     */
    OPEN_SCREEN,
    /**
     * Sent with TextFieldFocusModel when a text field gains or loses focus.
     */
    TEXT_FIELD_FOCUS
}
