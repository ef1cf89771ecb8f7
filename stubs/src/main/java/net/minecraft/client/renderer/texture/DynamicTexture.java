// Stand-in of Minecraft 1.12.2's DynamicTexture: a texture made from an image.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    private final BufferedImage image;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }
}
