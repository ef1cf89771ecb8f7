// Stand-in of Minecraft 1.12.2's RenderGlobal: the block selection box prints `selection X,Y,Z`.
package net.minecraft.client.renderer;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;

public class RenderGlobal {
    public void func_72731_b(EntityPlayer player, RayTraceResult movingObjectPosition, int execute, float partialTicks) {
        if (execute == 0 && movingObjectPosition != null && movingObjectPosition.field_72313_a == RayTraceResult.Type.BLOCK) {
            Main.print("selection " + movingObjectPosition.func_178782_a());
        }
    }
}
