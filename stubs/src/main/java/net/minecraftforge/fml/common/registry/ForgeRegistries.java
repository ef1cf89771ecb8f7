// Stand-in of Forge's ForgeRegistries for Minecraft 1.12.2: the item registry.
package net.minecraftforge.fml.common.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<Item>() {
        private final Map<ResourceLocation, Item> items = new ConcurrentHashMap<>();

        @Override
        public Item getValue(ResourceLocation key) {
            return items.get(key);
        }

        @Override
        public void register(Item item) {
            items.put(item.getRegistryName(), item);
        }
    };

    static {
        // Only these two items are preregistered; Forge's registry holds every vanilla item.
        ITEMS.register(Items.field_185159_cQ);
        ITEMS.register(Items.field_151034_e);
    }
}
