// Stand-in of Minecraft 1.12.2's DefaultVertexFormats: the formats the mods name.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181705_e = new VertexFormat();
    public static final VertexFormat field_181707_g = new VertexFormat();
}
