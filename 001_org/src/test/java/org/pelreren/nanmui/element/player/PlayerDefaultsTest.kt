/*
 * Checks that EntityAttackSoundEvent.default gives re.wa. It also checks that
 * PlayerUpdateListenerFontRenderer2 returns the client's current FontRenderer; because a new
 * renderer is swapped in first, a renderer cached earlier would fail assertSame.
 */
package org.pelreren.nanmui.element.player

import eos.moe.dragoncore.re
import java.nio.file.Path
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.startClient

class PlayerDefaultsTest {
    @Test
    fun defaultAttackSoundIsWa() {
        assertEquals(re.wa, EntityAttackSoundEvent.default())
    }

    @Test
    fun fontRendererIsTheClientsCurrentOne(@TempDir gameDir: Path) {
        startClient(gameDir)
        Minecraft.func_71410_x().field_71466_p = FontRenderer()
        assertSame(Minecraft.func_71410_x().field_71466_p, PlayerUpdateListenerFontRenderer2())
    }
}
