package com.github.zenvelor.virtualui.client.gui;

import com.github.zenvelor.virtualui.client.utils.RenderUtils;
import com.github.zenvelor.virtualui.client.utils.TextureUtils;
import com.github.zenvelor.virtualui.common.render.ComponentRenderMeta;
import com.github.zenvelor.virtualui.common.render.RenderScreenPosition;
import com.github.zenvelor.virtualui.common.render.texture.TextureAttribute;
import com.github.zenvelor.virtualui.common.render.texture.TextureBinder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/**
 * A render meta placed on the current screen: position and size in scaled pixels, fixed when it is
 * made.
 */
@Data
@AllArgsConstructor
@Builder
public class ClientComponentRenderMeta {
    private TextureBinder textureBinder;
    private double x;
    private double y;
    private double width;
    private double height;

    /**
     * Position: scaled screen size times the ratio, plus the offset. Size: the same with the
     * texture attribute's ratio and addition. A missing part counts as zero.
     */
    public static ClientComponentRenderMeta fromComponentRenderMeta(ComponentRenderMeta meta) {
        final ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        final double screenWidth = resolution.func_78327_c();
        final double screenHeight = resolution.func_78324_d();
        final ComponentRenderMeta renderMeta = meta == null ? new ComponentRenderMeta() : meta;
        final RenderScreenPosition position = renderMeta.getRenderScreenPosition() == null
                ? RenderScreenPosition.builder().build() : renderMeta.getRenderScreenPosition();
        final TextureAttribute attribute = renderMeta.getTextureAttribute() == null
                ? TextureAttribute.builder().build() : renderMeta.getTextureAttribute();
        return ClientComponentRenderMeta.builder()
                .textureBinder(renderMeta.getTextureBinder())
                .x(screenWidth * position.getScreenXRatio() + position.getScreenXOffset())
                .y(screenHeight * position.getScreenYRatio() + position.getScreenYOffset())
                .width(screenWidth * attribute.getTextureWidthRatio() + attribute.getTextureWidthAddition())
                .height(screenHeight * attribute.getTextureHeightRatio() + attribute.getTextureHeightAddition())
                .build();
    }

    /**
     * Whether the point lies in this area, its right and bottom edges left out.
     */
    public boolean contains(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Draws the whole texture stretched over this area. Without a texture binder nothing is drawn.
     */
    public void draw(RenderContext context) {
        if (textureBinder == null) {
            return;
        }
        TextureUtils.tryBindTexture(textureBinder);
        RenderUtils.resizeAndRenderTextureAtPosition(x, y, 0, 0, width, height, width, height);
        TextureUtils.unbindTexture();
    }

    @Data
    @Builder
    public static class RenderContext {
        private int mouseX;
        private int mouseY;
        private float partialTicks;
    }
}
