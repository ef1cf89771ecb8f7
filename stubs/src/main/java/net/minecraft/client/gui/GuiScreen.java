// Stand-in of Minecraft 1.12.2's GuiScreen: only what the mods call.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public boolean field_146291_p;
    private int eventButton = -1;

    /**
     * Sets only the client and size; Minecraft's also sets the item renderer and font, and clears
     * the buttons, before initGui.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    /**
     * Draws nothing; Minecraft's draws the screen's buttons and labels.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    /** The mouse event at the screen's scale: a press calls mouseClicked, a release mouseReleased. */
    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            eventButton = button;
            func_73864_a(x, y, button);
        } else if (button != -1) {
            eventButton = -1;
            func_146286_b(x, y, button);
        }
    }

    /** A key event: a press (or a typed character) calls keyTyped. */
    public void func_146282_l() throws IOException {
        char character = Keyboard.getEventCharacter();
        if (Keyboard.getEventKey() == 0 && character >= ' ' || Keyboard.getEventKeyState()) {
            func_73869_a(character, Keyboard.getEventKey());
        }
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }
}
