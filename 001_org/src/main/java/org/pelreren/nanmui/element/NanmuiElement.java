/*
 * Forge entry point for the part. At initialization it registers the mouse-unlock key binding and
 * subscribes MouseUnlockKeyboard to the event bus, so its client-tick handler runs. It then starts
 * BedrockCentral's file-scanning thread and BossbarCentral's boss-bar thread.
 */
package org.pelreren.nanmui.element;

import org.pelreren.nanmui.element.blockbuster.BedrockCentral;
import org.pelreren.nanmui.element.bossbar.BossbarCentral;
import org.pelreren.nanmui.element.keybindings.processor.MouseUnlockKeyboard;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = NanmuiElement.MOD_ID, name = NanmuiElement.MOD_NAME, version = NanmuiElement.VERSION)
public class NanmuiElement {

    public static final String MOD_ID = "nanmui_element";
    public static final String MOD_NAME = "NanmuiElement";
    public static final String VERSION = "1.0";

    @Mod.Instance(MOD_ID)
    public static NanmuiElement INSTANCE;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ClientRegistry.registerKeyBinding(MouseUnlockKeyboard.INSTANCE.getKeyBinding());
        MinecraftForge.EVENT_BUS.register(MouseUnlockKeyboard.INSTANCE);
        // Each call to onLoadAndStart or start spawns a new looping thread, so running init twice
        // would run two of each.
        BedrockCentral.INSTANCE.onLoadAndStart();
        BossbarCentral.INSTANCE.start();
    }

}
