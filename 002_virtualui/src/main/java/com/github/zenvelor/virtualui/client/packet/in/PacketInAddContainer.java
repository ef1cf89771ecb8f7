/*
 * Handles a packet that adds one container to a screen that is already open. The remaining bytes
 * are decompressed and parsed into a ComponentContainer on the receiving thread. A task passed to
 * func_152344_a then reads field_71462_r and adds the container if that screen is a SlotUIScreen
 * or a CommonUIScreen. With any other screen, or none, the parsed container is discarded.
 */
package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.gui.screen.CommonUIScreen;
import com.github.zenvelor.virtualui.client.gui.screen.SlotUIScreen;
import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.message.GuiFactory;
import com.github.zenvelor.virtualui.common.packet.Compress;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.PacketBuffer;

public class PacketInAddContainer implements IPacketIn {

    @Override
    public void readPacket(PacketBuffer byteBuf) {

        // Decoded here; the whole remaining buffer is the compressed container text. Like the open
        // handlers, the screen is looked up and changed in a task.
        final ComponentContainer container = GuiFactory.fromString(Compress.decompress(byteBuf.func_179251_a()), ComponentContainer.class);

        Minecraft.func_71410_x().func_152344_a(() -> {
            final GuiScreen screen = Minecraft.func_71410_x().field_71462_r;

            // Each instanceof result becomes 1 or 0 and is tested by isNonZero. The two checks are
            // separate ifs rather than if/else, so a screen matching both types receives the
            // container from both branches.
            if (isNonZero(screen instanceof SlotUIScreen ? 1 : 0)) {
                final SlotUIScreen uiScreen = (SlotUIScreen) screen;
                uiScreen.addContainer(container);
            }
            if (isNonZero(screen instanceof CommonUIScreen ? 1 : 0)) {
                final CommonUIScreen uiScreen = (CommonUIScreen) screen;
                uiScreen.addContainer(container);
            }
        });
    }
    
    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
