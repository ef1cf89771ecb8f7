/*
 * Reports left and right mouse presses and releases to the server as JSON commands, and draws two
 * timed progress bars described by JSON handed to its static setters. At most one fire bar and one
 * block-action bar exist at a time, held in static fields. A bar ends when its time runs out at
 * the end of a render tick, when the button recorded in its action is released, or when the
 * crosshair leaves its block; only the last case also sends StopFire or StopBlockAction. While a
 * bar exists, the overlay draws a fill that grows with elapsed time, and the world render pass
 * calls the world renderer with the current ray-trace result.
 */
package mc.tale_sh.mod.epicofelementmod.events;

import com.google.gson.JsonObject;

import mc.tale_sh.mod.epicofelementmod.EpicOfElementMod;
import mc.tale_sh.mod.epicofelementmod.message.JsonMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

public class AttackEvent {
    /**
     * Creating the object is enough to subscribe it; the constructor registers it on the Forge
     * event bus.
     */
    public AttackEvent() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onMouseInput(InputEvent.MouseInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Button 0 is the left button and 1 the right; getEventButtonState is true on press and
        // false on release, and -1 means a movement event with no button.
        if (Mouse.getEventButton() == 0) {
            JsonObject json = new JsonObject();
            if (Mouse.getEventButtonState()) {
                // A press is reported only when the crosshair is on a block; a press on air or an
                // entity sends nothing.
                if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
                    if (mc.field_71476_x.func_178782_a() != null) {
                        BlockPos blockpos = mc.field_71476_x.func_178782_a();
                        json.addProperty("cmd", "LeftPress");
                        json.addProperty("x", blockpos.func_177958_n());
                        json.addProperty("y", blockpos.func_177956_o());
                        json.addProperty("z", blockpos.func_177952_p());
                        // Example: a left press on the block at (10, 64, -3) sends
                        // {"cmd":"LeftPress","x":10,"y":64,"z":-3}.
                        EpicOfElementMod.getNetwork().sendToServer(new JsonMessage(json.toString()));
                    }
                }
            } else {
                // A release is sent every time, with no position, even if the matching press was
                // never reported.
                json.addProperty("cmd", "LeftRelease");
                EpicOfElementMod.getNetwork().sendToServer(new JsonMessage(json.toString()));
                // Only a bar whose action is LEFT_PRESS is dropped, so a bar tied to the right
                // button survives a left release.
                if (fireProgressBar != null && fireProgressBar.action == Action.LEFT_PRESS)
                    fireProgressBar = null;
                if (blockActionProgressBar != null && blockActionProgressBar.action == Action.LEFT_PRESS)
                    blockActionProgressBar = null;
            }
        } else if (Mouse.getEventButton() == 1) {
            JsonObject json = new JsonObject();
            if (Mouse.getEventButtonState()) {
                if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
                    if (mc.field_71476_x.func_178782_a() != null) {
                        BlockPos blockpos = mc.field_71476_x.func_178782_a();
                        json.addProperty("cmd", "RightPress");
                        json.addProperty("x", blockpos.func_177958_n());
                        json.addProperty("y", blockpos.func_177956_o());
                        json.addProperty("z", blockpos.func_177952_p());
                        EpicOfElementMod.getNetwork().sendToServer(new JsonMessage(json.toString()));
                    }
                }
            } else {
                json.addProperty("cmd", "RightRelease");
                EpicOfElementMod.getNetwork().sendToServer(new JsonMessage(json.toString()));
                // Same rule as the left release, applied to RIGHT_PRESS bars.
                if (fireProgressBar != null && fireProgressBar.action == Action.RIGHT_PRESS)
                    fireProgressBar = null;
                if (blockActionProgressBar != null && blockActionProgressBar.action == Action.RIGHT_PRESS)
                    blockActionProgressBar = null;
            }
        } else if (Mouse.getEventButton() == -1) {
            // On movement, each bar is cleared locally as soon as its block is no longer targeted.
            if (fireProgressBar != null && blockMove(fireProgressBar)) {
                fireProgressBar = null;
                // Unlike a timeout or a release, a move off the block also tells the server to
                // stop.
                JsonObject json = new JsonObject();
                json.addProperty("cmd", "StopFire");
                EpicOfElementMod.getNetwork().sendToServer(new JsonMessage(json.toString()));
            }
            if (blockActionProgressBar != null && blockMove(blockActionProgressBar)) {
                blockActionProgressBar = null;
                JsonObject json = new JsonObject();
                json.addProperty("cmd", "StopBlockAction");
                EpicOfElementMod.getNetwork().sendToServer(new JsonMessage(json.toString()));
            }
        }
    }

    /**
     * Returns false only when a block is targeted and its position equals the bar's; no target, a
     * non-block target or any other block returns true.
     */
    public boolean blockMove(ProgressBar progressBar) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
            if (mc.field_71476_x.func_178782_a() != null) {
                BlockPos blockpos = mc.field_71476_x.func_178782_a();
                if (progressBar.pos.equals(blockpos))
                    return false;
            }
        }

        return true;
    }

    /**
     * One timed bar: pos is its block, start the client clock in milliseconds at creation, time
     * its length in seconds, and action the button that may cancel it on release.
     */
    public static class ProgressBar {
        public BlockPos pos;
        public long start;
        public double time;
        public Action action;

        public ProgressBar(int x, int y, int z, double time, Action action) {
            this.pos = new BlockPos(x, y, z);
            this.start = Minecraft.func_71386_F();
            this.time = time;
            this.action = action;
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.RenderTickEvent e) {
        if (e.phase == TickEvent.Phase.END) {
            // Example: start 5000 and time 1.5 expire once the clock reaches 6500.
            if (fireProgressBar != null && fireProgressBar.start + fireProgressBar.time * 1000 <= Minecraft.func_71386_F()) {
                fireProgressBar = null;
            }
            if (blockActionProgressBar != null && blockActionProgressBar.start + blockActionProgressBar.time * 1000 <= Minecraft.func_71386_F()) {
                blockActionProgressBar = null;
            }
        }
    }

    private final static ResourceLocation FIRE_PROGRESS_BAR = new ResourceLocation(EpicOfElementMod.MOD_ID, "textures/hud/fireprogressbar.png");
    private static ProgressBar fireProgressBar;

    /**
     * Expects integer x, y and z, a numeric time in seconds, and action as an Action ordinal from
     * 0 to 3; a missing key fails on get, an out-of-range ordinal throws
     * ArrayIndexOutOfBoundsException. Replaces any current fire bar.
     */
    public static void setFireProgressBar(JsonObject json) {
        fireProgressBar = new ProgressBar(json.get("x").getAsInt(), json.get("y").getAsInt(), json.get("z").getAsInt(),
                json.get("time").getAsDouble(), Action.values()[json.get("action").getAsInt()]);
    }

    private final static ResourceLocation BLOCK_ACTION_PROGRESS = new ResourceLocation(EpicOfElementMod.MOD_ID, "textures/hud/blockaction.png");
    private final static ResourceLocation BLOCK_ACTION_PROGRESS_BAR = new ResourceLocation(EpicOfElementMod.MOD_ID, "textures/hud/blockactionbar.png");
    private static ProgressBar blockActionProgressBar;

    /**
     * Same JSON fields as setFireProgressBar; replaces any current block-action bar.
     */
    public static void setBlockActionGetting(JsonObject json) {
        blockActionProgressBar = new ProgressBar(json.get("x").getAsInt(), json.get("y").getAsInt(), json.get("z").getAsInt(),
                json.get("time").getAsDouble(), Action.values()[json.get("action").getAsInt()]);
    }

    /**
     * Clears the bar locally without sending StopBlockAction.
     */
    public static void stopBlockActionGetting() {
        blockActionProgressBar = null;
    }

    @SubscribeEvent
    public void showBlockActionBar(RenderGameOverlayEvent.Pre event) {
        // Hooked on the health element's pre event; the fire bar takes precedence, so the
        // block-action bar is drawn only when no fire bar exists.
        if (event.getType() == RenderGameOverlayEvent.ElementType.HEALTH) {
            int width = event.getResolution().func_78326_a();
            int height = event.getResolution().func_78328_b();
            if (fireProgressBar != null) {
                // The drawing is queued as a client task, with width and height captured now from
                // the event's resolution.
                Minecraft.func_71410_x().func_152344_a(new Runnable() {
                    @Override
                    public void run() {
                        Minecraft mc = Minecraft.func_71410_x();
                        mc.field_71446_o.func_110577_a(FIRE_PROGRESS_BAR);
                        GlStateManager.func_179094_E();
                        final double scale = 0.5;
                        // At scale 0.5 this centres a 190-unit-wide area: on a 400-wide screen x
                        // is 200 - 47.5 = 152.5, and y is 100 above the bottom.
                        GlStateManager.func_179137_b(width / 2 - 95 * scale, height - 200 * scale, 0);
                        GlStateManager.func_179139_a(scale, scale, scale);
                        GlStateManager.func_179147_l();
                        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
                        Gui.func_146110_a(0, 0, 7, 9, 189, 35, 202, 122);
                        // The fill grows from 0 to 187 over the bar's time; example: 1500 ms into
                        // a 3-second bar gives 187 * 1500 / 3000 = 93.
                        Gui.func_146110_a(1, 3, 8, 53, (int) (187 * (Minecraft.func_71386_F() - fireProgressBar.start) / (fireProgressBar.time * 1000)), 29, 202, 122);
                        Gui.func_146110_a(10, 6, 12, 91, 15, 25, 202, 122);
                        GlStateManager.func_179121_F();
                        // Rebinds Gui's shared texture so later HUD drawing does not use the bar
                        // texture.
                        mc.field_71446_o.func_110577_a(Gui.field_110324_m);
                    }
                });
            } else if (blockActionProgressBar != null) {
                Minecraft.func_71410_x().func_152344_a(new Runnable() {
                    @Override
                    public void run() {
                        Minecraft mc = Minecraft.func_71410_x();
                        GlStateManager.func_179094_E();
                        final double scale = 0.5;
                        // The block-action frame is 320 wide, so at scale 0.5 the offset 160 * 0.5
                        // = 80 centres it.
                        GlStateManager.func_179137_b(width / 2 - 160 * scale, height - 200 * scale, 0);
                        GlStateManager.func_179139_a(scale, scale, scale);
                        GlStateManager.func_179147_l();
                        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
                        mc.field_71446_o.func_110577_a(BLOCK_ACTION_PROGRESS);
                        Gui.func_146110_a(0, 0, 80, 76, 320, 11, 511, 185);
                        mc.field_71446_o.func_110577_a(BLOCK_ACTION_PROGRESS_BAR);
                        // The fill spans up to 314 of the 320-wide frame, inset 3 on each side; 1
                        // second into a 2-second bar gives 157.
                        Gui.func_146110_a(3, 3, 83, 79, (int) (314 * (Minecraft.func_71386_F() - blockActionProgressBar.start) / (blockActionProgressBar.time * 1000)), 5, 511, 185);
                        GlStateManager.func_179121_F();
                        mc.field_71446_o.func_110577_a(Gui.field_110324_m);

                    }
                });
            }
        }
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent e) {
        // Runs each frame while either bar exists, passing the player, the current ray-trace
        // result and the frame's partial ticks to the world renderer.
        if (fireProgressBar != null || blockActionProgressBar != null) {
            Minecraft.func_71410_x().field_71438_f.func_72731_b(Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71476_x, 0, e.getPartialTicks());
        }
    }

    /**
     * Setters map the JSON action number by position, so reordering these constants changes what
     * each number means.
     */
    public enum Action {
        LEFT_PRESS,
        LEFT_RELEASE,
        RIGHT_PRESS,
        RIGHT_RELEASE
    }
}
