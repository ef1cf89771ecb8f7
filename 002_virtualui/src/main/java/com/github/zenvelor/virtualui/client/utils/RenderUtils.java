/*
 * Static drawing helpers for plain and scaled text, filled rectangles, textured quads and a posed
 * living entity. All of them read one shared int table that the static block fills before any
 * method can run. The text methods pass the same false flag from that table to the font renderer.
 * The scaled variants keep their scale only until the state is popped right after drawing.
 * drawRect and resizeAndRenderTextureAtPosition each build a single four-vertex shape using the
 * draw mode in constants[0]. drawEntityOnScreen rewrites the entity's rotation fields for the
 * render and then restores them.
 */
package com.github.zenvelor.virtualui.client.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public class RenderUtils {

    /**
     * The last argument is false, taken from constants[6]. The renderer's return value is dropped
     * here, unlike in the scaled variants.
     */
    public static void drawString(FontRenderer renderer, String text, double x, double y, int color) {
        renderer.func_175065_a(text, (float) x, (float) y, color, isTrue(constants[6]));
    }

    /**
     * Moves x left by the renderer's measure of the text divided by constants[5] (2), so posX ends
     * up in the middle of the text.
     */
    public static void drawCenteredString(FontRenderer renderer, String text, double posX, double posY, int color) {
        renderer.func_175065_a(text, (float) ((posX - renderer.func_78256_a(text) / constants[5])), (float) posY, color, isTrue(constants[6]));
    }


    /**
     * Shared table filled by initConstants from the static block below. Indices 1 to 4 unpack
     * colours, 5 halves widths, 6 and 7 give false and true, and 0 is the draw mode both quad
     * builders use.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * 这是带有缩放的居中对齐
     */
    public static int drawCenteredStringScaled(FontRenderer renderer, String text, double posX, double posY, int color, double scaleX, double scaleY) {
        /** 创建一个新的"层" */
        GlStateManager.func_179094_E();
        // The coordinates below are divided by the scale, so after this scaling the text is
        // centred on the requested screen position.
        GL11.glScaled(scaleX, scaleY, scaleX);
        /**
         * 绘制字符串
         */
        int textEnd = renderer.func_175065_a(text, (float) (posX / scaleX - renderer.func_78256_a(text) / constants[5]), (float) (posY / scaleY), color, isTrue(constants[6]));
        // Popped straight after drawing so the scale never affects later rendering. textEnd is kept
        // and returned after the pop.
        GlStateManager.func_179121_F();
        // Worked example: posX 100, scale 2 and text width 40 draw from 30 to 70 in scaled space,
        // which is 60 to 140 on screen, centred on 100.
        return textEnd;
    }


    /**
     * 这是带有缩放的普通文字绘制
     *
     * @param renderer 渲染器
     * @param text     绘制文字
     * @param posX     x位置
     * @param posY     y位置
     * @param color    颜色
     * @param scaleX   x+缩放量
     * @param scaleY   y+缩放量
     */
    public static int drawStringScaled(FontRenderer renderer, String text, double posX, double posY, int color, double scaleX, double scaleY) {
        // Dividing the position by the scale keeps the start point fixed on screen. For example,
        // posX 100 at scale 0.5 is drawn at 200, which lands back at 100 once scaled, while the
        // glyphs are half size.
        GlStateManager.func_179094_E();
        GL11.glScaled(scaleX, scaleY, scaleX);
        int textEnd = renderer.func_175065_a(text, (float) (posX / scaleX), (float) (posY / scaleY), color, isTrue(constants[6]));
        GlStateManager.func_179121_F();
        return textEnd;
    }


    /**
     * Paired with compareDoubles to test for a strict "less than".
     */
    private static boolean isNegative(int comparison) {
        return (comparison < 0);
    }

    /**
     * 在屏幕上绘制实体
     *
     * @param posX         实体x坐标
     * @param posY         实体y坐标
     * @param size         实体渲染大小
     * @param mouseX       鼠标x坐标
     * @param mouseY       鼠标y坐标x/y 用于旋转
     * @param entityToDraw 实体
     */
    public static void drawEntityOnScreen(double posX, double posY, double size, float mouseX, float mouseY, EntityLivingBase entityToDraw) {
        // The mouse offsets drive the pose through atan(v / 40). mouseX 40 gives atan(1) ≈ 0.785,
        // so body yaw is ≈ 15.7 and yaw ≈ 31.4. Because atan is bounded, yaw stays within ±62.8
        // and body yaw and pitch within ±31.4, however far the mouse moves.
        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        /* 创建一个新的实体“层” */
        GlStateManager.func_179109_b((float) posX, (float) posY, 50f);
        GlStateManager.func_179152_a((float) -size, (float) size, (float) size);
        /* 调整大小 */
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f);
        // These five rotation fields are saved here and written back after rendering, so drawing
        // the preview leaves the entity's own rotation unchanged.
        float renderYawOffset = entityToDraw.field_70761_aq;
        float rotationYaw = entityToDraw.field_70177_z;
        float rotationPitch = entityToDraw.field_70125_A;
        float prevRotationYawHead = entityToDraw.field_70758_at;
        float rotationYawHead = entityToDraw.field_70759_as;
        /*绘制设置*/
        GlStateManager.func_179114_b(135f, 0f, 1f, 0f);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(-135f, 0f, 1f, 0f);
        // This is the same angle, -atan(mouseY / 40) * 20, that becomes the entity's pitch a few
        // lines below.
        GlStateManager.func_179114_b(-(float) Math.atan(mouseY / 40.0f) * 20f, 1f, 0f, 0f);
        entityToDraw.field_70761_aq = (float) Math.atan(mouseX / 40.0f) * 20f;
        entityToDraw.field_70177_z = (float) Math.atan(mouseX / 40.0f) * 40f;
        entityToDraw.field_70125_A = -(float) Math.atan(mouseY / 40.0f) * 20f;
        // Both head fields copy the yaw just set, so they match it during the render.
        entityToDraw.field_70759_as = entityToDraw.field_70177_z;
        entityToDraw.field_70758_at = entityToDraw.field_70177_z;
        GlStateManager.func_179109_b(0f, 0f, 0f);
        RenderManager rendermanager = Minecraft.func_71410_x().func_175598_ae();
        rendermanager.func_178631_a(180f);
        // Called with false before rendering and with true (constants[7]) straight afterwards.
        rendermanager.func_178633_a(isTrue(constants[6]));
        rendermanager.func_188391_a(entityToDraw, 0.0, 0.0, 0.0, 0.0F, 1.000F, isTrue(constants[6]));
        rendermanager.func_178633_a(isTrue(constants[7]));
        entityToDraw.field_70761_aq = renderYawOffset;
        entityToDraw.field_70177_z = rotationYaw;
        entityToDraw.field_70125_A = rotationPitch;
        entityToDraw.field_70758_at = prevRotationYawHead;
        entityToDraw.field_70759_as = rotationYawHead;
        /* 绘制设置结束 */
        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        /* 重置 */
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }

    /**
     * 这是一个用于绘制矩形的函数
     *
     * @param left   左偏移
     * @param top    上偏移
     * @param right  右偏移
     * @param bottom 底部偏移
     * @param color  颜色
     */
    public static void drawRect(double left, double top, double right, double bottom, int color) {
        // After these two swaps left ≥ right and top ≥ bottom, so the vertices below come out in
        // the same order whichever corners are passed. For example, top 5 and bottom 20 become top
        // 20 and bottom 5.
        if (isNegative(compareDoubles(left, right))) {
            double swap = left;
            left = right;
            right = swap;
        }
        if (isNegative(compareDoubles(top, bottom))) {
            double swap = top;
            top = bottom;
            bottom = swap;
        }
        // Unpacks the ARGB int one byte at a time into 0–1 floats. For example, 0x80FF0000 gives
        // alpha 128/255 ≈ 0.50, red 1, green 0 and blue 0. The mask with 255 drops the sign bits
        // that the arithmetic shift copies in for negative colours.
        float alpha = ((color >> constants[1]) & constants[2]) / (float) constants[2];
        float red = ((color >> constants[3]) & constants[2]) / (float) constants[2];
        float green = ((color >> constants[4]) & constants[2]) / (float) constants[2];
        float blue = ((color) & constants[2]) / (float) constants[2];
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        // Colour uses ordinary source-alpha blending, while the alpha channel itself takes the
        // source value (ONE, ZERO).
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179131_c(red, green, blue, alpha);
        bufferbuilder.func_181668_a(constants[0], DefaultVertexFormats.field_181705_e);
        bufferbuilder.func_181662_b(left, bottom, 0.0D).func_181675_d();
        bufferbuilder.func_181662_b(right, bottom, 0.0D).func_181675_d();
        bufferbuilder.func_181662_b(right, top, 0.0D).func_181675_d();
        bufferbuilder.func_181662_b(left, top, 0.0D).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }


    /**
     * 返回值为 1 0 -1 依此为 大于 等于 小于
     */
    private static int compareDoubles(double left, double right) {
        // A NaN on either side fails both tests and yields 1, so drawRect never swaps a NaN bound.
        return left < right ? -1 : left == right ? 0 : 1;
    }


    private static void initConstants() {
        // Runs once from the static block. Every drawing method reads this table, so it must be
        // filled first.
        constants = new int[8];
        constants[0] = 7;
        constants[1] = 24;
        constants[2] = 255;
        constants[3] = 16;
        constants[4] = 8;
        constants[5] = 2;
        constants[6] = 0;
        constants[7] = 1;
    }

    /**
     * Turns the 0 and 1 entries of the table into false and true.
     */
    private static boolean isTrue(int b) {
        return b != 0;
    }


    /**
     * Treats u, v, uWidth and vHeight as pixels in a uTotalWidth × vTotalHeight texture and
     * converts them to 0–1 coordinates. For example, u 16, uWidth 16 and total 256 sample 0.0625
     * to 0.125. The quad is uWidth × vHeight units at (x, y), so the region appears at its pixel
     * size. A total of 0 makes the scale infinite.
     */
    public static void resizeAndRenderTextureAtPosition(double x, double y, double u, double v, double uWidth, double vHeight, double uTotalWidth, double vTotalHeight) {
        double uScale = 1.0D / uTotalWidth;
        double vScale = 1.0D / vTotalHeight;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        bufferBuilder.func_181668_a(constants[0], DefaultVertexFormats.field_181707_g);
        // The vertices go bottom-left, bottom-right, top-right, top-left, each paired with the
        // matching texture corner.
        bufferBuilder.func_181662_b(x, y + vHeight, 0.0D).func_187315_a(u * uScale, (v + vHeight) * vScale).func_181675_d();
        bufferBuilder.func_181662_b(x + uWidth, y + vHeight, 0.0D).func_187315_a((u + uWidth) * uScale, (v + vHeight) * vScale).func_181675_d();
        bufferBuilder.func_181662_b(x + uWidth, y, 0.0D).func_187315_a((u + uWidth) * uScale, v * vScale).func_181675_d();
        bufferBuilder.func_181662_b(x, y, 0.0D).func_187315_a(u * uScale, v * vScale).func_181675_d();
        tessellator.func_78381_a();
    }

}
