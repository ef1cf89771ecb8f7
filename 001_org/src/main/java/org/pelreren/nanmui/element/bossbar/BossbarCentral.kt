package org.pelreren.nanmui.element.bossbar

import java.lang.reflect.GenericSignatureFormatError
import kotlin.concurrent.thread
import net.minecraft.client.Minecraft
import net.minecraft.entity.EntityLivingBase
import org.pelreren.nanmui.element.keybindings.Operations
import org.pelreren.nanmui.element.player.EntityAttackSoundEvent

/**
 * The boss bars of the client world: each boss's health fraction by its entity id.
 */
object BossbarCentral {
    @Volatile
    var bars: Map<Int, Float> = emptyMap()
        private set

    fun start() {
        thread(isDaemon = true, name = "BossbarCentral") {
            try {
                // Runs forever, every 50 ms
                while (true) {
                    Operations.run(BossbarCentral, 5)
                    Thread.sleep(50L)
                }
            } catch (e: IllegalMonitorStateException) {
                // Either error is stored in SoundPacket.lastError and rethrown, ending the loop.
                // Other exceptions pass through unrecorded.
                EntityAttackSoundEvent.SoundPacket.lastError = e
                throw e
            } catch (e: GenericSignatureFormatError) {
                EntityAttackSoundEvent.SoundPacket.lastError = e
                throw e
            }
        }
    }

    @Synchronized
    internal fun update() {
        val entities = Minecraft.func_71410_x().field_71441_e?.field_72996_f?.toTypedArray().orEmpty()
        bars = entities.filterIsInstance<EntityLivingBase>().filter { !it.func_184222_aU() }
            .associate { it.func_145782_y() to it.func_110143_aJ() / it.func_110138_aP() }
    }
}
