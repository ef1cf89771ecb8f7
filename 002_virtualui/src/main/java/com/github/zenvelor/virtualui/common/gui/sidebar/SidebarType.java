package com.github.zenvelor.virtualui.common.gui.sidebar;

/**
 * Selects whether a sidebar is added or removed; only these two actions exist.
 */
public enum SidebarType {
    /**
     * Add sidebar type.
     */
    ADD, /**
     * Remove sidebar type.
     */
    REMOVE,
}
