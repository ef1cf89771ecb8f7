// Stand-in of Minecraft 1.12.2's RenderManager: drawing an entity prints `model NAME X,Y`.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

public class RenderManager {
    /**
     * These setters ignore their argument, where Minecraft stores the view yaw and the shadow flag
     * for later entity rendering.
     */
    public void func_178631_a(float playerViewY) {
    }

    public void func_178633_a(boolean renderShadow) {
    }

    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        int[] at = GlStateManager.project(x, y);
        Main.print("model " + entity.func_70005_c_() + " " + at[0] + "," + at[1]);
    }
}
