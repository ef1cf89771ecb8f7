// Stand-in of Forge's FMLProxyPacket for Minecraft 1.12.2: a custom payload on a named channel.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.network.PacketBuffer;

public class FMLProxyPacket {
    private final String channel;
    private final PacketBuffer payload;

    public FMLProxyPacket(PacketBuffer payload, String channel) {
        this.channel = channel;
        this.payload = payload;
    }

    public String channel() {
        return channel;
    }

    public PacketBuffer payload() {
        return payload;
    }
}
