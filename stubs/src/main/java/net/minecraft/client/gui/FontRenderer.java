// Stand-in of Minecraft 1.12.2's FontRenderer: 9 high, 6 wide a character (a space 4, a
// formatting code § and its letter 0); drawing prints `text "TEXT" X,Y #rrggbb`.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
    public int field_78288_b = 9;

    /**
     * Other characters are all 6 wide here; Minecraft reads each glyph's width from the font
     * texture, so widths differ.
     */
    public int func_78263_a(char character) {
        return character == '§' ? -1 : character == ' ' ? 4 : 6;
    }

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') {
                i++;
            } else {
                width += func_78263_a(text.charAt(i));
            }
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        int[] at = GlStateManager.project(x, y);
        Main.print(String.format("text \"%s\" %d,%d #%06x", text, at[0], at[1], color & 0xFFFFFF));
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }
}
