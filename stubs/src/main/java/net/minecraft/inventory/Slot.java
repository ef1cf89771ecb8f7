// Stand-in of Minecraft 1.12.2's Slot: one place of an inventory shown at X,Y of its screen.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory inventory;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;
    private final int slotIndex;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    public ItemStack func_75211_c() {
        return inventory == null ? ItemStack.field_190927_a : inventory.getStackInSlot(slotIndex);
    }
}
