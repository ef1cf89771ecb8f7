/*
 * Binds a texture for drawing from one of three binder kinds: a resource path, a texture received
 * from the server by hash, or an image read from a web address. The last two go through bind,
 * which loads a texture on its first use and then binds it.
 */
package com.github.zenvelor.virtualui.client.utils;

import com.github.zenvelor.virtualui.client.VirtualUI;
import com.github.zenvelor.virtualui.client.texture.IDownloadTexture;
import com.github.zenvelor.virtualui.common.render.texture.DynamicNetworkTextureBinder;
import com.github.zenvelor.virtualui.common.render.texture.LocalTextureBinder;
import com.github.zenvelor.virtualui.common.render.texture.TextureBinder;
import com.github.zenvelor.virtualui.common.render.texture.WebTextureBinder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Binds the texture a TextureBinder names, whatever its kind.
 */
public class TextureUtils {

    /**
     * Web images by address, each loaded once.
     */
    private static final Map<String, IDownloadTexture> webTextures = new HashMap<>();

    /**
     * Null binds nothing. A network texture not received yet binds nothing either.
     */
    public static void tryBindTexture(TextureBinder textureBinder) {
        if (textureBinder instanceof LocalTextureBinder) {
            // A new ResourceLocation is built from the binder's path on each call.
            Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(((LocalTextureBinder) textureBinder).getResourceLocation()));
        } else if (textureBinder instanceof DynamicNetworkTextureBinder) {
            bind(VirtualUI.INSTANCE.getDownloadTextureManager().getTexture(((DynamicNetworkTextureBinder) textureBinder).getTextureHash()));
        } else if (textureBinder instanceof WebTextureBinder) {
            // The first request for an address reads the image on the calling thread. If reading
            // fails, the UncheckedIOException escapes and nothing is cached, so the next call
            // tries again.
            bind(webTextures.computeIfAbsent(((WebTextureBinder) textureBinder).getUrl(), TextureUtils::download));
        }
    }

    public static void unbindTexture() {
        // Binding texture 0 leaves no 2D texture bound.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    private static void bind(IDownloadTexture texture) {
        if (texture == null) {
            return;
        }
        // load() runs only while hasLoad() is false, so a texture is loaded once and only bound
        // after that.
        if (!texture.hasLoad()) {
            texture.load();
        }
        texture.bind();
    }

    private static IDownloadTexture download(String url) {
        try {
            return new IDownloadTexture(ImageIO.read(new URL(url)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
