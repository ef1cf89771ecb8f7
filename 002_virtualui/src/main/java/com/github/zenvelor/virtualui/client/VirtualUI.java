/*
 * Client entry point. It opens an event-driven channel on IPacketOut.CHANNEL and routes each
 * incoming payload to a fresh IPacketIn chosen by the payload's leading name. It registers
 * GuiInGameOverlay for in-game drawing, and swaps the inventory screen for a SlotUIScreen while
 * LocalDataManager holds slot containers. The DownloadTextureManager is built on first request and
 * then reused.
 */
package com.github.zenvelor.virtualui.client;

import com.github.zenvelor.virtualui.client.gui.overlay.GuiInGameOverlay;
import com.github.zenvelor.virtualui.client.gui.screen.SlotUIScreen;
import com.github.zenvelor.virtualui.client.packet.IPacketIn;
import com.github.zenvelor.virtualui.client.packet.IPacketOut;
import com.github.zenvelor.virtualui.client.packet.in.PacketInAddContainer;
import com.github.zenvelor.virtualui.client.packet.in.PacketInCloseScreen;
import com.github.zenvelor.virtualui.client.packet.in.PacketInOpenContainerScreen;
import com.github.zenvelor.virtualui.client.packet.in.PacketInOpenScreen;
import com.github.zenvelor.virtualui.client.packet.in.PacketInRecvTexture;
import com.github.zenvelor.virtualui.client.packet.in.PacketInRemoveContainer;
import com.github.zenvelor.virtualui.client.packet.in.PacketInSetOverlays;
import com.github.zenvelor.virtualui.client.packet.in.PacketUpdateOverlayListContent;
import com.github.zenvelor.virtualui.client.packet.manager.LocalDataManager;
import com.github.zenvelor.virtualui.client.texture.DownloadTextureManager;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;
import com.github.zenvelor.virtualui.common.packet.PacketTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

@Mod(modid = VirtualUI.MOD_ID, name = VirtualUI.MOD_NAME, version = VirtualUI.VERSION)
public class VirtualUI {

    public static final String MOD_ID = "virtualui";
    public static final String MOD_NAME = "VirtualUI";
    public static final String VERSION = "1.0";

    @Mod.Instance(MOD_ID)
    public static VirtualUI INSTANCE;

    /**
     * Null until getDownloadTextureManager first runs.
     */
    private DownloadTextureManager downloadTextureManager;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Incoming packets use the same channel name as outgoing ones. Registering on the channel
        // is what delivers onClientCustomPacket.
        final FMLEventChannel channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(IPacketOut.CHANNEL);
        channel.register(this);
        MinecraftForge.EVENT_BUS.register(new GuiInGameOverlay());
        // This second registration, on the main bus, is what delivers GuiOpenEvent to onGuiOpen.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * The payload starts with the name of its PacketTypes constant; the rest is that handler's. A
     * handler is created when its packet comes, so a handler's class loads only then.
     */
    @SubscribeEvent
    public void onClientCustomPacket(FMLNetworkEvent.ClientCustomPacketEvent event) {
        final PacketBuffer packetBuffer = event.getPacket().payload();
        // The name is read with a 32767-character limit. valueOf throws IllegalArgumentException
        // for a name with no constant, so that payload reaches no handler. Two names differ from
        // their classes: CustomScoreboard goes to PacketUpdateOverlayListContent, and
        // UpdateGameOverlay goes to PacketInSetOverlays. A switch expression without a default
        // must name every constant, so a new PacketTypes constant needs a case here before the
        // code compiles.
        final IPacketIn handler = switch (PacketTypes.valueOf(packetBuffer.func_150789_c(32767))) {
            case AddContainer -> new PacketInAddContainer();
            case CloseScreen -> new PacketInCloseScreen();
            case OpenContainerScreen -> new PacketInOpenContainerScreen();
            case OpenScreen -> new PacketInOpenScreen();
            case RecvTexture -> new PacketInRecvTexture();
            case RemoveContainer -> new PacketInRemoveContainer();
            case CustomScoreboard -> new PacketUpdateOverlayListContent();
            case UpdateGameOverlay -> new PacketInSetOverlays();
        };
        // The buffer is already past the name, so the handler reads only its own fields.
        handler.readPacket(packetBuffer);
    }

    /**
     * The next inventory shows as a SlotUIScreen of the stored slot containers, which it uses up.
     */
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // Only a GuiInventory is replaced, and only while containers are stored. Any other screen,
        // or an empty store, leaves the event as it is.
        if (event.getGui() instanceof GuiInventory && !LocalDataManager.getSlotComponentContainers().isEmpty()) {
            event.setGui(new SlotUIScreen(Minecraft.func_71410_x().field_71439_g,
                    LocalDataManager.getSlotComponentContainers().toArray(new ComponentContainer[0])));
            LocalDataManager.getSlotComponentContainers().clear();
        }
    }

    /**
     * Made on first use, so the texture store loads only when a texture needs it.
     */
    public DownloadTextureManager getDownloadTextureManager() {
        if (downloadTextureManager == null) {
            // init's result is what gets stored, so init must return the manager.
            downloadTextureManager = new DownloadTextureManager().init();
        }
        return downloadTextureManager;
    }
}
