// Stand-in of Minecraft 1.12.2's CPacketCustomPayload: a payload for the server on a named channel.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

public class CPacketCustomPayload implements Packet<Object> {
    private final String channel;
    private final PacketBuffer data;

    public CPacketCustomPayload(String channel, PacketBuffer data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannelName() {
        return channel;
    }

    public PacketBuffer getBufferData() {
        return data;
    }
}
