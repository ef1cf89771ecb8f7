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
                    throw MouseUnlockKeyboard.c(e)
                }
            }
        } catch (e: EnumConstantNotPresentException) {
            // The exception is stored in SoundPacket.c before rethrowing, so it stays recorded
            // after the loop ends.
            EntityAttackSoundEvent.SoundPacket.c = e
            throw e
        }
    }
}
