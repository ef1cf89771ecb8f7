package com.github.zenvelor.virtualui.client.gui;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;

import net.minecraft.client.Minecraft;

/**
 * Client side of a component: keeps its model and render meta, draws it and takes the mouse. The
 * defaults draw nothing, take no click and never report the mouse over it.
 */
public interface ClientComponent<T extends AbstractComponent> {

    T getComponentModel();

    void updateComponent(T model);

    ClientComponentRenderMeta getClientRenderMeta();

    default void render(int mouseX, int mouseY, float partialTicks) {
    }

    /**
     * True when the press hits this component; the screen then calls mouseReleased.
     */
    default boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        return false;
    }

    default void mouseReleased(int mouseX, int mouseY) {
    }

    default boolean isMouseOver() {
        return false;
    }
}
