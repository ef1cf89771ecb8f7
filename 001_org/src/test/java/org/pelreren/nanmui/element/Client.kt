package org.pelreren.nanmui.element

import java.nio.file.Path
import net.minecraft.client.main.Main

/** Starts the client with this part's mod, its game folder there. */
fun startClient(gameDir: Path) {
    System.setProperty("host.gameDir", gameDir.toString())
    Main.start(NanmuiElement::class.java.name)
}
