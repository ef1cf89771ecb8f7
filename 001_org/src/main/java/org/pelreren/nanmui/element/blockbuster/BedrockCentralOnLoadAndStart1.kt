package org.pelreren.nanmui.element.blockbuster

import org.pelreren.nanmui.element.keybindings.processor.MouseUnlockKeyboard
import org.pelreren.nanmui.element.keybindings.Operations
import org.pelreren.nanmui.element.player.EntityAttackSoundEvent

/**
 * Each pass calls Operations.run on BedrockCentral with 3 and then 2, so the pass's own work adds to the
 * one-second sleep.
 */
object BedrockCentralOnLoadAndStart1 : () -> Unit {
    override fun invoke() {
        try {
            // Runs forever, once per second
            while (true) {
                Operations.run(BedrockCentral, 3)
                Operations.run(BedrockCentral, 2)
                try {
                    Thread.sleep(1000L)
                } catch (e: NoSuchMethodException) {
                    throw MouseUnlockKeyboard.passOn(e)
                }
            }
        } catch (e: EnumConstantNotPresentException) {
            // The exception is stored in SoundPacket.lastError before rethrowing, so it stays recorded
            // after the loop ends.
            EntityAttackSoundEvent.SoundPacket.lastError = e
            throw e
        }
    }
}
