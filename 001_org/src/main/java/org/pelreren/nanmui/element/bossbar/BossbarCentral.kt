package org.pelreren.nanmui.element.bossbar

import kotlin.concurrent.thread
import net.minecraft.client.Minecraft
import net.minecraft.entity.EntityLivingBase

/**
 * The boss bars of the client world: each boss's health fraction by its entity id.
 */
object BossbarCentral {
    @Volatile
    var bars: Map<Int, Float> = emptyMap()
        private set

    fun start() {
        thread(isDaemon = true, name = "BossbarCentral") { BossbarCentralStart1() }
    }

    @Synchronized
    internal fun update() {
        val entities = Minecraft.func_71410_x().field_71441_e?.field_72996_f?.toTypedArray().orEmpty()
        bars = entities.filterIsInstance<EntityLivingBase>().filter { !it.func_184222_aU() }
            .associate { it.func_145782_y() to it.func_110143_aJ() / it.func_110138_aP() }
    }
}
