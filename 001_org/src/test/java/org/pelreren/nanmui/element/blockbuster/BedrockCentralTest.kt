/*
 * Runs BedrockCentral by hand through Operations, using the loop's own codes: 3 to scan, then 2 to
 * load. Against a temporary game folder, one pass must show a model file's creation, rewrite and
 * deletion in the models map, while a non-.json file never appears there.
 */
package org.pelreren.nanmui.element.blockbuster

import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.deleteExisting
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelreren.nanmui.element.keybindings.Operations
import org.pelreren.nanmui.element.startClient

class BedrockCentralTest {
    /** One pass of the loop: scan, then load. */
    private fun pass(): Map<String, String> {
        Operations.run(BedrockCentral, 3)
        Operations.run(BedrockCentral, 2)
        // A copy, so later passes cannot change a map that was already returned.
        return HashMap(BedrockCentral.models)
    }

    @Test
    fun modelFilesWrittenChangedAndDeletedShowInMap(@TempDir gameDir: Path) {
        startClient(gameDir)
        val folder = gameDir.resolve("config/nanmui/bedrock").createDirectories()
        val model = folder.resolve("pig.json")
        model.writeText("{}")
        folder.resolve("notes.txt").writeText("not a model")
        assertEquals(mapOf("pig.json" to "{}"), pass())
        // The new text is longer than the two characters of "{}". The length half of the stamp
        // therefore differs even if the modification time does not.
        model.writeText("{\"format_version\":\"1.12.0\"}")
        assertEquals(mapOf("pig.json" to "{\"format_version\":\"1.12.0\"}"), pass())
        model.deleteExisting()
        assertEquals(emptyMap<String, String>(), pass())
    }
}
