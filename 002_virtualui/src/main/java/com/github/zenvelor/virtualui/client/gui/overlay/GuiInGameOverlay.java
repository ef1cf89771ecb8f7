package com.github.zenvelor.virtualui.client.gui.overlay;

import com.github.zenvelor.virtualui.client.gui.screen.OverlayScreen;
import com.github.zenvelor.virtualui.client.hook.SidebarManager;
import com.github.zenvelor.virtualui.client.packet.manager.LocalDataManager;
import com.github.zenvelor.virtualui.common.gui.ComponentContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;

/**
 * Draws server-defined overlay containers and client sidebars on top of the vanilla HUD. Width,
 * height and overlayScreen are static, so every instance shares them.
 */
public class GuiInGameOverlay extends Gui {
    private static int width;
    private static int height;
    private static OverlayScreen overlayScreen;

    /**
     * Records the new size and rebuilds the overlay screen. The screen is replaced only here, when
     * the size changes or new overlay data is set. A null container clears the overlay.
     */
    public static void onResolutionChanged(ScaledResolution scaledResolution) {
        width = scaledResolution.func_78326_a();
        height = scaledResolution.func_78328_b();
        SidebarManager.updateClientModels();
        ComponentContainer inGameOverlays = LocalDataManager.getInGameOverlays();
        if (inGameOverlays == null) {
            overlayScreen = null;
            return;
        }
        overlayScreen = new OverlayScreen(inGameOverlays);
    }

    @SubscribeEvent
    public void onPlayerRenderScoreboard(RenderGameOverlayEvent.Post event) {

        // Runs once per frame, after the whole HUD, rather than once per element.
        if (!(event.getType() == RenderGameOverlayEvent.ElementType.ALL))
            return;

        FontRenderer fontrenderer = Minecraft.func_71410_x().field_71466_p;
        ScaledResolution scaledResolution = event.getResolution();

        // The stored size starts at 0, so the first frame always builds the overlay.
        if (!(width == scaledResolution.func_78326_a())
                || !(height == scaledResolution.func_78328_b()))
            onResolutionChanged(scaledResolution);

        // The window's mouse position, y from the bottom, in the scaled screen's coordinates.
        Minecraft mc = Minecraft.func_71410_x();
        if(overlayScreen != null)
            overlayScreen.drawScreen(Mouse.getX() * width / mc.field_71443_c , height - Mouse.getY() * height / mc.field_71440_d - 1 , 0.0f);

        if (SidebarManager.clientSidebarList.isEmpty())
            return;

        // Iterates over a snapshot array instead of the live list.
        SidebarManager.ClientSidebar[] sidebars = SidebarManager.clientSidebarList.toArray(new SidebarManager.ClientSidebar[0]);
        for (SidebarManager.ClientSidebar sidebar : sidebars)
        {
            // Each sidebar is placed by its own line count; only their X and Y offsets keep them
            // from overlapping. Example: height 240, 3 lines, line step 9 gives sidebarHeight 27
            // and baseY 120 + 9 = 129.
            int sidebarHeight = sidebar.getStrings().size() * fontrenderer.field_78288_b;
            int baseY = scaledResolution.func_78328_b() / 2 + sidebarHeight / 3;
            int lineIndex = 0;
            // each line is drawn right-aligned, stacked upwards from baseY
            for (String line : sidebar.getStrings()) {
                int textWidth = fontrenderer.func_78256_a(line);
                int textX = scaledResolution.func_78326_a() - textWidth - 3 + sidebar.getXOffset();
                ++lineIndex;
                int textY = baseY - lineIndex * fontrenderer.field_78288_b + sidebar.getYOffset();
                // Example: width 320, text width 50, offset 0 gives textX 267 and a background
                // from 265 to 319.
                int rightX = scaledResolution.func_78326_a() - 3 + 2 + sidebar.getXOffset();
                Gui.func_73734_a(textX - 2, textY, rightX, textY + fontrenderer.field_78288_b, 1342177280);
                fontrenderer.func_78276_b(line, textX, textY, 553648127);

            }

        }
    }
}
