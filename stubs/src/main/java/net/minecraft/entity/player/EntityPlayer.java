// Stand-in of Minecraft 1.12.2's EntityPlayer: only what the mods call.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();

    public EntityPlayer(int entityId, String name) {
        super(entityId, name, 20, 20, false);
    }
}
