// Stand-in of Minecraft 1.12.2's Tessellator: drawing prints the box the vertices span, as
// `fill L,T,R,B #AARRGGBB` in the current colour when untextured, else `quad X,Y WxH`.
package net.minecraft.client.renderer;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (int[] vertex : buffer.vertices) {
            left = Math.min(left, vertex[0]);
            top = Math.min(top, vertex[1]);
            right = Math.max(right, vertex[0]);
            bottom = Math.max(bottom, vertex[1]);
        }
        if (!buffer.vertices.isEmpty()) {
            Main.print(buffer.format == DefaultVertexFormats.field_181705_e
                    ? String.format("fill %d,%d,%d,%d #%08x", left, top, right, bottom, GlStateManager.getColor())
                    : String.format("quad %d,%d %dx%d", left, top, right - left, bottom - top));
        }
        buffer.vertices.clear();
    }
}
