// Stand-in of Minecraft 1.12.2's RenderHelper: lighting, which the stand-in ignores.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {
    }

    public static void func_74518_a() {
    }
}
