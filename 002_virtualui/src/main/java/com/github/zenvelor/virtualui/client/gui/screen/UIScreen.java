package com.github.zenvelor.virtualui.client.gui.screen;

import com.github.zenvelor.virtualui.common.gui.ComponentContainer;

/**
 * Screens built from ComponentContainers. Adding or removing a container must refresh the drawn
 * components.
 */
public interface UIScreen {

    void updateClientComponents();

    void addContainer(ComponentContainer container);

    void removeContainer(ComponentContainer container);

}
