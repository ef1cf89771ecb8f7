package com.github.zenvelor.virtualui.client.packet.manager;

import com.github.zenvelor.virtualui.client.gui.overlay.GuiInGameOverlay;
import com.github.zenvelor.virtualui.client.utils.ContainerArrayList;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Containers the server sent: those for the next inventory screen (slot containers), those of
 * the screens opened so far, and the in-game overlay.
 */
public class LocalDataManager {

    @Getter
    private static final ContainerArrayList<ComponentContainer> slotComponentContainers = new ContainerArrayList<>();

    @Getter
    private static final ContainerArrayList<ComponentContainer> commonComponentContainers = new ContainerArrayList<>();

    @Getter
    private static ComponentContainer inGameOverlays;

    /**
     * Null clears the overlay. The overlay is rebuilt at once, so it shows from the next frame.
     */
    public static void setInGameOverlays(ComponentContainer container) {
        inGameOverlays = container;
        GuiInGameOverlay.onResolutionChanged(new ScaledResolution(Minecraft.func_71410_x()));
    }
}
