// Stand-in of Minecraft 1.12.2's SPacketDestroyEntities: the ids of entities the server removes.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class SPacketDestroyEntities implements Packet<INetHandlerPlayClient> {
    private int[] field_149100_a;

    public SPacketDestroyEntities(int... entityIDs) {
        this.field_149100_a = entityIDs;
    }

    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.handleDestroyEntities(this);
    }

    public int[] getEntityIDs() {
        return field_149100_a;
    }
}
