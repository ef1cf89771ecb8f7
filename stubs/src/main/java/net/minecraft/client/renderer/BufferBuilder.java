// Stand-in of Minecraft 1.12.2's BufferBuilder: collects the vertices' screen points.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    final List<int[]> vertices = new ArrayList<>();
    VertexFormat format;

    public void func_181668_a(int glMode, VertexFormat format) {
        this.format = format;
        vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertices.add(GlStateManager.project(x, y));
        return this;
    }

    /**
     * Texture coordinates are ignored; Minecraft stores them in the vertex.
     */
    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    public void func_181675_d() {
    }
}
