// Stand-in of Forge's SimpleNetworkWrapper for Minecraft 1.12.2: a payload is the message's
// discriminator byte, then its bytes.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.CPacketCustomPayload;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, IMessage>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler,
            Class<REQ> requestMessageType, int discriminator, Side side) {
        discriminators.put(requestMessageType, discriminator);
        types.put(discriminator, requestMessageType);
        if (side == Side.CLIENT) {
            handlers.put(discriminator, (IMessageHandler<IMessage, IMessage>) NetworkRegistry.create(messageHandler));
        }
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        Minecraft.func_71410_x().field_71439_g.field_71174_a.func_147297_a(new CPacketCustomPayload(channelName, new PacketBuffer(buf)));
    }

    /** The server's payload on this channel, handled as Forge's network thread does. */
    public void receive(ByteBuf payload) {
        int discriminator = payload.readByte();
        IMessageHandler<IMessage, IMessage> handler = handlers.get(discriminator);
        // Forge throws a NullPointerException with this message for an unregistered discriminator;
        // this stub throws IllegalStateException, and does so also for a message registered only
        // with Side.SERVER.
        if (handler == null) {
            throw new IllegalStateException("Undefined message for discriminator " + discriminator + " in channel " + channelName);
        }
        IMessage message = NetworkRegistry.create(types.get(discriminator));
        message.fromBytes(payload);
        IMessage reply = handler.onMessage(message, new MessageContext(Side.CLIENT));
        if (reply != null) {
            sendToServer(reply);
        }
    }
}
