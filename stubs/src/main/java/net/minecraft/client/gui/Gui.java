// Stand-in of Minecraft 1.12.2's Gui: each drawing prints one line, in screen coordinates.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class Gui {
    public static final ResourceLocation field_110324_m = new ResourceLocation("textures/gui/icons.png");

    protected float field_73735_i;

    /** Prints `rect X,Y WxH uv U,V of TWxTH`. */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        int[] from = GlStateManager.project(x, y);
        int[] to = GlStateManager.project(x + width, y + height);
        Main.print(String.format("rect %d,%d %dx%d uv %d,%d of %dx%d", from[0], from[1], to[0] - from[0], to[1] - from[1],
                Math.round(u), Math.round(v), Math.round(textureWidth), Math.round(textureHeight)));
    }

    /** Prints `fill L,T,R,B #AARRGGBB`. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        int[] from = GlStateManager.project(Math.min(left, right), Math.min(top, bottom));
        int[] to = GlStateManager.project(Math.max(left, right), Math.max(top, bottom));
        Main.print(String.format("fill %d,%d,%d,%d #%08x", from[0], from[1], to[0], to[1], color));
    }

    /** Prints `gradient L,T,R,B #AARRGGBB #AARRGGBB`, top colour first. */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        // Ignores field_73735_i, which Minecraft uses as the depth of the gradient's vertices.
        int[] from = GlStateManager.project(left, top);
        int[] to = GlStateManager.project(right, bottom);
        Main.print(String.format("gradient %d,%d,%d,%d #%08x #%08x", from[0], from[1], to[0], to[1], startColor, endColor));
    }

    protected void func_73730_a(int startX, int endX, int y, int color) {
        if (endX < startX) {
            int i = startX;
            startX = endX;
            endX = i;
        }
        func_73734_a(startX, y, endX + 1, y + 1, color);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, (float) (x - fontRenderer.func_78256_a(text) / 2), (float) y, color);
    }
}
