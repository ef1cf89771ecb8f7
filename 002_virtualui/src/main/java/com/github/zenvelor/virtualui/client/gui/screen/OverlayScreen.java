/*
 * Draws a set of component containers as an in-game overlay. Each container is wrapped as a client
 * container, and its components are turned into client GUI widgets by type. Adding or removing a
 * container rebuilds the whole widget list and refreshes each container's render meta, which
 * drawScreen needs before it can draw. Each frame, drawScreen draws the container render metas,
 * then the widgets, then hover tooltips on top, and finally sets the mask flag of the hovered
 * auto-mask button from the left mouse button.
 */
package com.github.zenvelor.virtualui.client.gui.screen;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentContainer;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.gui.component.GuiButtonImpl;
import com.github.zenvelor.virtualui.client.gui.component.GuiCheckBoxImpl;
import com.github.zenvelor.virtualui.client.gui.component.GuiEntityRendererImpl;
import com.github.zenvelor.virtualui.client.gui.component.GuiLabelImpl;
import com.github.zenvelor.virtualui.client.gui.component.GuiPictureImpl;
import com.github.zenvelor.virtualui.client.gui.component.GuiTextFieldImpl;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentButton;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentCheckBox;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentEntityRenderer;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentLabel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentPicture;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentTextField;
import com.github.zenvelor.virtualui.common.gui.hover.ContentHover;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.input.Mouse;

public class OverlayScreen extends Gui implements UIScreen {

    /**
     * The containers exactly as passed to the constructor, in their given order; addContainer and
     * removeContainer do not change this list.
     */
    private List<ComponentContainer> componentContainerList;

    /**
     * Client wrappers drawn each frame. Being a HashSet, its iteration order, and so the draw and
     * widget order, need not follow insertion order.
     */
    private Set<ClientComponentContainer> containers;

    @Getter
    private List<ClientComponent<?>> clientComponents;

    /**
     * Each addContainer call ends in a full updateClientComponents, so one rebuild runs per
     * container passed in. Only after these calls are the widget list and every render meta set.
     */
    public OverlayScreen(ComponentContainer... containers) {
        this.componentContainerList = Arrays.stream(containers).collect(Collectors.toList());
        this.containers = new HashSet<>();
        this.containers.addAll(Arrays.stream(containers).map(ClientComponentContainer::from).collect(Collectors.toList()));
        for (ComponentContainer componentContainer : containers)
            this.addContainer(componentContainer);
    }

