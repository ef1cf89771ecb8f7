// Stand-in of Minecraft 1.12.2's NBTTagCompound: only what the mods call.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public void func_74782_a(String key, NBTBase value) {
        tags.put(key, value);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
