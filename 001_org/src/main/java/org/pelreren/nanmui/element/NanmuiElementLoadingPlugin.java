/*
 * All of the work happens in the constructor. Every other hook returns an empty array or null, or
 * ignores its data, so the part adds no ASM transformer, container, setup class or access
 * transformer of its own.
 */
package org.pelreren.nanmui.element;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

/**
 * The part's loading plugin: starts Mixin and adds the part's mixin configuration before the game
 * classes load.
 */
public class NanmuiElementLoadingPlugin implements IFMLLoadingPlugin {

    public NanmuiElementLoadingPlugin() {
        // Mixin has to be bootstrapped before a configuration can be added to it.
        MixinBootstrap.init();
        Mixins.addConfiguration("mixins.nanmui_element.json");
    }

    @Override
    public String[] getASMTransformerClass() {
        // An empty array rather than null, meaning no transformers.
        return new String[0];
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

}
