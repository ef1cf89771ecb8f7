// Stand-in of Minecraft 1.12.2's ItemStack: only what the mods call.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private NBTTagCompound tagCompound;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Empty only without an item; Minecraft also treats air or a count below one as empty.
     */
    public boolean func_190926_b() {
        return item == null;
    }

    public Item func_77973_b() {
        return item;
    }

    public NBTTagCompound func_77978_p() {
        return tagCompound;
    }

    public void func_77982_d(NBTTagCompound tagCompound) {
        this.tagCompound = tagCompound;
    }

    public int func_190921_D() {
        return 0;
    }
}
