/*
 * Client-side widget that draws the local player at the component's position and turns the figure
 * toward the mouse pointer. updateComponent copies the model, a render meta built from it, and its
 * visibility, and render reads these each frame.
 */
package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.utils.RenderUtils;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

public class GuiEntityRendererImpl extends Gui implements ClientComponent<ComponentEntityRenderer> {

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        return clientComponentRenderMeta;
    }

    private ClientComponentRenderMeta clientComponentRenderMeta;

    public boolean visible;

    private ComponentEntityRenderer componentEntityRenderer;

    @Override
    public void updateComponent(ComponentEntityRenderer model) {
        this.componentEntityRenderer = model;
        this.clientComponentRenderMeta = ClientComponentRenderMeta.fromComponentRenderMeta(model.getComponentRenderMeta());
        this.visible = model.isVisible();
    }

    @Override
    public ComponentEntityRenderer getComponentModel() {
        return componentEntityRenderer;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        if (this.visible) {
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            // Without a local player nothing is drawn, even while visible.
            if (player == null) {
                return;
            }
            // Sets GL colour state with four 1f arguments just before the draw. Example: at x 100,
            // y 200 with the mouse at 120, 100, the offsets passed are -20 and 50.
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            // The look offsets are measured from the component's point, 50 above its feet.
            RenderUtils.drawEntityOnScreen(clientComponentRenderMeta.getX(), clientComponentRenderMeta.getY(), 30.0, (float) (clientComponentRenderMeta.getX() - mouseX), (float) (clientComponentRenderMeta.getY() - 50 - mouseY), player);
        }
    }

    public GuiEntityRendererImpl(ComponentEntityRenderer componentEntityRenderer) {
        this.componentEntityRenderer = componentEntityRenderer;
        // updateComponent reassigns the model field set just above, and fills the render meta and
        // visibility that render needs.
        updateComponent(getComponentModel());
    }
}
