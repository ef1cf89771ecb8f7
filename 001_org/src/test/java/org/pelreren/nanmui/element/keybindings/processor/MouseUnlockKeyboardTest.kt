/*
 * Holds key code 56 across a client tick; that is Keyboard.KEY_LMENU, the binding's default key.
 * MouseUnlockKeyboardProcessor1 must then be open and render nothing, and it must close after the
 * key is released and another tick passes.
 */
package org.pelreren.nanmui.element.keybindings.processor

import java.nio.file.Path
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.startClient

class MouseUnlockKeyboardTest {
    @Test
    fun screenIsOpenAndBlankWhileKeyIsHeld(@TempDir gameDir: Path) {
        startClient(gameDir)
        assertEquals("screen MouseUnlockKeyboardProcessor1", Main.perform("key 56 down", "tick"))
        assertEquals("", Main.perform("render"))
        assertEquals("screen none", Main.perform("key 56 up", "tick"))
    }
}
