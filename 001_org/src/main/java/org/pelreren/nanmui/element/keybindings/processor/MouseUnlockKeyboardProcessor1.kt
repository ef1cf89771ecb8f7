/*
 * A GuiChat screen whose render override draws nothing while MouseUnlockKeyboard.isDownState() is
 * true and otherwise defers to GuiChat's rendering.
 */
package org.pelreren.nanmui.element.keybindings.processor

import java.lang.reflect.GenericSignatureFormatError
import net.minecraft.client.gui.GuiChat
import org.pelreren.nanmui.element.blockbuster.BedrockSource
import org.pelreren.nanmui.element.player.EntityAttackSoundEvent

class MouseUnlockKeyboardProcessor1 : GuiChat() {
    init {
        field_146291_p = true
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        try {
            // Returning early skips the whole parent render for that frame, not only part of it.
            if (MouseUnlockKeyboard.isDownState()) return
            try {
                super.func_73863_a(mouseX, mouseY, partialTicks)
            } catch (e: EnumConstantNotPresentException) {
                throw BedrockSource.passOn(e)
            }
        } catch (e: GenericSignatureFormatError) {
            // Stored before rethrowing so the error stays readable after it propagates.
            EntityAttackSoundEvent.SoundPacket.lastError = e
            throw e
        }
    }
}
