/*
 * Turns a label model into lines of text and draws them. updateComponent copies the model's
 * settings, turns its scale expression into a float, and builds the list of lines: the text is
 * split by StringRenderUtils and capped at maxLines when lineWidth is non-zero, and kept as one
 * line otherwise. render draws each stored line below the previous one, starting at the meta's
 * position. It uses plain draws when the scale is -1 and scaled draws otherwise. The constructor
 * runs updateComponent first because render reads the fields set there, and the setters change
 * fields without rebuilding the lines.
 */
package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.gui.factory.ResolutionExpressionFactory;
import com.github.zenvelor.virtualui.client.utils.RenderUtils;
import com.github.zenvelor.virtualui.client.utils.StringRenderUtils;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentLabel;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class GuiLabelImpl extends Gui implements ClientComponent<ComponentLabel> {
    /**
     * Public as well as reachable through setVisible; render draws nothing while it is false.
     */
    public boolean visible = true;
    private Minecraft minecraft;
    private FontRenderer fontRenderer;
    /**
     * Multiplies both scale factors in render. -1 selects the unscaled draw calls, and 1 is used
     * when the model gives no scale expression.
     */
    private float scaledSize;
    private boolean centered;
    private ClientComponentRenderMeta clientComponentRenderMeta;
    private ComponentLabel componentLabel;
    private ScaledResolution scaledResolution;
    /**
     * Lines drawn by render, one entry per line; only updateComponent and setLabels replace them.
     */
    private List<String> labels;
    protected int border;
    private int lineWidth;
    private int maxLines;
    private int textColor;
    private boolean hovered;

    /**
     * The model is stored before updateComponent fills every derived field, so render can run
     * straight after construction.
     */
    public GuiLabelImpl(ComponentLabel model) {
        this.componentLabel = model;
        updateComponent(model);
    }

    @Override
    public void updateComponent(ComponentLabel model) {
        this.minecraft = Minecraft.func_71410_x();
        this.componentLabel = model;
        // The resolution is captured here, not on each frame, so render scales by the values taken
        // at the last update.
        this.scaledResolution = new ScaledResolution(minecraft);
        this.fontRenderer = minecraft.field_71466_p;
        clientComponentRenderMeta = ClientComponentRenderMeta.fromComponentRenderMeta(model.getComponentRenderMeta());
        if (model.getScaledSize() != null) {
            // The expression is parsed as a double and narrowed to float.
            this.scaledSize = (float) ResolutionExpressionFactory.parseExpressionDouble(model.getScaledSize());
        } else {
            this.scaledSize = 1F;
        }
        this.centered = model.isCentered();
        this.visible = model.isVisible();
        this.textColor = model.getTextColor();
        this.border = model.getBorder();
        this.maxLines = model.getMaxLines();
        this.lineWidth = model.getLineWidth();
        if (this.lineWidth != 0) {
            // Splitting uses the model's line width and the current font renderer, so the result
            // depends on the font held at update time.
            this.labels = new StringRenderUtils(model.getLineWidth(), model.getLabel(), fontRenderer).cut();
            // a max line count of 0 keeps every wrapped line
            this.labels = this.labels.subList(0, maxLines != 0 ? Math.min(this.maxLines, this.labels.size()) : this.labels.size());
        } else {
            // With a width of 0 nothing is split and maxLines is ignored, so the whole label is
            // one line.
            this.labels = Collections.singletonList(model.getLabel());
        }

    }


    @Override
    public ComponentLabel getComponentModel() {
        return componentLabel;
    }

    @Override
    public boolean isMouseOver() {
        return hovered;
    }

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        return clientComponentRenderMeta;
    }

    public int getBorder() {
        return this.border;
    }

    protected void drawLabelBackground(Minecraft minecraft, int mouseX, int mouseY) {

    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        if (visible) {

            GlStateManager.func_179147_l();
            GlStateManager
                    .func_187428_a(
                            GlStateManager.SourceFactor.SRC_ALPHA,
                            GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                            GlStateManager.SourceFactor.ONE,
                            GlStateManager.DestFactor.ZERO);
            // Both factors divide a resolution value by a fixed number and multiply by scaledSize.
            // A value of 854 with scaledSize 0.5 gives 854 / 427 * 0.5 = 1.0. When scaledSize is
            // -1 the factors come out negative, but that branch never uses them.
            double scaleWidth = this.scaledResolution.func_78327_c()
                    / 427.0D * scaledSize;
            double scaleHeight = this.scaledResolution.func_78324_d()
                    / 240.0D * scaledSize;
            // Every line takes its Y from this one read of the meta and shares the meta's X.
            double positionY = clientComponentRenderMeta.getY();
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            // a color of 0 is drawn as -1
            int color = textColor;
            if (color == -1 || color == 0) {
                color = -1;
            }
            for (int index = 0; index < labels
                    .size(); index++) {
                String label = labels.get(index);
                // Lines stack downward from the meta's Y, one font line height apart, scaled unless
                // the scale is -1. With a line height of 9 and scaleHeight 2, the line at index 2
                // sits 36 below Y.
                double labelPositionY = positionY + index
                        * fontRenderer.field_78288_b * (scaledSize == -1F ? 1 : scaleHeight);
                // centered chooses between the centered and left-aligned helper in both the
                // unscaled and the scaled branch.
                if (scaledSize == -1F) {
                    if (centered) {
                        RenderUtils.drawCenteredString(this.fontRenderer,
                                label,
                                clientComponentRenderMeta.getX(),
                                labelPositionY,
                                color);
                    } else {
                        RenderUtils.drawString(this.fontRenderer, label,
                                clientComponentRenderMeta.getX(),
                                labelPositionY,
                                color);
                    }
                } else if (centered) {
                    RenderUtils
                            .drawCenteredStringScaled(
                                    this.fontRenderer,
                                    label,
                                    clientComponentRenderMeta.getX(),
                                    labelPositionY,
                                    color, scaleWidth, scaleHeight);
                } else {
                    RenderUtils
                            .drawStringScaled(
                                    this.fontRenderer,
                                    label,
                                    clientComponentRenderMeta.getX(),
                                    labelPositionY,
                                    color, scaleWidth, scaleHeight);
                }
            }
        }
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public void setMinecraft(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public FontRenderer getFontRenderer() {
        return fontRenderer;
    }

    public void setFontRenderer(FontRenderer fontRenderer) {
        this.fontRenderer = fontRenderer;
    }

    public float getScaledSize() {
        return scaledSize;
    }

    /**
     * Takes effect on the next render, including -1 for unscaled drawing; the lines are not
     * rebuilt.
     */
    public void setScaledSize(float scaledSize) {
        this.scaledSize = scaledSize;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHovered() {
        return hovered;
    }

    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    public boolean isCentered() {
        return centered;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public ClientComponentRenderMeta getClientComponentRenderMeta() {
        return clientComponentRenderMeta;
    }

    public void setClientComponentRenderMeta(
            ClientComponentRenderMeta clientComponentRenderMeta) {
        this.clientComponentRenderMeta = clientComponentRenderMeta;
    }

    public ComponentLabel getComponentLabel() {
        return componentLabel;
    }

    public void setComponentLabel(ComponentLabel componentLabel) {
        this.componentLabel = componentLabel;
    }

    public ScaledResolution getScaledResolution() {
        return scaledResolution;
    }

    /**
     * The scale factors are worked out from this object on every render, so a new resolution
     * changes the size of the next frame.
     */
    public void setScaledResolution(ScaledResolution scaledResolution) {
        this.scaledResolution = scaledResolution;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Replaces the drawn lines directly; the next updateComponent overwrites them from the model.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * render draws both 0 and -1 as -1, and draws any other value as given.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Only stores the width; the lines are not split again until updateComponent runs.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Only stores the cap; the current lines keep their count until updateComponent rebuilds them.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }
}