    @Override
    public void updateClientComponents() {
        // A fresh list each time, so a removed container's widgets disappear and none are added
        // twice by repeated rebuilds.
        clientComponents = new ArrayList<>();
        for (ClientComponentContainer clientContainer : containers) {
            clientContainer.setClientComponentRenderMeta(ClientComponentRenderMeta
                    .fromComponentRenderMeta(clientContainer.getComponentContainer().getComponentRenderMeta()));
            List<AbstractComponent> components = clientContainer.getComponentContainer().getComponentList();
            // Components of any type not matched below are skipped and get no widget, so they are
            // neither drawn nor hovered.
            components.forEach(component -> {
                if (component instanceof ComponentButton) {
                    clientComponents.add(new GuiButtonImpl((ComponentButton) component));
                } else if (component instanceof ComponentLabel) {
                    clientComponents.add(new GuiLabelImpl((ComponentLabel) component));
                } else if (component instanceof ComponentPicture) {
                    clientComponents.add(new GuiPictureImpl((ComponentPicture) component));
                } else if (component instanceof ComponentCheckBox) {
                    clientComponents.add(new GuiCheckBoxImpl((ComponentCheckBox) component));
                } else if (component instanceof ComponentTextField) {
                    clientComponents.add(new GuiTextFieldImpl((ComponentTextField) component));
                } else if (component instanceof ComponentEntityRenderer) {
                    clientComponents.add(new GuiEntityRendererImpl((ComponentEntityRenderer) component));
                }
            });
        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Remembers the hovered auto-mask button. If several overlap under the mouse, the last one
        // in list order wins.
        GuiButtonImpl clickMaskedButton = null;
        for (ClientComponentContainer componentContainer : containers) {
            componentContainer.getClientComponentRenderMeta()
                    .draw(ClientComponentRenderMeta.RenderContext.builder()
                            .mouseX(mouseX)
                            .mouseY(mouseY)
                            .partialTicks(partialTicks).build());
        }
        for (ClientComponent<?> clientComponent : clientComponents) {
            clientComponent.render(mouseX, mouseY, partialTicks);
            // The flag is cleared only after render, so render reads the value set at the end of
            // the previous frame. A press therefore shows one frame late and lasts while the
            // button stays down and hovered.
            if (clientComponent instanceof GuiButtonImpl && (((GuiButtonImpl) clientComponent).getComponentModel().isAutoMask())) {
                ((GuiButtonImpl) clientComponent).renderMask = false;
                if(clientComponent.isMouseOver())
                    clickMaskedButton = (GuiButtonImpl) clientComponent;
            }
        }
        // Tooltips are drawn after every component, kept inside the scaled screen.
        ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        // Tooltips come in a separate pass after all widgets so that no widget is drawn over them.
        for (ClientComponent<?> clientComponent : clientComponents) {
            ContentHover contentHover = clientComponent.getComponentModel().getContentHover();
            if (clientComponent.isMouseOver() && !(contentHover == null))
                drawHoveringText(contentHover.getHoverTexts() , mouseX , mouseY , resolution.func_78326_a(), resolution.func_78328_b(),Minecraft.func_71410_x().field_71466_p);
        }
        if(!(clickMaskedButton == null))
        {
            // Every other auto-mask button was cleared above, so at most one shows its mask.
            clickMaskedButton.renderMask = Mouse.isButtonDown(0);
        }
    }

    @Override
    public void addContainer(ComponentContainer container) {
        containers.add(ClientComponentContainer.from(container));
        this.updateClientComponents();
    }

    @Override
    public void removeContainer(ComponentContainer container) {
        containers.removeIf(clientContainer -> clientContainer.getComponentContainer().equals(container));
        this.updateClientComponents();
    }

    protected void drawHoveringText(List<String> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, FontRenderer font)
    {
        // An empty list draws nothing and leaves the GL state untouched.
        if (!textLines.isEmpty())
        {
            // These two state changes are undone in reverse at the end, after the text is drawn.
            GlStateManager.func_179101_C();
            GlStateManager.func_179097_i();
            int maxWidth = 0;


            for (String line : textLines)
            {
                int lineWidth = font.func_78256_a(line);

                if (lineWidth > maxWidth)
                {
                    maxWidth = lineWidth;
                }
            }

            // The box starts 12 right of and 12 above the mouse.
            int tooltipX = mouseX + 12;
            int tooltipY = mouseY - 12;
            // One line needs 8; each further line adds 10, plus 2 for the gap under the first
            // line. Example: 3 lines give 8 + 2 + 20 = 30.
            int tooltipHeight = 8;

            if (textLines.size() > 1)
            {
                tooltipHeight += 2 + (textLines.size() - 1) * 10;
            }

            if (tooltipX + maxWidth > screenWidth)
            {
                // Flips the box to the left of the mouse. Example: mouseX 300, screen 320,
                // maxWidth 50 gives tooltipX 312, and 362 > 320, so tooltipX becomes 234. Its
                // outer right edge, 234 + 50 + 4 = 288, then stays clear of the cursor.
                tooltipX -= 28 + maxWidth;
            }

            if (tooltipY + tooltipHeight + 6 > screenHeight)
            {
                // Pulls the box up so its bottom stays 6 above the screen's bottom edge.
                tooltipY = screenHeight - tooltipHeight - 6;
            }

            // Raises the z level so the tooltip is drawn in front of the widgets; it is reset to 0
            // afterwards.
            this.field_73735_i = 300.0F;
            int backgroundColor = -267386864;
            // Five fills build the background: a one-pixel strip above, one below, the main body,
            // and one pixel at each side. The strips are inset so the corners stay empty.
            this.func_73733_a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            int borderColorStart = 1347420415;
            int borderColorEnd = 1344798847;
            // The side borders are vertical gradients from the start colour to the end colour. The
            // top line uses only the start colour and the bottom line only the end colour, so the
            // frame blends evenly.
            this.func_73733_a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
            this.func_73733_a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
            this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColorStart, borderColorStart);
            this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd);

            for (int lineIndex = 0; lineIndex < textLines.size(); ++lineIndex)
            {
                String line = textLines.get(lineIndex);
                // Each line is drawn with a shadow at the current tooltipY, which the steps below
                // advance.
                font.func_175063_a(line, tooltipX, tooltipY, -1);

                // the first line is separated from the rest by a small gap
                if (lineIndex == 0)
                {
                    tooltipY += 2;
                }

                // A step of 10 per line, plus the 2 after the first line, matches the height
                // worked out above.
                tooltipY += 10;
            }

            this.field_73735_i = 0.0F;
            GlStateManager.func_179126_j();
            GlStateManager.func_179091_B();
        }
    }

}
