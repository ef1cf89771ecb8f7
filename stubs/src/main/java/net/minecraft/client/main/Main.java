// Stand-in of Minecraft 1.12.2's client start (with Forge loading the mods): plays the client from
// host-action lines and prints what happens, one line each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
    private static final List<String> PRINTED = new ArrayList<>();
    /** Server packets are handled off the client thread, as on the host's network thread. */
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Netty Client IO");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Reads host-action lines from standard input, unlike Minecraft's Main, which parses launch
     * options and runs the game loop.
     */
    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            perform(line);
        }
        System.exit(0);
    }

    /** A fresh client on this thread, with the mods created and started as Forge does. */
    public static void start(String... modClassNames) {
        if (System.getProperty("log4j.provider") == null) {
            System.setProperty("log4j.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider");
        }
        MinecraftForge.EVENT_BUS = new EventBus();
        NetworkRegistry.INSTANCE = new NetworkRegistry();
        GlStateManager.reset();
        Mouse.create();
        Keyboard.create();
        new Minecraft(new File(System.getProperty("host.gameDir", ".")));
        List<Object> mods = new ArrayList<>();
        for (String name : modClassNames) {
            try {
                Class<?> type = Class.forName(name);
                Object mod = NetworkRegistry.create(type);
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, mod);
                    }
                }
                mods.add(mod);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                e.printStackTrace();
            }
        }
        // Only these three lifecycle events reach the mods, each to all mods before the next;
        // Forge sends others too, such as construction and load-complete.
        for (Object mod : mods) {
            handle(mod, new FMLPreInitializationEvent(mod.getClass().getAnnotation(Mod.class).modid()));
        }
        for (Object mod : mods) {
            handle(mod, new FMLInitializationEvent());
        }
        for (Object mod : mods) {
            handle(mod, new FMLPostInitializationEvent());
        }
    }

    private static void handle(Object mod, Object event) {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.setAccessible(true);
                    method.invoke(mod, event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Performs the host-action lines; returns what was printed meanwhile, one line each. */
    public static String perform(String... lines) {
        synchronized (PRINTED) {
            PRINTED.clear();
        }
        for (String line : lines) {
            try {
                act(line.trim().split("\\s+"));
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        synchronized (PRINTED) {
            String printed = String.join("\n", PRINTED);
            PRINTED.clear();
            return printed;
        }
    }

    /** What the host shows or sends, one line. */
    public static void print(String line) {
        synchronized (PRINTED) {
            PRINTED.add(line);
            System.out.println(line);
        }
    }

    private static void act(String[] a) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        switch (a[0]) {
            case "":
                break;
            case "packet":
                byte[] payload = Base64.getDecoder().decode(a.length > 2 ? a[2] : "");
                try {
                    NETWORK.submit(() -> NetworkRegistry.INSTANCE.receive(a[1], payload)).get();
                } catch (ExecutionException e) {
                    e.getCause().printStackTrace();
                }
                break;
            case "render":
                if (a.length > 2) {
                    Mouse.setCursorPosition(Integer.parseInt(a[1]) * 2, mc.field_71440_d - Integer.parseInt(a[2]) * 2 - 1);
                }
                render(mc);
                break;
            case "tick":
                mc.runScheduledTasks();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                break;
            case "mouse":
                mouse(mc, Integer.parseInt(a[1]), a[2].equals("down"), 0, a, 3);
                break;
            case "move":
                mouse(mc, -1, false, 0, a, 1);
                break;
            case "wheel":
                mouse(mc, -1, false, Integer.parseInt(a[1]), a, 2);
                break;
            case "key":
                Keyboard.event(Integer.parseInt(a[1]), a.length > 3 ? a[3].charAt(0) : 0, a[2].equals("down"));
                if (mc.field_71462_r != null) {
                    mc.field_71462_r.func_146282_l();
                } else {
                    MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                }
                break;
            case "aim":
                mc.field_71476_x = a[1].equals("none") ? null : new RayTraceResult(RayTraceResult.Type.BLOCK,
                        new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                break;
            case "offhand":
                mc.field_71439_g.field_71071_by.field_184439_c.set(0, a[1].equals("empty") ? ItemStack.field_190927_a : new ItemStack(item(a[1])));
                break;
            case "inventory":
                mc.func_147108_a(new GuiInventory(mc.field_71439_g));
                break;
            case "entity":
                int id = Integer.parseInt(a[1]);
                mc.field_71441_e.func_73027_a(id, new EntityLivingBase(id, a[2], Float.parseFloat(a[3]), Float.parseFloat(a[4]),
                        a.length > 5 && a[5].equals("boss")));
                break;
            case "size":
                mc.field_71443_c = Integer.parseInt(a[1]) * 2;
                mc.field_71440_d = Integer.parseInt(a[2]) * 2;
                if (mc.field_71462_r != null) {
                    mc.field_71462_r.func_146280_a(mc, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                }
                break;
            case "wait":
                Thread.sleep(Long.parseLong(a[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown host action: " + String.join(" ", a));
        }
    }

    /** One frame: waiting tasks, the HUD's overlay events, the screen, the world's last pass. */
    private static void render(Minecraft mc) throws Exception {
        mc.runScheduledTasks();
        EventBus bus = MinecraftForge.EVENT_BUS;
        // Always 0 here; Minecraft passes the fraction of the current tick already elapsed.
        float partialTicks = 0;
        bus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        ScaledResolution resolution = new ScaledResolution(mc);
        if (!bus.post(new RenderGameOverlayEvent.Pre(partialTicks, resolution, ElementType.ALL))) {
            for (ElementType type : ElementType.values()) {
                if (type != ElementType.ALL && !bus.post(new RenderGameOverlayEvent.Pre(partialTicks, resolution, type))) {
                    bus.post(new RenderGameOverlayEvent.Post(partialTicks, resolution, type));
                }
            }
            bus.post(new RenderGameOverlayEvent.Post(partialTicks, resolution, ElementType.ALL));
        }
        if (mc.field_71462_r != null) {
            int x = Mouse.getX() * resolution.func_78326_a() / mc.field_71443_c;
            int y = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / mc.field_71440_d - 1;
            mc.field_71462_r.func_73863_a(x, y, partialTicks);
        }
        // Posted after the HUD and screen; Minecraft fires it at the end of the world pass, before
        // either is drawn.
        bus.post(new RenderWorldLastEvent(partialTicks));
        bus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
    }

    /** A mouse event at X Y (scaled, from the top left; else where the mouse is), to the screen or the game. */
    private static void mouse(Minecraft mc, int button, boolean down, int wheel, String[] a, int at) throws Exception {
        int x = a.length > at + 1 ? Integer.parseInt(a[at]) * 2 : Mouse.getX();
        int y = a.length > at + 1 ? mc.field_71440_d - Integer.parseInt(a[at + 1]) * 2 - 1 : Mouse.getY();
        Mouse.event(button, down, wheel, x, y);
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_146274_d();
        } else {
            MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
        }
    }

    /** The item of that registry name; a name the stand-in does not know yet becomes a new item. */
    private static Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) {
            item = new Item().setRegistryName(name);
            ForgeRegistries.ITEMS.register(item);
        }
        return item;
    }
}
