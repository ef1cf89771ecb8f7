package com.github.zenvelor.virtualui.client.gui.container;

import com.github.zenvelor.virtualui.client.gui.ClientComponentRenderMeta;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentSlot;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * One slot of the player's inventory per ComponentSlot, in order: the n-th ComponentSlot shows
 * inventory slot n, at its render meta's position.
 */
public class CommonContainer extends Container {

    public CommonContainer(List<ComponentSlot> slots, EntityPlayer player) {
        for (int index = 0; index < slots.size(); index++) {
            final ClientComponentRenderMeta meta = ClientComponentRenderMeta.fromComponentRenderMeta(slots.get(index).getComponentRenderMeta());
            this.func_75146_a(new Slot(player.field_71071_by, index, (int) meta.getX(), (int) meta.getY()));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
