package com.github.zenvelor.virtualui.client.gui.component;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.client.packet.out_.PacketOutEvent;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.event.type.TextFieldFocusModel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentTextField;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

import org.lwjgl.input.Keyboard;

/**
 * A one-line text field. A click inside focuses it and a click elsewhere takes the focus away,
 * each change sent to the server; only a focused field takes typed keys.
 */
public class GuiTextFieldImpl extends Gui implements ClientComponent<ComponentTextField> {
    private ComponentTextField componentTextField;
    private ClientComponentRenderMeta clientComponentRenderMeta;
    private boolean visible;
    private boolean hovered;
    @Getter
    private boolean focused;
    private String text = "";

    public GuiTextFieldImpl(ComponentTextField componentTextField) {
        this.componentTextField = componentTextField;
        updateComponent(componentTextField);
    }

    @Override
    public ComponentTextField getComponentModel() {
        return componentTextField;
    }

    @Override
    public void updateComponent(ComponentTextField model) {
        this.componentTextField = model;
        this.clientComponentRenderMeta = ClientComponentRenderMeta.fromComponentRenderMeta(model.getComponentRenderMeta());
        this.visible = model.isVisible();
    }

    @Override
    public ClientComponentRenderMeta getClientRenderMeta() {
        return clientComponentRenderMeta;
    }

    @Override
    public boolean isMouseOver() {
        return hovered;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        if (visible) {
            hovered = clientComponentRenderMeta.contains(mouseX, mouseY);
            final int x = (int) clientComponentRenderMeta.getX();
            final int y = (int) clientComponentRenderMeta.getY();
            final int width = (int) clientComponentRenderMeta.getWidth();
            final int height = (int) clientComponentRenderMeta.getHeight();
            // a grey border around a black box, as the host draws its own text fields
            Gui.func_73734_a(x - 1, y - 1, x + width + 1, y + height + 1, -6250336);
            Gui.func_73734_a(x, y, x + width, y + height, -16777216);
            Minecraft.func_71410_x().field_71466_p.func_78276_b(text, x + 4, y + (height - 8) / 2, 14737632);
        }
    }

    @Override
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        final boolean inside = visible && clientComponentRenderMeta.contains(mouseX, mouseY);
        if (inside != focused) {
            focused = inside;
            PacketOutEvent.notifyEvent(GuiEventType.TEXT_FIELD_FOCUS, TextFieldFocusModel.builder()
                    .componentTextField(componentTextField)
                    .isFocus(focused).build());
        }
        return inside;
    }

    /**
     * Backspace removes the last character, a printable one is appended. False when the field is
     * not focused or the key changes nothing.
     */
    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
            return true;
        }
        // the host's allowed characters: none below a space, DEL or the section sign
        if (typedChar >= ' ' && typedChar != 127 && typedChar != 167) {
            text += typedChar;
            return true;
        }
        return false;
    }
}
