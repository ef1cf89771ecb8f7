// Stand-in of Minecraft 1.12.2's Minecraft: the one client, its state and its screen.
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public final File field_71412_D;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public WorldClient field_71441_e = new WorldClient();
    public EntityPlayerSP field_71439_g = new EntityPlayerSP(1, "Player", new NetHandlerPlayClient());
    public GuiScreen field_71462_r;
    public RayTraceResult field_71476_x;
    public FontRenderer field_71466_p = new FontRenderer();
    public TextureManager field_71446_o = new TextureManager();
    public GameSettings field_71474_y = new GameSettings();
    public RenderGlobal field_71438_f = new RenderGlobal();
    public GuiIngame field_71456_v = new GuiIngame();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();

    /** A new client on this thread, with the game folder; it becomes the one client. */
    public Minecraft(File gameDir) {
        this.field_71412_D = gameDir;
        field_71441_e.func_73027_a(1, field_71439_g);
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public static long func_71386_F() {
        return System.nanoTime() / 1_000_000L;
    }

    /** On the client thread the task runs at once; from another thread it waits for the next frame or tick. */
    public void func_152344_a(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            scheduledTasks.add(task);
        }
    }

    /** Runs the waiting tasks; a failing one prints its stack trace. */
    public void runScheduledTasks() {
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
            }
        }
    }

    /** GuiOpenEvent may change or cancel the screen; the old one closes, the new one is sized. */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        screen = event.getGui();
        if (old != null && screen != old) {
            old.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != old) {
            Main.print("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        }
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }
}
