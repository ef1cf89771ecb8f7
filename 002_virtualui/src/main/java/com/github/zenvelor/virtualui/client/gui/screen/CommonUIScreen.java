/*
 * Shows a server's containers on a plain screen. The constructor hands the containers to an
 * OverlayScreen, and every draw, click, wheel and key call is passed on to that overlay, or to the
 * UIScreen helpers with the overlay's current client components. Containers added or removed later
 * change only the overlay. The list given to the constructor stays as it was, and it is the list
 * the OPEN_SCREEN event carries.
 */
package com.github.zenvelor.virtualui.client.gui.screen;

import com.github.zenvelor.virtualui.client.packet.out_.PacketOutEvent;
import com.github.zenvelor.virtualui.common.event.GuiEventType;
import com.github.zenvelor.virtualui.common.event.type.OpenScreenModel;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.input.Keyboard;

/**
 * The screen of a server's containers, without slots: the plain-screen counterpart of
 * SlotUIScreen. Its containers and components are held and drawn by an OverlayScreen.
 */
public class CommonUIScreen extends GuiScreen implements UIScreen {

    private final EntityPlayer owner;

    /**
     * A fixed-size view of the constructor's array; addContainer and removeContainer never touch
     * it.
     */
    private final List<ComponentContainer> componentContainerList;

    private final OverlayScreen overlayScreen;

    public CommonUIScreen(EntityPlayer player, ComponentContainer... componentContainers) {
        this.owner = player;
        this.componentContainerList = Arrays.asList(componentContainers);
        this.overlayScreen = new OverlayScreen(componentContainers);
    }

    @Override
    public void func_73866_w_() {
        // Reports the opening to the server before the base setup runs.
        PacketOutEvent.notifyEvent(GuiEventType.OPEN_SCREEN, OpenScreenModel.builder()
                .screenContainers(this.componentContainerList)
                .build());
        super.func_73866_w_();
    }

    /**
     * The components are placed again for the new size.
     */
    @Override
    public void func_146280_a(Minecraft mc, int width, int height) {
        super.func_146280_a(mc, width, height);
        // Runs after the base call, so the components are placed against the size that call has
        // just stored.
        this.updateClientComponents();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The overlay is drawn after the base screen, so it lies on top of whatever the base
        // draws.
        this.overlayScreen.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The components see the click before the base handling does.
        UIScreen.mouseClicked(this.overlayScreen.getClientComponents(), this.componentContainerList, mouseX, mouseY, mouseButton);
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_146274_d() throws IOException {
        UIScreen.mouseWheel(this.overlayScreen.getClientComponents());
        super.func_146274_d();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The base handling runs only when UIScreen.keyTyped returns false, so a key it reports as
        // handled never reaches it.
        if (!UIScreen.keyTyped(this.overlayScreen.getClientComponents(), this.componentContainerList, typedChar, keyCode)) {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    public void func_146281_b() {
        // Pairs with the enable in the key handler.
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    @Override
    public void updateClientComponents() {
        this.overlayScreen.updateClientComponents();
    }

    @Override
    public void addContainer(ComponentContainer container) {
        this.overlayScreen.addContainer(container);
    }

    @Override
    public void removeContainer(ComponentContainer container) {
        this.overlayScreen.removeContainer(container);
    }
}
