/*
 * Handles a packet that removes a container from the open screen. The remaining bytes are
 * decompressed and parsed into a ComponentContainer on the receiving thread. A task then removes
 * it from field_71462_r if that screen is a SlotUIScreen or a CommonUIScreen. For any other
 * screen, nothing happens.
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

public class PacketInRemoveContainer implements IPacketIn {

    @Override
    public void readPacket(PacketBuffer byteBuf) {

        // Decoded in readPacket; the screen is looked up and changed in a task.
        final ComponentContainer container = GuiFactory.fromString(Compress.decompress(byteBuf.func_179251_a()), ComponentContainer.class);

        Minecraft.func_71410_x().func_152344_a(() -> {
            final GuiScreen screen = Minecraft.func_71410_x().field_71462_r;

            if (screen instanceof SlotUIScreen) {
                final SlotUIScreen uiScreen = (SlotUIScreen) screen;
                // The container passed in is a freshly parsed object, never one taken from the
                // screen, so removal relies on how removeContainer matches it against the
                // containers the screen holds.
                uiScreen.removeContainer(container);
            }
            if (screen instanceof CommonUIScreen) {
                final CommonUIScreen uiScreen = (CommonUIScreen) screen;
                uiScreen.removeContainer(container);
            }
        });
    }

}
