/*
 * With no settings file, registerAperture is false. A binding in the "key.aperture.camera"
 * category is therefore refused and absent from all three tables. "key.apertureX", which lacks the
 * dot after "aperture", is handled like any other category.
 */
package org.pelreren.nanmui.element.mixins

import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.startClient

/** The game folder has no settings file, so registerAperture is off. */
class KeyBindingMixinTest {
    /**
     * One client serves the whole class, started before the first test.
     */
    companion object {
        @JvmStatic
        @BeforeAll
        fun start(@TempDir gameDir: Path) = startClient(gameDir)
    }

    @Test
    fun apertureBindingIsRefusedAndTakenOutWithoutSettingsFile() {
        val key = KeyBindings.create("key.camera", "key.aperture.camera")
        assertTrue(KeyBindings.refused(key))
        assertEquals(listOf(false, false, false), KeyBindings.tables("key.camera", key))
    }

    @Test
    fun categoryThatOnlyLooksAlikeIsKept() {
        val key = KeyBindings.create("key.lookalike", "key.apertureX")
        assertFalse(KeyBindings.refused(key))
        assertEquals(listOf(true, true, true), KeyBindings.tables("key.lookalike", key))
    }
}
