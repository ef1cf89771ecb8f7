// Stand-in of Minecraft 1.12.2's InventoryPlayer: main (hotbar first), armour and off hand.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.withSize(1, ItemStack.field_190927_a);

    @Override
    public ItemStack getStackInSlot(int index) {
        // Index 41 or above throws here, where Minecraft returns the empty stack.
        return index < 36 ? mainInventory.get(index) : index < 40 ? armorInventory.get(index - 36) : field_184439_c.get(index - 40);
    }
}
