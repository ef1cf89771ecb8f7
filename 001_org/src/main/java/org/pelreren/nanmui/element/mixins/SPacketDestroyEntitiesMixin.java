/*
 * Filters the entity ids of an incoming destroy-entities packet before the client handles it. At
 * the head of processPacket, when a client world exists, the player, world and id array go to
 * Operations.run, and its result replaces the packet's array, which the normal handling then reads
 * unless the array is empty.
 */
package org.pelreren.nanmui.element.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.SPacketDestroyEntities;

import org.pelreren.nanmui.element.keybindings.Operations;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SPacketDestroyEntities.class)
public abstract class SPacketDestroyEntitiesMixin {

    @Shadow
    private int[] field_149100_a;

    @Inject(method = "processPacket(Lnet/minecraft/network/play/INetHandlerPlayClient;)V", at = @At("HEAD"), cancellable = true)
    public void processPacket(INetHandlerPlayClient handler, CallbackInfo callbackInfo) {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        // With no world loaded the packet's ids are left as they arrived.
        if (world != null) {
            EntityPlayerSP player = mc.field_71439_g;
            // The packet's id array is replaced by what Operations.run returns. If that array is
            // empty, handling is cancelled and no entity is removed.
            field_149100_a = (int[]) Operations.run(player, world, field_149100_a, 0);
            if (field_149100_a.length == 0) {
                callbackInfo.cancel();
            }
        }
    }

}
