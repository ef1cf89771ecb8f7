package com.github.zenvelor.virtualui.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.zenvelor.virtualui.client.asm.SimpleClassModifier;
import com.github.zenvelor.virtualui.client.hook.SidebarManager;
import com.github.zenvelor.virtualui.client.packet.manager.LocalDataManager;
import com.github.zenvelor.virtualui.common.packet.Compress;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;
import net.minecraft.network.PacketBuffer;
import net.minecraft.scoreboard.ScoreObjective;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class VirtualUITest {

    private static final String HELLO = container(component("LABEL", "title", 20, 20, 0, 0, "\"label\":\"Hello\""));
    private static final String FIELD = component("TEXT_FIELD", "field", 20, 40, 100, 20, null);

    /** The part keeps what the server sent in static fields, so each test starts a client and clears them. */
    @BeforeEach
    void start() {
        Main.start(VirtualUI.class.getName());
        LocalDataManager.getSlotComponentContainers().clear();
        SidebarManager.clientSidebarList.clear();
        Main.perform(packet("UpdateGameOverlay", "{}"), "render");
    }

    /** The payload the server sends: the PacketTypes name, then the compressed JSON (after a prefix). */
    private static String packet(String type, String json, byte... prefix) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.func_180714_a(type);
        buffer.writeBytes(prefix);
        if (json != null) {
            buffer.func_179250_a(Compress.compress(json));
        }
        return "packet UT|EVENT " + Base64.getEncoder().encodeToString(ByteBufUtil.getBytes(buffer));
    }

    /** The events sent back, as "TYPE JSON", and the other printed lines as they are. */
    private static List<String> decoded(String printed) {
        return printed.lines().map(line -> {
            if (!line.startsWith("sent UT|EVENT ")) {
                return line;
            }
            PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(Base64.getDecoder().decode(line.substring(14))));
            return buffer.func_150789_c(32767) + " " + Compress.decompress(buffer.func_179251_a());
        }).collect(Collectors.toList());
    }

    private static JsonObject event(List<String> lines, String type) {
        String line = lines.stream().filter(it -> it.startsWith(type + " ")).findFirst().orElseThrow(() -> new AssertionError(type + " in " + lines));
        return JsonParser.parseString(line.substring(type.length() + 1)).getAsJsonObject();
    }

    private static String component(String type, String name, int x, int y, int width, int height, String extra) {
        return "{\"type\":\"" + type + "\",\"visible\":true" + (name == null ? "" : ",\"name\":\"" + name + "\"")
                + ",\"componentRenderMeta\":{\"renderScreenPosition\":{\"screenXOffset\":" + x + ",\"screenYOffset\":" + y
                + "},\"textureAttribute\":{\"textureWidthAddition\":" + width + ",\"textureHeightAddition\":" + height + "}}"
                + (extra == null ? "" : "," + extra) + "}";
    }

    private static String container(String... components) {
        return "{\"componentList\":[" + String.join(",", components) + "]}";
    }

    @Test
    void startLeavesTheInventoryAloneWithoutSlotContainers() {
        assertEquals("screen GuiInventory", Main.perform("inventory"));
    }

    @Test
    void openScreenShowsTheContainerAndSendsItsEvent() {
        List<String> out = decoded(Main.perform(packet("OpenScreen", HELLO), "render"));
        assertEquals("screen CommonUIScreen", out.get(0));
        JsonObject label = event(out, "OPEN_SCREEN").getAsJsonArray("screenContainers").get(0).getAsJsonObject()
                .getAsJsonArray("componentList").get(0).getAsJsonObject();
        assertEquals("LABEL Hello", label.get("type").getAsString() + " " + label.get("label").getAsString());
        assertEquals("text \"Hello\" 20,20 #ffffff", out.get(2));
    }

    @Test
    void addContainerShowsItAndRemoveContainerTakesAFreshlyParsedOneAway() {
        String extra = container(component("LABEL", null, 20, 30, 0, 0, "\"label\":\"Extra\""));
        Main.perform(packet("OpenScreen", HELLO), "render");
        assertTrue(Main.perform(packet("AddContainer", extra), "render").contains("text \"Extra\" 20,30"));
        String out = Main.perform(packet("RemoveContainer", extra), "render");
        assertEquals("text \"Hello\" 20,20 #ffffff", out);
    }

    @Test
    void closeScreenClosesTheScreenOpenedBeforeIt() {
        assertTrue(Main.perform(packet("OpenScreen", HELLO), packet("CloseScreen", null), "render").endsWith("screen none"));
    }

    @Test
    void openContainerScreenShowsTheSlotsWhenTheInventoryOpens() {
        String slots = container(component("SLOT", "a", 10, 20, 16, 16, null), component("SLOT", "b", 30, 20, 16, 16, null));
        assertEquals("", Main.perform(packet("OpenContainerScreen", slots, new byte[4]), "render"));
        List<String> out = decoded(Main.perform("inventory", "render"));
        assertEquals("screen SlotUIScreen", out.get(0));
        assertEquals("a", event(out, "OPEN_CONTAINER").getAsJsonArray("openedContainer").get(0).getAsJsonObject()
                .getAsJsonArray("componentList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(List.of("slot 0 135,57", "slot 1 155,57"), out.subList(2, 4));
        out = decoded(Main.perform("key 1 down"));
        event(out, "CLOSE_CONTAINER");
        assertEquals("screen none", out.get(out.size() - 1));
        assertEquals("screen GuiInventory", Main.perform("inventory"));
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void addedContainersDrawEachComponentOnceWithTheTooltipLastAndInsideTheScreen(boolean slots) {
        String base = container(component("LABEL", null, 10, 10, 0, 0, "\"label\":\"Base\""),
                component("PICTURE", "coin", 390, 120, 20, 10, "\"contentHover\":{\"hoverTexts\":[\"Gold coin, worth 100\"]}"));
        String[] open = slots ? new String[] {packet("OpenContainerScreen", base, new byte[4]), "render", "inventory"} : new String[] {packet("OpenScreen", base)};
        Main.perform(open);
        List<String> out = Main.perform(packet("AddContainer", container(component("LABEL", null, 20, 30, 0, 0, "\"label\":\"Extra\""))),
                packet("AddContainer", container()), "render 395 125").lines().collect(Collectors.toList());
        assertEquals(1, out.stream().filter(line -> line.startsWith("text \"Base\"")).count(), out.toString());
        assertTrue(out.contains("text \"Extra\" 20,30 #ffffff"), out.toString());
        assertTrue(out.get(out.size() - 1).startsWith("text \"Gold coin, worth 100\" 265,113"), out.toString());
    }

    @Test
    void clicksFocusTheTextFieldAndKeysTypeIntoIt() {
        Main.perform(packet("OpenScreen", container(FIELD)), "render");
        List<String> out = decoded(Main.perform("mouse 0 down 30 50"));
        assertTrue(event(out, "TEXT_FIELD_FOCUS").get("isFocus").getAsBoolean());
        assertEquals(50, event(out, "MOUSE_EVENT").getAsJsonObject("mouseEventDataModel").get("mouseY").getAsInt());
        out = decoded(Main.perform("key 30 down a", "render"));
        assertEquals("a", event(out, "KEYBOARD_EVENT").getAsJsonObject("inputEntry").get("typedChar").getAsString());
        assertTrue(out.contains("text \"a\" 24,46 #e0e0e0"), out.toString());
        assertFalse(event(decoded(Main.perform("mouse 0 down 5 5")), "TEXT_FIELD_FOCUS").get("isFocus").getAsBoolean());
    }

    @Test
    void eIsHeldBackFromTheInventoryScreenOnlyWhileATextFieldIsFocused() {
        Main.perform(packet("OpenContainerScreen", container(FIELD), new byte[4]), "render", "inventory", "render");
        assertFalse(Main.perform("mouse 0 down 30 50", "key 18 down e").contains("screen none"));
        assertTrue(Main.perform("mouse 0 down 5 5", "key 18 down e").endsWith("screen none"));
    }

    @Test
    void theWheelSendsOnlyTheNamedComponentsUnderTheMouse() {
        Main.perform(packet("OpenScreen", container(component("PICTURE", "under", 100, 50, 20, 20, null),
                component("PICTURE", null, 100, 50, 20, 20, null), component("PICTURE", "away", 200, 50, 20, 20, null))), "render 105 55");
        JsonObject wheel = event(decoded(Main.perform("wheel 120 105 55")), "WHEEL").getAsJsonObject("mouseWheelDataModel");
        assertEquals(120, wheel.get("delta").getAsInt());
        assertEquals(1, wheel.getAsJsonArray("abstractComponents").size());
        assertEquals("under", wheel.getAsJsonArray("abstractComponents").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    void labelsWrapToTheirLineWidthCutToMaxLinesAndCentred() {
        String label = component("LABEL", "l", 50, 20, 0, 0, "\"label\":\"abcdefgh\",\"lineWidth\":12,\"maxLines\":3,\"centered\":true");
        String out = Main.perform(packet("OpenScreen", container(label)), "render");
        assertTrue(out.endsWith("text \"ab\" 44,20 #ffffff\ntext \"cd\" 44,29 #ffffff\ntext \"ef\" 44,38 #ffffff"), out);
    }

    @Test
    void picturesDrawTheirTextureOverTheirArea() {
        String picture = component("PICTURE", "p", 100, 50, 20, 10, null).replace("\"renderScreenPosition\"",
                "\"textureBinder\":{\"type\":\"LOCAL\",\"resourceLocation\":\"minecraft:textures/gui/widgets.png\"},\"renderScreenPosition\"");
        String out = Main.perform(packet("OpenScreen", container(picture)), "render");
        assertTrue(out.endsWith("texture minecraft:textures/gui/widgets.png\nquad 100,50 20x10"), out);
    }

    @Test
    void theOverlayIsDrawnFromTheNextFrameAndAnEmptyOrMissingListClearsIt() {
        String hud = packet("UpdateGameOverlay", container(component("LABEL", "hp", 5, 5, 0, 0, "\"label\":\"HP 20\"")));
        assertEquals("text \"HP 20\" 5,5 #ffffff", Main.perform(hud, "render"));
        assertEquals("", Main.perform(packet("UpdateGameOverlay", "{\"componentList\":[]}"), "render"));
        assertEquals("", Main.perform(hud, packet("UpdateGameOverlay", "{}"), "render"));
    }

    @Test
    void theHudTooltipShowsBesideTheMouseOnlyOverItsComponent() {
        String haste = component("PICTURE", "haste", 100, 50, 20, 10, "\"contentHover\":{\"hoverTexts\":[\"Haste II\",\"0:42\"]}");
        assertTrue(Main.perform(packet("UpdateGameOverlay", container(haste)), "render 110 55").contains("text \"Haste II\" 122,43"));
        assertFalse(Main.perform("render 52 212").contains("Haste II"));
    }

    @Test
    void removeTakesOnlyTheNamedSidebarAwayAndOtherTypesChangeNothing() {
        // what ADD leaves once the offsets are resolved (resolving them is not done here)
        SidebarManager.clientSidebarList.addAll(Arrays.asList(new SidebarManager.ClientSidebar("a", List.of("one"), 0, 0),
                new SidebarManager.ClientSidebar("b", List.of("two", "three"), 0, 0)));
        assertTrue(Main.perform("render").contains("text \"one\""));
        String out = Main.perform(packet("CustomScoreboard", "{\"name\":\"a\",\"sidebarType\":\"REMOVE\"}"),
                packet("CustomScoreboard", "{\"name\":\"b\"}"), "render");
        assertEquals("fill 404,117,426,126 #50000000\ntext \"two\" 406,117 #ffffff\nfill 392,108,426,117 #50000000\ntext \"three\" 394,108 #ffffff", out);
    }

    @Test
    void anUnknownComponentKindOpensNothing() {
        assertEquals("", Main.perform(packet("OpenScreen", container(component("DIAL", "x", 1, 1, 1, 1, null))), "render"));
    }

    @Test
    void theScoreboardSidebarIsSkippedWhileSidebarsAreHeld() throws Exception {
        byte[] bytes = GuiIngame.class.getResourceAsStream("GuiIngame.class").readAllBytes();
        byte[] changed = SimpleClassModifier.transform(GuiIngame.class.getName(), bytes).orElseThrow().export();
        Class<?> type = new ClassLoader(getClass().getClassLoader()) {
            Class<?> define() {
                return defineClass(GuiIngame.class.getName(), changed, 0, changed.length);
            }
        }.define();
        Method sidebar = type.getDeclaredMethod("func_180475_a", ScoreObjective.class, ScaledResolution.class);
        sidebar.setAccessible(true);
        Object gui = type.getDeclaredConstructor().newInstance();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            sidebar.invoke(gui, new ScoreObjective("Kills"), null);
            SidebarManager.clientSidebarList.add(new SidebarManager.ClientSidebar("a", new ArrayList<>(), 0, 0));
            sidebar.invoke(gui, new ScoreObjective("Deaths"), null);
        } finally {
            System.setOut(out);
        }
        assertEquals("scoreboard Kills", printed.toString().trim());
        assertFalse(SimpleClassModifier.transform("net.minecraft.client.gui.Gui", bytes).isPresent());
    }
}
