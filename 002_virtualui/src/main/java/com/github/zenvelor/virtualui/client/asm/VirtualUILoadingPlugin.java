/*
 * Only the transformer list is filled, naming AwesomeGuiTransformer by its full class name so the
 * loader creates it. The other hooks return null and injectData ignores its data, so no container,
 * setup class or access transformer is added.
 */
package com.github.zenvelor.virtualui.client.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * Hands AwesomeGuiTransformer to the host, by name, so it runs as classes load.
 */
public class VirtualUILoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        return new String[]{"com.github.zenvelor.virtualui.client.asm.AwesomeGuiTransformer"};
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
