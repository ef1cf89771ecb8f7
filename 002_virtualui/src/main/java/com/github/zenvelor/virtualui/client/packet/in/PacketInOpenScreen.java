/*
 * Handles a packet that opens a new screen showing one container. Inside a task, the whole payload
 * is decompressed and parsed. The container is appended to LocalDataManager's common list, and a
 * CommonUIScreen built from the client player and a one-element array holding that container is
 * passed to func_147108_a.
 */
package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.gui.screen.CommonUIScreen;
import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.client.packet.manager.LocalDataManager;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.message.GuiFactory;
import com.github.zenvelor.virtualui.common.packet.Compress;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.PacketBuffer;

public class PacketInOpenScreen implements IPacketIn {

    @Override
    public void readPacket(PacketBuffer byteBuf) {
        final Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(
                () -> {
//                    decompress the payload and parse the container
                    final ComponentContainer container = GuiFactory.fromString(Compress.decompress(byteBuf.func_179251_a()), ComponentContainer.class);

//                    adding data into LocalDataManager
                    LocalDataManager.getCommonComponentContainers().add(container);

//                    opening the screen
                    final EntityPlayerSP player = mc.field_71439_g;

                    final CommonUIScreen screen = new CommonUIScreen(
                            player,
                            new ComponentContainer[]{container});
                    mc.func_147108_a(screen);
                }
        );
    }

}
