// Stand-in of Minecraft 1.12.2's NetHandlerPlayClient: prints each custom payload sent to the
// server as `sent CHANNEL BASE64`.
package net.minecraft.client.network;

import io.netty.buffer.ByteBuf;

import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.client.CPacketCustomPayload;
import net.minecraft.network.play.server.SPacketDestroyEntities;

public class NetHandlerPlayClient implements INetHandlerPlayClient {
    public void func_147297_a(Packet<?> packet) {
        // Other packets are dropped, not sent as in Minecraft.
        if (packet instanceof CPacketCustomPayload) {
            ByteBuf data = ((CPacketCustomPayload) packet).getBufferData();
            byte[] bytes = new byte[data.readableBytes()];
            data.getBytes(data.readerIndex(), bytes);
            Main.print("sent " + ((CPacketCustomPayload) packet).getChannelName() + " " + Base64.getEncoder().encodeToString(bytes));
        }
    }

    @Override
    public void handleDestroyEntities(SPacketDestroyEntities packet) {
        // Not moved onto the client thread first, as in Minecraft.
        for (int id : packet.getEntityIDs()) {
            Minecraft.func_71410_x().field_71441_e.removeEntityFromWorld(id);
        }
    }
}
