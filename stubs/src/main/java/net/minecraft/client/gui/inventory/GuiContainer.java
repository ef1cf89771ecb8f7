// Stand-in of Minecraft 1.12.2's GuiContainer: centres a 176x166 area and draws its container's
// slots (`slot I X,Y`) and their items.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

/**
 * Slot clicks go unhandled here; Minecraft's sends them to the server as window clicks.
 */
public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
        this.field_146291_p = true;
    }

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(field_147003_i, field_147009_r, 0);
        for (Slot slot : field_147002_h.field_75151_b) {
            int[] at = GlStateManager.project(slot.field_75223_e, slot.field_75221_f);
            Main.print("slot " + slot.field_75222_d + " " + at[0] + "," + at[1]);
            field_146297_k.func_175599_af().func_184391_a(field_146297_k.field_71439_g, slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f);
        }
        func_146979_b(mouseX, mouseY);
        GlStateManager.func_179121_F();
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** Escape or the inventory key (E) closes the screen. */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // E is fixed here; Minecraft matches the inventory key binding and closes through the
        // player, which also tells the server.
        if (keyCode == 1 || keyCode == Keyboard.KEY_E) {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
