/*
 * Keeps a client-side endurance value and draws it as a vertical gauge whenever the current value
 * is below the maximum. setEndurance replaces both values at once; upEndurance and downEndurance
 * set the maximum immediately and move the current value by num in one hundred steps on a shared
 * timer. The overlay handler reads the two static values each frame, so the gauge disappears as
 * soon as the current value reaches the maximum.
 */
package mc.tale_sh.mod.epicofelementmod.events;

import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

import mc.tale_sh.mod.epicofelementmod.EpicOfElementMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FlyEvent {
    public FlyEvent() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    private final static ResourceLocation ENDURANCE_BAR = new ResourceLocation(EpicOfElementMod.MOD_ID, "textures/hud/endurancebar.png");

    /**
     * Daemon timer, so pending steps never keep the JVM alive; its one thread runs the steps of
     * every call in turn.
     */
    private final static Timer ENDURANCE_TIMER = new Timer(true);

    /**
     * Both start at 0, so the gauge stays hidden until a setter makes left lower than max.
     */
    private static double leftEndurance;
    private static double maxEndurance;

    public static void setEndurance(JsonObject json) {
        maxEndurance = json.get("max").getAsDouble();
        leftEndurance = json.get("left").getAsDouble();
    }

    /**
     * Adds num in 100 steps of num/100, 10 ms apart, about one second in all. Example: num 20 adds
     * 0.2 per step. The steps of every call run on one timer thread and are applied on the client
     * thread, so overlapping calls add up.
     */
    public static void upEndurance(JsonObject json) {
        maxEndurance = json.get("max").getAsDouble();
        final double num = json.get("num").getAsDouble();
        ENDURANCE_TIMER.scheduleAtFixedRate(new TimerTask() {
            int i = 0;

            @Override
            public void run() {
                ++i;
                Minecraft.func_71410_x().func_152344_a(() -> leftEndurance += num / 100);
                if (i == 100)
                    cancel();
            }
        }, 10, 10);
    }

    /**
     * Mirror of upEndurance, subtracting num/100 per step; left is not clamped, so it can drop
     * below 0.
     */
    public static void downEndurance(JsonObject json) {
        maxEndurance = json.get("max").getAsDouble();
        final double num = json.get("num").getAsDouble();
        ENDURANCE_TIMER.scheduleAtFixedRate(new TimerTask() {
            int i = 0;

            @Override
            public void run() {
                ++i;
                Minecraft.func_71410_x().func_152344_a(() -> leftEndurance -= num / 100);
                if (i == 100)
                    cancel();
            }
        }, 10, 10);
    }

    @SubscribeEvent
    public void showEnduranceBar(RenderGameOverlayEvent event) {
        // Only the ALL element is skipped; each other element event that reaches this handler
        // queues a draw.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }

        if (leftEndurance < maxEndurance) {
            int width = event.getResolution().func_78326_a();
            int height = event.getResolution().func_78328_b();

            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    Minecraft mc = Minecraft.func_71410_x();
                    mc.field_71446_o.func_110577_a(ENDURANCE_BAR);
                    GlStateManager.func_179094_E();
                    final double scale = 0.4;
                    // A value above 0 in this game setting puts the gauge top-centre, 200 * 0.4 =
                    // 80 from the top; otherwise it sits 40 from the left and 44 above the bottom.
                    if (Minecraft.func_71410_x().field_71474_y.field_74320_O > 0) {
                        GlStateManager.func_179137_b(width / 2 - 95 * scale, 200 * scale, 0);
                    } else {
                        GlStateManager.func_179137_b(100 * scale, height - 110 * scale, 0);
                    }
                    GlStateManager.func_179139_a(scale, scale, scale);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
                    Gui.func_146110_a(0, 0, 53, 31, 35, 109, 170, 170);
                    final double enduranceScale = leftEndurance / maxEndurance;
                    // The 88-high fill shrinks from the top: both the drawn y and the texture v
                    // shift down by 88 * (1 - ratio). Example: left 30 of max 40 gives ratio 0.75,
                    // shift 22 and height 66.
                    Gui.func_146110_a(11, 18 + (int) (88 * (1 - enduranceScale)), 104, 49 + (int) (88 * (1 - enduranceScale)), 13, (int) (88 * enduranceScale), 170, 170);
                    GlStateManager.func_179121_F();
                    mc.field_71446_o.func_110577_a(Gui.field_110324_m);
                }
            });
        }
    }
}
