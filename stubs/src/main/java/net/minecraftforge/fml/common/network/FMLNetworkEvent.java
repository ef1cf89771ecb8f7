// Stand-in of Forge's FMLNetworkEvent for Minecraft 1.12.2: only the client's custom packet event.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent extends Event {
    public static class CustomPacketEvent extends FMLNetworkEvent {
        private final FMLProxyPacket packet;

        /**
         * Forge's constructor also takes the network manager; here only the packet.
         */
        public CustomPacketEvent(FMLProxyPacket packet) {
            this.packet = packet;
        }

        public FMLProxyPacket getPacket() {
            return packet;
        }
    }

    public static class ClientCustomPacketEvent extends CustomPacketEvent {
        public ClientCustomPacketEvent(FMLProxyPacket packet) {
            super(packet);
        }
    }
}
