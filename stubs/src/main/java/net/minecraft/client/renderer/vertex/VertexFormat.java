// Stand-in of Minecraft 1.12.2's VertexFormat.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
