// Stand-in of LWJGL 2's GL11 (Minecraft 1.12.2's OpenGL binding): matrix calls act on
// GlStateManager's stack, the rest is ignored.
package org.lwjgl.opengl;

import net.minecraft.client.renderer.GlStateManager;

public class GL11 {
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_MODELVIEW = 5888;

    public static void glMatrixMode(int mode) {
    }

    public static void glScaled(double x, double y, double z) {
        GlStateManager.func_179139_a(x, y, z);
    }

    public static void glBindTexture(int target, int texture) {
    }
}
