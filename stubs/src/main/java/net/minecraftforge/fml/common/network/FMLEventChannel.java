// Stand-in of Forge's FMLEventChannel for Minecraft 1.12.2: a channel whose payloads reach the
// @SubscribeEvent handlers registered on it.
package net.minecraftforge.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.CPacketCustomPayload;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class FMLEventChannel {
    private final EventBus eventBus = new EventBus();

    public void register(Object handler) {
        eventBus.register(handler);
    }

    public void sendToServer(FMLProxyPacket packet) {
        Minecraft.func_71410_x().field_71439_g.field_71174_a.func_147297_a(new CPacketCustomPayload(packet.channel(), packet.payload()));
    }

    void receive(FMLProxyPacket packet) {
        eventBus.post(new FMLNetworkEvent.ClientCustomPacketEvent(packet));
    }
}
