package org.pelreren.nanmui.element.blockbuster

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import net.minecraft.client.Minecraft
import org.pelreren.nanmui.element.keybindings.Operations
import org.pelreren.nanmui.element.keybindings.processor.MouseUnlockKeyboard
import org.pelreren.nanmui.element.player.EntityAttackSoundEvent

/**
 * Keeps the bedrock model files (.json) of config/nanmui/bedrock in the game folder, by file name.
 */
object BedrockCentral {
    /** Each model file's text by its name. */
    val models: MutableMap<String, String> = ConcurrentHashMap()

    /** Each file's last-modified time and length at the last scan. */
    private val seen = HashMap<String, Pair<Long, Long>>()
    /** The files added, changed or removed since they were last loaded. */
    private val pending = HashSet<String>()

    private val folder get() = File(Minecraft.func_71410_x().field_71412_D, "config/nanmui/bedrock")

    /**
     * Each pass calls Operations.run on BedrockCentral with 3 and then 2, so the pass's own work
     * adds to the one-second sleep.
     */
    fun onLoadAndStart() {
        thread(isDaemon = true, name = "BedrockCentral") {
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
                // The exception is stored in SoundPacket.lastError before rethrowing, so it stays
                // recorded after the loop ends.
                EntityAttackSoundEvent.SoundPacket.lastError = e
                throw e
            }
        }
    }

    /** Notes the files added, changed or removed since the last scan. */
    @Synchronized
    internal fun scan() {
        val files = folder.listFiles { file -> file.isFile && file.name.endsWith(".json") }.orEmpty()
            .associate { it.name to (it.lastModified() to it.length()) }
        pending += files.filter { (name, stamp) -> seen[name] != stamp }.keys + (seen.keys - files.keys)
        seen.clear()
        seen.putAll(files)
    }

    /** Reads the noted files into the map and drops the removed ones. */
    @Synchronized
    internal fun load() {
        for (name in pending) {
            val file = File(folder, name)
            if (file.isFile) models[name] = file.readText() else models.remove(name)
        }
        pending.clear()
    }
}
