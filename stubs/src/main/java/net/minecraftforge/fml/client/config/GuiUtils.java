// Stand-in of Forge's GuiUtils for Minecraft 1.12.2: a bordered box drawn from a texture, printed as
// one rect of the box.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

public class GuiUtils {
    public static void drawContinuousTexturedBox(ResourceLocation res, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight,
            int topBorder, int bottomBorder, int leftBorder, int rightBorder, float zLevel) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(res);
        Gui.func_146110_a(x, y, u, v, width, height, 256, 256);
    }
}
