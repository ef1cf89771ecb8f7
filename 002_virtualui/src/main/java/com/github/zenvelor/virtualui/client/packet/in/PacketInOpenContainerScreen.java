/*
 * Handles a packet that only records a container and opens no screen. Inside a task passed to
 * func_152344_a it skips a leading int, decompresses and parses the rest of the buffer, and
 * appends the resulting ComponentContainer to LocalDataManager's slot container list.
 */
package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.client.packet.manager.LocalDataManager;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.message.GuiFactory;
import com.github.zenvelor.virtualui.common.packet.Compress;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;

public class PacketInOpenContainerScreen implements IPacketIn {

    @Override
    public void readPacket(PacketBuffer byteBuf) {
        final Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(
                () -> {
                    // the leading int is read and ignored
                    byteBuf.readInt();

                    final ComponentContainer container = GuiFactory.fromString(Compress.decompress(byteBuf.func_179251_a()), ComponentContainer.class);

                    // Every packet appends a new entry. Nothing here removes or deduplicates
                    // entries, so the same container sent twice is stored twice.
                    LocalDataManager.getSlotComponentContainers().add(container);

                }
        );
    }

}
