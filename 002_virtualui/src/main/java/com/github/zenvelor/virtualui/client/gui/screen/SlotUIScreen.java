/*
 * Shows a client container screen built from one or more ComponentContainer models. The
 * constructor gathers every ComponentSlot into a CommonContainer, wraps each model in a
 * ClientComponentContainer and turns its components into ClientComponent wrappers through
 * updateClientComponents. Each frame the superclass draws first, then each container's render
 * meta, then every wrapper, then tooltips for hovered components. Clicks, wheel and key input go
 * to the UIScreen helpers before the superclass. Open and close send events carrying the
 * containers given at construction.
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
import com.github.zenvelor.virtualui.client.gui.container.CommonContainer;
import com.github.zenvelor.virtualui.client.packet.out_.PacketOutEvent;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.event.type.ContainerCloseModel;
import com.github.zenvelor.virtualui.common.event.type.ContainerOpenModel;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentButton;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentCheckBox;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentEntityRenderer;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentLabel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentPicture;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentSlot;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentTextField;
import com.github.zenvelor.virtualui.common.gui.hover.ContentHover;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class SlotUIScreen extends GuiContainer implements UIScreen {

    /**
     * The containers passed to the constructor, in argument order; sent with the open and close
     * events and handed to the click and key helpers, and not changed by addContainer or
     * removeContainer.
     */
    private List<ComponentContainer> componentContainerList;
    /**
     * Client wrappers whose render metas are drawn each frame and whose components feed
     * clientComponents; as a HashSet it has no fixed order, so the draw order between containers
     * is not set.
     */
    private Set<ClientComponentContainer> containers;

    private EntityPlayer owner;

    /**
     * Rebuilt from scratch by updateClientComponents; render, click, wheel, key and tooltip
     * handling all walk this list.
     */
    private List<ClientComponent> clientComponents;

    /**
     * Numeric table filled once by the static initializer and read by index in drawHoveringText.
     */
    private static int[] intConstants;

    /**
     * Left empty, so nothing is drawn here; all component drawing happens in the per-frame render
     * override below.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }

    @Override
    public void func_73866_w_() {
        // The open event is sent before the superclass call, so listeners hear of the opening
        // before the screen sets itself up.
        PacketOutEvent.notifyEvent(GuiEventType.OPEN_CONTAINER, ContainerOpenModel.builder()
                .openedContainer(this.componentContainerList)
                .build());
        super.func_73866_w_();
    }


    @Override
    public void func_146280_a(Minecraft mc, int width, int height) {
        super.func_146280_a(mc, width, height);
        // Runs after the superclass has taken the new minecraft instance and size, so the wrappers
        // and render metas are rebuilt on every set-up or resize.
        this.updateClientComponents();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Components get the click first; the superclass still gets it afterwards in every case,
        // so slot clicks keep working.
        UIScreen.mouseClicked(this.clientComponents, componentContainerList, mouseX, mouseY, mouseButton);
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

        // The superclass draws first so that container metas, components and tooltips are painted
        // over it.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Holds the last hovered auto-mask button met in list order; if two overlap, the later one
        // wins.
        GuiButtonImpl currentAutoMaskButton = null;

        for (ClientComponentContainer container : containers) {

            container.getClientComponentRenderMeta().draw(ClientComponentRenderMeta.RenderContext.builder()
                    .mouseX(mouseX).mouseY(mouseY).partialTicks(partialTicks).build());
        }

        for (ClientComponent component : clientComponents) {
            //render
            component.render(mouseX, mouseY, partialTicks);

            if (component instanceof GuiButtonImpl) {
                // Auto-mask buttons have their mask cleared right after rendering, so the flag set
                // below is only seen by the next frame's render call.
                if (((GuiButtonImpl) component).getComponentModel().isAutoMask()) {
                    ((GuiButtonImpl) component).renderMask = false;
                    if (component.isMouseOver()) {
                        currentAutoMaskButton = (GuiButtonImpl) component;
                    }
                }
            }
        }

        // Tooltips are drawn after every component.
        for (ClientComponent component : clientComponents) {
            //hover text
            ContentHover contentHover = component.getComponentModel().getContentHover();
            // Each hovered component with a hover text gets its own tooltip, drawn after every
            // component so none is covered by a later one.
            if (component.isMouseOver() && notNull(contentHover)) {
                this.drawHoveringText(contentHover.getHoverTexts(), mouseX, mouseY, field_146294_l, field_146295_m, Minecraft.func_71410_x().field_71466_p);
            }
        }
        if (notNull(currentAutoMaskButton)) {
            // Mouse button 0 is the left button, so the hovered auto-mask button shows its mask
            // only while it is held down.
            currentAutoMaskButton.renderMask = Mouse.isButtonDown(0);
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        // The wheel helper sees the event before the superclass does.
        UIScreen.mouseWheel(this.clientComponents);
        super.func_146274_d();
    }



    @Override
    public void func_146281_b() {
        // Key repeat is turned off before the close event is sent and before the superclass call.
        Keyboard.enableRepeatEvents(false);
        PacketOutEvent.notifyEvent(GuiEventType.CLOSE_CONTAINER, ContainerCloseModel.builder()
                .closedContainer(this.componentContainerList)
                .build());
        super.func_146281_b();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The superclass only gets the key when the helper returns false, so a component that
        // handles a key keeps the default handling from also acting on it.
        if (!UIScreen.keyTyped(this.clientComponents, this.componentContainerList, typedChar, keyCode)) {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    public SlotUIScreen(EntityPlayer player, ComponentContainer... componentContainers) {
        // Keeps only containers that hold at least one ComponentSlot, casts their slots and joins
        // them into one list; for A = [button, slot1, slot2] and B = [label], B is dropped and the
        // result is [slot1, slot2]. The combiner is only used if the stream runs in parallel.
        super(new CommonContainer(
                Arrays.stream(componentContainers)
                        .map(ComponentContainer::getComponentList)
                        .filter(it -> it.stream().anyMatch(component -> component instanceof ComponentSlot))
                        .map(
                                list -> list.stream()
                                        .filter(it -> it instanceof ComponentSlot)
                                        .map(abstractComponent -> (ComponentSlot) abstractComponent)
                                        .collect(Collectors.toList()))
                        .collect(Collector.of(
                                ArrayList::new,
                                ArrayList::addAll,
                                (left, right) -> {
                                    // Merges the right partial list into the left one and returns
                                    // it, as Collector.of requires.
                                    left.addAll(right);
                                    return left;
                                }
                        )

                        ), player));

        owner = player;

        // A copy into a new list, so later changes to the argument array do not reach it.
        this.componentContainerList = Arrays.stream(componentContainers).collect(Collectors.toList());

        this.containers = new HashSet<>();
        // Wraps every model up front; the loop below then passes each one through addContainer
        // too, which also rebuilds the component list.
        this.containers.addAll(Arrays.stream(componentContainers)
                .map(ClientComponentContainer::from)
                .collect(Collectors.toList()));
        for (ComponentContainer container : componentContainers) {
            addContainer(container);
        }
    }

    @Override
    public void removeContainer(ComponentContainer componentContainer) {
        // Matches on the wrapped model's equals, so every wrapper of an equal container is removed
        // before the rebuild.
        this.containers.removeIf((clientContainer)
                -> clientContainer.getComponentContainer().equals(componentContainer));
        this.updateClientComponents();
    }

    @Override
    public void addContainer(ComponentContainer componentContainer) {
        // Added and then rebuilt at once, so the new components show from the next frame.
        this.containers.add(ClientComponentContainer.from(componentContainer));
        this.updateClientComponents();
    }

    @Override
    public void updateClientComponents() {
        // A fresh list replaces the old one, so wrappers made earlier are dropped rather than
        // reused.
        this.clientComponents = new ArrayList<>();


        for (ClientComponentContainer clientContainer : this.containers) {

            List<AbstractComponent> components = clientContainer.getComponentContainer().getComponentList();

            // The client render meta is re-derived from the model's meta on every rebuild, so
            // changes to the model's meta appear after the next rebuild.
            clientContainer.setClientComponentRenderMeta(
                    ClientComponentRenderMeta.fromComponentRenderMeta(
                            clientContainer.getComponentContainer().getComponentRenderMeta()));

            components.forEach(
                    component -> {
                        // The first matching type wins and returns; a ComponentSlot or any other
                        // type gets no wrapper here, since slots go to the CommonContainer built
                        // in the constructor.
                        if (component instanceof ComponentButton) {
                            clientComponents.add(new GuiButtonImpl((ComponentButton) component));
                            return;
                        }
                        if (component instanceof ComponentLabel) {
                            clientComponents.add(new GuiLabelImpl((ComponentLabel) component));
                            return;
                        }
                        if (component instanceof ComponentPicture) {
                            clientComponents.add(new GuiPictureImpl((ComponentPicture) component));
                            return;
                        }
                        if (component instanceof ComponentCheckBox) {
                            clientComponents.add(new GuiCheckBoxImpl((ComponentCheckBox) component));
                            return;
                        }
                        if (component instanceof ComponentTextField) {
                            clientComponents.add(new GuiTextFieldImpl((ComponentTextField) component));
                            return;
                        }
                        if (component instanceof ComponentEntityRenderer) {
                            clientComponents.add(new GuiEntityRendererImpl((ComponentEntityRenderer) component));
                        }
                    }
            );

        }
    }

    /**
     * Makes a throwaway wrapper and renders it once, without adding it to clientComponents or
     * handling input; a type not listed below draws nothing.
     */
    public void drawComponent(AbstractComponent component, int mouseX, int mouseY, float partialTicks) {
        if (component instanceof ComponentButton) {
            new GuiButtonImpl((ComponentButton) component).render(mouseX, mouseY, partialTicks);
            return;
        }
        if (component instanceof ComponentLabel) {
            new GuiLabelImpl((ComponentLabel) component).render(mouseX, mouseY, partialTicks);
            return;
        }
        if (component instanceof ComponentPicture) {
            new GuiPictureImpl((ComponentPicture) component).render(mouseX, mouseY, partialTicks);
        }
        if (component instanceof ComponentCheckBox) {
            new GuiCheckBoxImpl((ComponentCheckBox) component).render(mouseX, mouseY, partialTicks);
        }
        if (component instanceof ComponentTextField) {
            new GuiTextFieldImpl((ComponentTextField) component).render(mouseX, mouseY, partialTicks);
        }
    }

    // Draws a tooltip box kept inside the given screen size.
    protected void drawHoveringText(List<String> textLines, int x, int y, int screenWidth, int screenHeight,
            FontRenderer font) {
        // An empty list draws nothing and leaves the GL state untouched.
        if (!textLines.isEmpty()) {
            // These two state changes are undone by the two GlStateManager calls after the text
            // loop; a return in between would leave them changed.
            GlStateManager.func_179101_C();
            GlStateManager.func_179097_i();
            // Starts at intConstants[0] and keeps the widest line measured by the font.
            int maxLineWidth = intConstants[0];
            Iterator<String> iterator = textLines.iterator();

            while (iterator.hasNext()) {
                String line = iterator.next();
                int lineWidth = font.func_78256_a(line);
                if (lessThan(maxLineWidth, lineWidth)) {
                    maxLineWidth = lineWidth;
                }
            }

            // The box starts 12 px right of and 12 px above the cursor.
            int tooltipX = x + 12;
            int tooltipY = y - 12;
            int tooltipHeight = 8;
            // intConstants[1] is 1, so extra height is added only for two or more lines: three
            // lines give 8 + 2 + 2 * 10 = 30.
            if (greaterThan(textLines.size(), intConstants[1])) {
                tooltipHeight += 2 + (textLines.size() - 1) * 10;
            }

            // Flips the box to the cursor's left when it would pass the right edge: x = 300, width
            // 100, screen 350 gives 312 + 100 > 350, so tooltipX = 312 - 128 = 184 and the box
            // ends 16 px left of the cursor.
            if (greaterThan(tooltipX + maxLineWidth, screenWidth)) {
                tooltipX -= 28 + maxLineWidth;
            }

            // Pushes the box up so its bottom, plus 6 px of frame, stays inside the screen height.
            if (greaterThan(tooltipY + tooltipHeight + 6, screenHeight)) {
                tooltipY = screenHeight - tooltipHeight - 6;
            }

            // Set to 300 while the box and text are drawn and set back to 0 at the end.
            this.field_73735_i = 300.0F;
            // The same colour is given as both gradient ends, so the body and its four edge strips
            // are flat fills.
            int backgroundColor = intConstants[9];
            this.func_73733_a(tooltipX - intConstants[10], tooltipY - intConstants[11], tooltipX + maxLineWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX + maxLineWidth + 3, tooltipY - 3, tooltipX + maxLineWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            // The border strips run from one colour at the top to the other at the bottom, with
            // the top and bottom strips each in a single colour.
            int borderColorStart = intConstants[12];
            int borderColorEnd = intConstants[13];
            this.func_73733_a(tooltipX - 3, tooltipY - 3 + intConstants[1], tooltipX - 3 + intConstants[1], tooltipY + tooltipHeight + 3 - intConstants[1], borderColorStart, borderColorEnd);
            this.func_73733_a(tooltipX + maxLineWidth + intConstants[5], tooltipY - 3 + intConstants[1], tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3 - intConstants[1], borderColorStart, borderColorEnd);
            this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxLineWidth + 3, tooltipY - 3 + intConstants[1], borderColorStart, borderColorStart);
            this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd);

            // Draws each line at the current tooltipY in the colour from intConstants[14].
            for (int lineIndex = intConstants[0]; lessThan(lineIndex, textLines.size()); ++lineIndex) {
                String line = textLines.get(lineIndex);
                font.func_175063_a(line, tooltipX, tooltipY, intConstants[14]);
                // The first line gets 2 px of extra gap, so with lines at y = 0 the second sits at
                // 12 and the third at 22.
                if (zero(lineIndex)) {
                    tooltipY += 2;
                }

                tooltipY += 10;
            }

            this.field_73735_i = 0.0F;
            GlStateManager.func_179126_j();
            GlStateManager.func_179091_B();
        }
    }

    /**
     * Left empty, so nothing extra is drawn here; the render override does all the drawing.
     */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /**
     * Small comparison helpers used by the render code and drawHoveringText.
     */
    private static boolean notNull(Object object) {
        return object != null;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean zero(int value) {
        return value == 0;
    }

    private static void initConstants() {
        // Fifteen entries; drawHoveringText reads them by index, so moving an entry changes the
        // tooltip layout or colours.
        intConstants = new int[15];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 18;
        intConstants[3] = 12;
        intConstants[4] = 8;
        intConstants[5] = 2;
        intConstants[6] = 10;
        intConstants[7] = 28;
        intConstants[8] = 6;
        intConstants[9] = -267386864;
        intConstants[10] = 3;
        intConstants[11] = 4;
        intConstants[12] = 1347420415;
        intConstants[13] = 1344798847;
        intConstants[14] = -1;
    }

    static {
        // Runs once when the class loads, so the table is filled before any tooltip is drawn.
        initConstants();
    }
}
