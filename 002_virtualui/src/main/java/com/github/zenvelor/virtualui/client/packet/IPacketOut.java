/*
 * Sends outgoing custom payloads. An implementor fills a fresh unpooled buffer in writePacket, and
 * sendPacket wraps that buffer in a CPacketCustomPayload on the single fixed CHANNEL and passes it
 * to the client player's NetHandlerPlayClient through func_147297_a.
 */
package com.github.zenvelor.virtualui.client.packet;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.CPacketCustomPayload;

public interface IPacketOut {
    String CHANNEL = initChannel();

    static String initChannel() {
        return "UT|EVENT";
    }

    void writePacket(PacketBuffer byteBuf);

    /**
     * writePacket runs before the player and connection checks, so the buffer is always filled.
     * With no player or no handler the packet is dropped without any error.
     */
    default void sendPacket() {
        final PacketBuffer byteBuf = new PacketBuffer(Unpooled.buffer());
        writePacket(byteBuf);
        final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (isNull(player))
            return;
        final NetHandlerPlayClient netHandlerPlayClient = player.field_71174_a;
        if (isNull(netHandlerPlayClient))
            return;
        final CPacketCustomPayload payload = new CPacketCustomPayload(IPacketOut.CHANNEL, byteBuf);
        netHandlerPlayClient.func_147297_a(payload);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

}
