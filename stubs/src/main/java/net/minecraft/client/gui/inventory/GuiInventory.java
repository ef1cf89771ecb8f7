// Stand-in of Minecraft 1.12.2's GuiInventory: the player's inventory with the slots of the
// host's player container (0 craft result, 1-4 crafting, 5-8 armour, 9-35 main, 36-44 hotbar,
// 45 off hand).
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

public class GuiInventory extends GuiContainer {
    public static final ResourceLocation INVENTORY_BACKGROUND = new ResourceLocation("textures/gui/container/inventory.png");

    public GuiInventory(EntityPlayer player) {
        super(playerContainer(player.field_71071_by));
    }

    private static Container playerContainer(InventoryPlayer inventory) {
        // Built anew each time with crafting slots bound to no inventory; Minecraft's uses the
        // player's own container.
        Container container = new Container() {
            {
                func_75146_a(new Slot(null, 0, 154, 28));
                for (int i = 0; i < 4; i++) {
                    func_75146_a(new Slot(null, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
                }
                for (int i = 0; i < 4; i++) {
                    func_75146_a(new Slot(inventory, 39 - i, 8, 8 + i * 18));
                }
                for (int i = 0; i < 27; i++) {
                    func_75146_a(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
                }
                for (int i = 0; i < 9; i++) {
                    func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
                }
                func_75146_a(new Slot(inventory, 40, 77, 62));
            }

            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
        return container;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        field_146297_k.func_110434_K().func_110577_a(INVENTORY_BACKGROUND);
        // Minecraft also draws the player model inside this frame.
        func_146110_a(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g, 256, 256);
    }
}
