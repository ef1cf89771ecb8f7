// Stand-in of Minecraft 1.12.2's Items: the items the mods name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_185159_cQ = new Item().setRegistryName("minecraft:shield");
    public static final Item field_151034_e = new Item().setRegistryName("minecraft:apple");
}
