package org.pelreren.nanmui.element.keybindings

import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.multiplayer.WorldClient
import org.pelreren.nanmui.element.blockbuster.BedrockCentral
import org.pelreren.nanmui.element.bossbar.BossbarCentral

/**
 * The part's numbered operations.
 */
object Operations {
    /** 0: the entity ids to remove, without the local player's own. */
    @JvmStatic
    fun run(player: EntityPlayerSP, world: WorldClient, ids: IntArray, operation: Int): Any = when (operation) {
        0 -> ids.filter { it != player.func_145782_y() }.toIntArray()
        else -> throw IllegalArgumentException("no operation $operation")
    }

    /** 3: scan the bedrock models, 2: load them, 5: refresh the boss bars. */
    @JvmStatic
    fun run(central: Any, operation: Int) = when (operation) {
        3 -> (central as BedrockCentral).scan()
        2 -> (central as BedrockCentral).load()
        5 -> (central as BossbarCentral).update()
        else -> throw IllegalArgumentException("no operation $operation")
    }
}
