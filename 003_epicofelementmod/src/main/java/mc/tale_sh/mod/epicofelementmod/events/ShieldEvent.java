/*
 * Draws a horizontal shield bar with a "left/value" label while shield info is set and the first
 * stack of the inventory list checked in showShieldBar holds the required item. setShieldInfo
 * stores the new info, keeps the previous one and starts a timer that advances animIndex;
 * rendering reads animIndex to slide the shown amount from the old left to the new. The static
 * fields are written by setters, the timer thread and the render handler; only setShieldInfo and
 * the timer step lock the class.
 */
package mc.tale_sh.mod.epicofelementmod.events;

import java.awt.Color;
import java.util.Timer;
import java.util.TimerTask;

import mc.tale_sh.mod.epicofelementmod.EpicOfElementMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ShieldEvent {
    public ShieldEvent() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    private final static ResourceLocation SHIELD_BAR = new ResourceLocation(EpicOfElementMod.MOD_ID, "textures/hud/shieldbar.png");
    private final static ResourceLocation SHIELD = new ResourceLocation(EpicOfElementMod.MOD_ID, "textures/hud/shield.png");

    /**
     * Start point of the slide; when null, the slide starts and ends at the new left.
     */
    private static ShieldInfo lastShieldInfo;
    private static ShieldInfo shieldInfo;

    private static Timer timer;
    /**
     * From 0 to 20 during a slide: how far the shown amount has moved from the old left to the
     * new, in twentieths.
     */
    private static int animIndex = -1;

    /**
     * Keeps the previous info so the bar slides from the old left to the new one. animIndex -1
     * means no slide in progress, and a new call restarts any running slide: a step of the slide it
     * replaced leaves the state alone.
     */
    public static synchronized void setShieldInfo(ShieldInfo shieldInfo) {
        if (timer != null) {
            timer.cancel();
            animIndex = -1;
        }
        lastShieldInfo = ShieldEvent.shieldInfo;
        // Each task compares this local copy with the field to tell whether it still belongs to
        // the current slide.
        final Timer slideTimer = timer = new Timer();
        // The first step runs at once and sets the index to 0, then one step every 50 ms; at 1050
        // ms the index passes 20, the timer stops and the new left is shown directly.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                synchronized (ShieldEvent.class) {
                    if (timer != slideTimer) {
                        return;
                    }
                    animIndex++;
                    if (animIndex > 20) {
                        slideTimer.cancel();
                        animIndex = -1;
                    }
                }
            }
        }, 0, 50);
        ShieldEvent.shieldInfo = shieldInfo;
    }

    @SubscribeEvent
    public void showShieldBar(RenderGameOverlayEvent.Pre event) {
        if (event.getType() == RenderGameOverlayEvent.ElementType.HEALTH
            && shieldInfo != null) {
            ItemStack item = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_184439_c.get(0);
            // Without the required item the whole shield display is dropped, and only a later
            // setShieldInfo shows it again.
            if (item.func_190926_b() || item.func_77973_b() != Items.field_185159_cQ) {
                lastShieldInfo = null;
                shieldInfo = null;
                timer.cancel();
                animIndex = -1;
                return;
            }
            int width = event.getResolution().func_78326_a();
            int height = event.getResolution().func_78328_b();

            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    Minecraft mc = Minecraft.func_71410_x();
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179147_l();

                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                            GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

                    GlStateManager.func_179094_E();
                    // Bar origin is 117 left of centre and 60 above the bottom; the 90 by 13 frame
                    // is drawn here.
                    GlStateManager.func_179109_b((width / 2) - (117), height - 60, 0);
                    mc.func_110434_K().func_110577_a(SHIELD_BAR);
                    Gui.func_146110_a(0, 0, 0, 0, 90, 13, 90, 13);
                    mc.func_110434_K().func_110577_a(SHIELD);
                    // Example: old left 40, new left 20 and index 5 give 40 + (20 - 40) * 0.25 =
                    // 35.
                    double lastLeft = (lastShieldInfo == null ? shieldInfo.left : lastShieldInfo.left);
                    double left = (animIndex == -1 ? shieldInfo.left : lastLeft + (shieldInfo.left - lastLeft) * (animIndex / 20.0));
                    // The fill is 70 wide at a full shield: left 35 of value 70 draws 35.
                    Gui.func_146110_a(15, 5, 0, 0, (int) ((70 * left) / shieldInfo.value), 6, 70, 6);

                    GlStateManager.func_179121_F();

                    GlStateManager.func_179094_E();
                    // The label is centred 45 right of the bar origin, 10 above it, and shows the
                    // interpolated left truncated to an int.
                    GlStateManager.func_179109_b((width / 2 - 117) + 45, height - 70, 0);
                    String text = ((int) left) + "/" + ((int) shieldInfo.value);
                    // Shifting x by minus half the text width centres the label on that point.
                    mc.field_71466_p.func_78276_b(text, -mc.field_71466_p.func_78256_a(text) / 2, 0, Color.white.getRGB());
                    GlStateManager.func_179121_F();

                    GlStateManager.func_179121_F();
                    mc.func_110434_K().func_110577_a(Gui.field_110324_m);
                }
            });
        }
    }

    /**
     * Holder read directly by the renderer: value is the full shield and left the current amount,
     * whose ratio sets the fill.
     */
    public static class ShieldInfo {
        private double value;
        private double left;
        private double recovery;

        public ShieldInfo(double value, double left, double recovery) {
            this.value = value;
            this.left = left;
            this.recovery = recovery;
        }
    }
}
