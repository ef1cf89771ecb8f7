// Stand-in of Forge's IForgeRegistry for Minecraft 1.12.2.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    void register(V value);
}
