package org.pelreren.nanmui.element.bossbar

import java.lang.reflect.GenericSignatureFormatError
import org.pelreren.nanmui.element.keybindings.Operations
import org.pelreren.nanmui.element.player.EntityAttackSoundEvent

object BossbarCentralStart1 : () -> Unit {
    override fun invoke() {
        try {
            // Runs forever, every 50 ms
            while (true) {
                Operations.run(BossbarCentral, 5)
                Thread.sleep(50L)
            }
        } catch (e: IllegalMonitorStateException) {
            // Either error is stored in SoundPacket.lastError and rethrown, ending the loop. Other
            // exceptions pass through unrecorded.
            EntityAttackSoundEvent.SoundPacket.lastError = e
            throw e
        } catch (e: GenericSignatureFormatError) {
            EntityAttackSoundEvent.SoundPacket.lastError = e
            throw e
        }
    }
}
