/*
 * Writes registerAperture=true before the client starts, because ConfigurationCentral reads the
 * file only once. A binding in a key.aperture. category must then be neither refused nor missing
 * from any of KeyBinding's three tables.
 */
package org.pelreren.nanmui.element.mixins

import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.startClient

/** The settings file turns registerAperture on (each test class runs in a JVM of its own). */
class KeyBindingMixinOnTest {
    @Test
    fun apertureBindingIsKeptWhileSettingIsOn(@TempDir gameDir: Path) {
        gameDir.resolve("config").createDirectories().resolve("nanmui_element.properties").writeText("registerAperture=true\n")
        startClient(gameDir)
        val key = KeyBindings.create("key.camera", "key.aperture.camera")
        assertFalse(KeyBindings.refused(key))
        assertEquals(listOf(true, true, true), KeyBindings.tables("key.camera", key))
    }
}
