/*
 * Checks the boss-bar refresh in a world with one boss and one ordinary entity. It calls
 * Operations code 5 directly instead of waiting for the thread.
 */
package org.pelreren.nanmui.element.bossbar

import java.nio.file.Path
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.keybindings.Operations
import org.pelreren.nanmui.element.startClient

class BossbarCentralTest {
    @Test
    fun onlyBossesHaveBars(@TempDir gameDir: Path) {
        startClient(gameDir)
        Main.perform("entity 7 Wither 150 300 boss", "entity 8 Zombie 10 20")
        Operations.run(BossbarCentral, 5)
        // Id 7 at 150 of 300 health gives 150 / 300 = 0.5. Id 8 gets no entry.
        assertEquals(mapOf(7 to 0.5f), BossbarCentral.bars)
    }
}
