/*
 * Removes a newly built key binding from three static KeyBinding collections right after its
 * constructor returns, using the same aperture flag and category markers as the ClientRegistry
 * injection. Mixin shadows those private static fields so the injected code can remove this
 * binding from the key map, its description from the lookup map and its category from the category
 * set.
 */
package org.pelreren.nanmui.element.mixins;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.KeyBindingMap;

import org.pelreren.nanmui.element.ConfigurationCentral;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyBinding.class)
public abstract class KeyBindingMixin implements Comparable<KeyBinding> {

    @Shadow @Final private static KeyBindingMap field_74514_b;
    @Shadow @Final private static Map<String, KeyBinding> field_74516_a;
    @Shadow @Final private static Set<String> field_151473_c;

    /**
     * Runs at RETURN so the removals act on whatever the constructor already added.
     */
    @Inject(method = "<init>(Ljava/lang/String;ILjava/lang/String;)V", at = @At("RETURN"))
    private void onKeyBindingInit(String description, int keyCode, String category, CallbackInfo callbackInfo) {
        if (!ConfigurationCentral.INSTANCE.getRegisterAperture() && (category.contains(".aperture.") || category.contains(".mclib."))) {
            field_74514_b.removeKey((KeyBinding) (Object) this);
            field_74516_a.remove(description);
            field_151473_c.remove(category);
        }
    }

}
