/*
 * Each call reads the current field_71466_p FontRenderer from Minecraft; nothing is cached.
 */
package org.pelreren.nanmui.element.player

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer

object PlayerUpdateListenerFontRenderer2 : () -> FontRenderer {
    override fun invoke(): FontRenderer = Minecraft.func_71410_x().field_71466_p
}
