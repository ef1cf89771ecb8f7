/*
 * Enumerates the eight component kinds the GUI model distinguishes.
 */
package com.github.zenvelor.virtualui.common.gui.component;

public enum GuiComponents
{
    LABEL,
    PICTURE,
    TEXT_FIELD,
    SLOT,
    CHECKBOX,
    LIST_CONTENT,
    BUTTON,
    ENTITY_RENDERER
}
