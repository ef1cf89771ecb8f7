/*
 * Holds a slot model without drawing anything. The model is set only through setComponentSlot,
 * updateComponent leaves every field unchanged, and no render meta is provided.
 */
package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentSlot;

import net.minecraft.client.gui.Gui;

public class GuiSlotImpl extends Gui implements ClientComponent<ComponentSlot> {
    private ComponentSlot componentSlot;


    @Override
    public ComponentSlot getComponentModel() {
        return componentSlot;
    }

    @Override
    public void updateComponent(ComponentSlot model) {

    }

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        // Callers always receive null here, so code that reads the render meta has to allow for
        // it.
        return null;
    }

    public ComponentSlot getComponentSlot() {
        return componentSlot;
    }

    public void setComponentSlot(ComponentSlot componentSlot) {
        this.componentSlot = componentSlot;
    }
}
