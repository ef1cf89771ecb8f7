// Stand-in of Minecraft 1.12.2's RenderItem: drawing an item prints `item REGISTRYNAME X,Y`.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_175042_a(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) {
            int[] at = GlStateManager.project(x, y);
            Main.print("item " + stack.func_77973_b().getRegistryName() + " " + at[0] + "," + at[1]);
        }
    }

    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {
        func_175042_a(stack, x, y);
    }

    /** A single undamaged item has no overlay. */
    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {
    }
}
