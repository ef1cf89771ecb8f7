// Stand-in of Forge's NetworkRegistry for Minecraft 1.12.2: the client's named channels.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {
    /** A fresh client (net.minecraft.client.main.Main.start) gets fresh channels. */
    public static NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<String, Object> channels = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        // A repeated name silently replaces the earlier channel here, whereas Forge throws when a
        // channel name is already registered.
        channels.put(name, channel);
        return channel;
    }

    public FMLEventChannel newEventDrivenChannel(String name) {
        FMLEventChannel channel = new FMLEventChannel();
        channels.put(name, channel);
        return channel;
    }

    /** A custom payload from the server; a channel nobody opened drops it. */
    public void receive(String channel, byte[] payload) {
        Object handler = channels.get(channel);
        if (handler instanceof SimpleNetworkWrapper) {
            ((SimpleNetworkWrapper) handler).receive(Unpooled.wrappedBuffer(payload));
        } else if (handler instanceof FMLEventChannel) {
            ((FMLEventChannel) handler).receive(new FMLProxyPacket(new PacketBuffer(Unpooled.wrappedBuffer(payload)), channel));
        }
    }

    public static <T> T create(Class<? extends T> type) {
        try {
            java.lang.reflect.Constructor<? extends T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
