/*
 * Draws a picture component. updateComponent turns the model's render meta and, when there is one,
 * its item renderer into client-side objects. render, while visible, sets hovered from whether the
 * meta contains the mouse, draws the meta with a RenderContext holding the mouse position and
 * partial ticks, and then renders the item renderer. isMouseOver therefore reports the state from
 * the last frame drawn while visible.
 */
package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.gui.ClientItemRenderer;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentPicture;

import net.minecraft.client.gui.Gui;

public class GuiPictureImpl extends Gui implements ClientComponent<ComponentPicture> {
    private ClientComponentRenderMeta clientComponentRenderMeta;
    private ClientItemRenderer clientItemRenderer;
    private ComponentPicture componentPicture;
    private boolean hovered;
    private boolean visible;

    /**
     * The model is stored before updateComponent, which builds the meta that render needs.
     */
    public GuiPictureImpl(ComponentPicture componentPicture) {
        this.componentPicture = componentPicture;
        updateComponent(componentPicture);
    }

    @Override
    public ComponentPicture getComponentModel() {
        return componentPicture;
    }

    @Override
    public boolean isMouseOver() {
        return hovered;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        if (visible) {
            // Hovered changes only while visible, so a hidden picture keeps the value from its
            // last visible frame.
            hovered = clientComponentRenderMeta.contains(mouseX, mouseY);
            clientComponentRenderMeta.draw(ClientComponentRenderMeta.RenderContext.builder()
                    .mouseX(mouseX).mouseY(mouseY)
                    .partialTicks(partialTicks)
                    .build());
            // The item renderer is optional and is drawn after the meta, using the same partial
            // ticks.
            if (clientItemRenderer != null) {
                clientItemRenderer.render(partialTicks);
            }
        }
    }

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        return clientComponentRenderMeta;
    }

    public boolean isHovered() {
        return hovered;
    }

    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    public ComponentPicture getComponentPicture() {
        return componentPicture;
    }

    public void setComponentPicture(ComponentPicture componentPicture) {
        this.componentPicture = componentPicture;
    }


    @Override
    public void updateComponent(ComponentPicture model) {
        this.componentPicture = model;
        clientComponentRenderMeta = ClientComponentRenderMeta.fromComponentRenderMeta(model.getComponentRenderMeta());
        this.visible = model.isVisible();
        // When the new model has no item renderer, the one built from an earlier model stays in
        // place.
        if (model.getItemRenderer() != null) {
            // getComponentPicture already returns the new model here, because it was stored at the
            // start of this method.
            this.clientItemRenderer = ClientItemRenderer.fromItemRenderer(model
                    .getItemRenderer(), this.getComponentPicture());
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public ClientItemRenderer getClientItemRenderer() {
        return clientItemRenderer;
    }

    public void setClientItemRenderer(ClientItemRenderer clientItemRenderer) {
        this.clientItemRenderer = clientItemRenderer;
    }

    public ClientComponentRenderMeta getClientComponentRenderMeta() {
        return clientComponentRenderMeta;
    }

    public void setClientComponentRenderMeta(
            ClientComponentRenderMeta clientComponentRenderMeta) {
        this.clientComponentRenderMeta = clientComponentRenderMeta;
    }
}
