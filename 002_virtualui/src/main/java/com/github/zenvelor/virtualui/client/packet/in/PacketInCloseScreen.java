package com.github.zenvelor.virtualui.client.packet.in;

import com.github.zenvelor.virtualui.client.packet.IPacketIn;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;

public class PacketInCloseScreen implements IPacketIn {

    @Override
    public void readPacket(PacketBuffer byteBuf) {
        // The payload is never read; only the packet's arrival matters. The screen is closed in a
        // task, after the screens opened before it.
        Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(null));
    }

}
