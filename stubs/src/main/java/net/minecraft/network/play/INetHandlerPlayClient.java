// Stand-in of Minecraft 1.12.2's INetHandlerPlayClient: only what the mods call.
package net.minecraft.network.play;

import net.minecraft.network.play.server.SPacketDestroyEntities;

public interface INetHandlerPlayClient {
    void handleDestroyEntities(SPacketDestroyEntities packet);
}
