// Stand-in of Forge's MinecraftForge for Minecraft 1.12.2: only what the mods call.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** A fresh client (net.minecraft.client.main.Main.start) gets a fresh bus. */
    public static EventBus EVENT_BUS = new EventBus();
}
