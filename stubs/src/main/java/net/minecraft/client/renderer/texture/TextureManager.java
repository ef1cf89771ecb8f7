// Stand-in of Minecraft 1.12.2's TextureManager: binding prints `texture LOCATION`, or `missing
// texture LOCATION` for a mod's own domain whose assets lack it.
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.main.Main;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> dynamicTextures = new ConcurrentHashMap<>();

    public void func_110577_a(ResourceLocation resource) {
        boolean present = resource.getResourceDomain().equals("minecraft") || dynamicTextures.containsKey(resource)
                || TextureManager.class.getClassLoader().getResource("assets/" + resource.getResourceDomain() + "/" + resource.getResourcePath()) != null;
        Main.print((present ? "texture " : "missing texture ") + resource);
    }

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, dynamicTextures.size() + 1));
        dynamicTextures.put(location, texture);
        return location;
    }
}
