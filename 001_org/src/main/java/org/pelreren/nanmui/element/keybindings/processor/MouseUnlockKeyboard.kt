package org.pelreren.nanmui.element.keybindings.processor

import net.minecraft.client.Minecraft
import net.minecraft.client.settings.KeyBinding
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import org.lwjgl.input.Keyboard

/**
 * The mouse-unlock key: while it is held, MouseUnlockKeyboardProcessor1 is the open screen, so the
 * cursor is free.
 */
object MouseUnlockKeyboard {
    val keyBinding = KeyBinding("key.nanmui_element.mouse_unlock", Keyboard.KEY_LMENU, "key.categories.nanmui_element")

    fun isDownState(): Boolean = keyBinding.func_151470_d()

    /** Gives back the exception, for the caller to throw. */
    fun passOn(e: Throwable): Throwable = e

    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        val mc = Minecraft.func_71410_x()
        if (isDownState()) {
            if (mc.field_71462_r == null) mc.func_147108_a(MouseUnlockKeyboardProcessor1())
        } else if (mc.field_71462_r is MouseUnlockKeyboardProcessor1) {
            mc.func_147108_a(null)
        }
    }
}
