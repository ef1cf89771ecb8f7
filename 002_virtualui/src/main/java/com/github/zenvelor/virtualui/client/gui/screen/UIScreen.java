package com.github.zenvelor.virtualui.client.gui.screen;

import com.github.zenvelor.virtualui.client.gui.ClientComponent;
import com.github.zenvelor.virtualui.client.gui.component.GuiTextFieldImpl;
import com.github.zenvelor.virtualui.client.packet.out_.PacketOutEvent;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.event.type.KeyboardInputModel;
import com.github.zenvelor.virtualui.common.event.type.MouseInputModel;
import com.github.zenvelor.virtualui.common.event.type.MouseWheelInputModel;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Screens built from ComponentContainers. Adding or removing a container must refresh the drawn
 * components.
 */
public interface UIScreen {

    void updateClientComponents();

    void addContainer(ComponentContainer container);

    void removeContainer(ComponentContainer container);

    /**
     * A click on a UI screen: goes to its components, then to the server.
     */
    static void mouseClicked(List<? extends ClientComponent> clientComponents, List<ComponentContainer> componentContainerList, int mouseX, int mouseY, int mouseButton) {
        // A component that reports a press gets its release immediately, at the same coordinates.
        // No separate release pass happens later.
        clientComponents.stream().filter(component -> component.mousePressed(Minecraft.func_71410_x(), mouseX, mouseY)).forEach(component -> {
            component.mouseReleased(mouseX, mouseY);
        });

        // The mouse event is sent for every click, whether or not a component was hit.
        PacketOutEvent.notifyEvent(GuiEventType.MOUSE_EVENT, MouseInputModel.builder()
                .mouseEventDataModel(MouseInputModel.MouseEventDataModel.builder()
                        .componentContainer(componentContainerList)
                        .mouseButton(mouseButton)
                        .mouseX(mouseX)
                        .mouseY(mouseY).build()).build());
    }

    /**
     * The wheel on a UI screen: its delta goes to the server with the named components under the
     * mouse.
     */
    static void mouseWheel(List<? extends ClientComponent> clientComponents) {
        int eventDwheel = Mouse.getEventDWheel();
        // A zero delta means there was no wheel movement, so nothing is sent. The screen still
        // receives the event either way.
        if (eventDwheel != 0) {
            PacketOutEvent.notifyEvent(GuiEventType.WHEEL, MouseWheelInputModel.builder()
                    .mouseWheelDataModel(MouseWheelInputModel.MouseWheelDataModel.builder().delta(eventDwheel)
                            .abstractComponents(clientComponents.stream()
                                    .filter(ClientComponent::isMouseOver)
                                    .map(ClientComponent::getComponentModel)
                                    .filter((component) -> component.getName() != null)
                                    .collect(Collectors.toList())).build()).build());
        }
    }

    /**
     * A key on a UI screen: goes to its text fields, then to the server. True when the key is held
     * back from the screen itself.
     */
    static boolean keyTyped(List<? extends ClientComponent> clientComponents, List<ComponentContainer> componentContainerList, char typedChar, int keyCode) {
        Keyboard.enableRepeatEvents(true);

        // Every text field receives the key, not only focused ones.
        clientComponents.stream().filter((component -> component instanceof GuiTextFieldImpl))
                .map(guiTextField -> (GuiTextFieldImpl) guiTextField).forEach((field -> {
            field.textboxKeyTyped(typedChar, keyCode);
        }));

        PacketOutEvent.notifyEvent(GuiEventType.KEYBOARD_EVENT, KeyboardInputModel.builder()
                .inputEntry(KeyboardInputModel.InputEntry.builder()
                        .componentContainer(componentContainerList)
                        .keycode(keyCode)
                        .typedChar(typedChar).build()).build());

        // Only the E key is held back, and only while some field is focused (a focused text field
        // consumes the E key). Every other key, Escape included, still reaches the screen.
        return clientComponents.stream()
                .filter(component -> component instanceof GuiTextFieldImpl)
                .map(component -> (GuiTextFieldImpl) component)
                .anyMatch(GuiTextFieldImpl::isFocused)
                && keyCode == Keyboard.KEY_E;
    }

}
