// Stand-in of Minecraft 1.12.2's EntityPlayerSP: the client's own player.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerSP extends EntityPlayer {
    public NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(int entityId, String name, NetHandlerPlayClient connection) {
        super(entityId, name);
        this.field_71174_a = connection;
    }
}
