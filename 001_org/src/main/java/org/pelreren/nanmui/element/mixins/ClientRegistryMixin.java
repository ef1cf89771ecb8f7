/*
 * Cancels Forge ClientRegistry key binding registration at the method's head when the
 * configuration's aperture flag is false and the binding's category contains an aperture or mclib
 * marker, letting every other registration proceed unchanged.
 */
package org.pelreren.nanmui.element.mixins;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.pelreren.nanmui.element.ConfigurationCentral;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientRegistry.class)
public abstract class ClientRegistryMixin {

    @Inject(method = "registerKeyBinding(Lnet/minecraft/client/settings/KeyBinding;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private static void registerKeyBinding(KeyBinding key, CallbackInfo callbackInfo) {
        String category = key.func_151466_e();
        // The flag is read on each call, so changing it affects only later registrations.
        if (!ConfigurationCentral.INSTANCE.getRegisterAperture() && (category.contains(".aperture.") || category.contains(".mclib."))) {
            callbackInfo.cancel();
        }
    }

}
