package org.pelreren.nanmui.element

import java.io.File
import java.util.Properties
import net.minecraft.client.Minecraft

/**
 * The part's settings, read once from config/nanmui_element.properties of the game folder.
 */
object ConfigurationCentral {
    /** Whether key bindings of the ".aperture." and ".mclib." categories are kept; false unless the file says true. */
    val registerAperture: Boolean

    init {
        val properties = Properties()
        val file = File(Minecraft.func_71410_x().field_71412_D, "config/nanmui_element.properties")
        if (file.isFile) file.reader().use(properties::load)
        registerAperture = properties.getProperty("registerAperture", "false").toBoolean()
    }
}
