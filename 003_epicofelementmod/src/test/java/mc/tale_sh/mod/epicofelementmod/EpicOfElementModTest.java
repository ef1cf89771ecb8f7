package mc.tale_sh.mod.epicofelementmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;

import mc.tale_sh.mod.epicofelementmod.gui.GuiFinish;
import mc.tale_sh.mod.epicofelementmod.message.JsonMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EpicOfElementModTest {

    private static final String SHIELD_BAR = "texture epicofelementmod:textures/hud/shieldbar.png";
    private static final String FIRE_BAR = "texture epicofelementmod:textures/hud/fireprogressbar.png";
    private static final String BLOCK_BAR = "texture epicofelementmod:textures/hud/blockaction.png";
    private static final String ENDURANCE_BAR = "texture epicofelementmod:textures/hud/endurancebar.png";

    /** The mod keeps its bars in static fields, so each test starts a client and clears them. */
    @BeforeEach
    void start() {
        Main.start(EpicOfElementMod.class.getName());
        Main.perform(packet("{\"cmd\":\"SetEndurance\",\"max\":0,\"left\":0}"), packet("{\"cmd\":\"StopBlockAction\"}"),
                "move", "offhand empty", "render");
    }

    private static String payload(String json) {
        byte[] bytes = ("*" + json).getBytes(StandardCharsets.UTF_8); // '*' is discriminator 42
        return "epicofelementmod " + Base64.getEncoder().encodeToString(bytes);
    }

    private static String packet(String json) {
        return "packet " + payload(json);
    }

    private static String sent(String json) {
        return "sent " + payload(json);
    }

    private static String drug(int x, double time, int action) {
        return packet("{\"cmd\":\"TakeDrug\",\"x\":" + x + ",\"y\":64,\"z\":2,\"time\":" + time + ",\"action\":" + action + "}");
    }

    private static String blockAction(int x, double time, int action) {
        return packet("{\"cmd\":\"TakeBlockAction\",\"x\":" + x + ",\"y\":64,\"z\":2,\"time\":" + time + ",\"action\":" + action + "}");
    }

    @Test
    void startRegistersTheThreeHandlersAndChannel42() {
        String out = Main.perform("offhand minecraft:shield", "aim 1 64 2", drug(1, 5, 0),
                packet("{\"cmd\":\"SetEndurance\",\"max\":10,\"left\":5}"),
                packet("{\"cmd\":\"ShieldInfo\",\"Value\":10,\"Left\":5,\"Recovery\":1}"), "render");
        assertTrue(out.contains(FIRE_BAR) && out.contains(ENDURANCE_BAR) && out.contains(SHIELD_BAR), out);
    }

    @Test
    void blockClicksSendPressesOnBlocksAndAlwaysReleases() {
        assertEquals(sent("{\"cmd\":\"LeftRelease\"}"), Main.perform("mouse 0 down", "mouse 0 up"));
        assertEquals(sent("{\"cmd\":\"RightPress\",\"x\":1,\"y\":64,\"z\":2}"), Main.perform("aim 1 64 2", "mouse 1 down"));
    }

    @Test
    void fireBarFillsWithElapsedTime() {
        Main.perform("aim 1 64 2", drug(1, 1, 0), "render");
        String out = Main.perform("wait 500", "render");
        // 187 * 500 / 1000 = 93 texture pixels, drawn at scale 0.5 from x 166
        assertTrue(out.matches("(?s)" + FIRE_BAR + "\nrect 166,140 94x18 uv 7,9 of 202x122\nrect 166,142 (4[5-9]|5\\d)x14 uv 8,53 of 202x122\n.*"), out);
    }

    @Test
    void blockActionBarShowsUntilTheServerStopsIt() {
        assertTrue(Main.perform(blockAction(1, 5, 0), "render").contains(BLOCK_BAR));
        assertFalse(Main.perform(packet("{\"cmd\":\"StopBlockAction\"}"), "render", "render").contains(BLOCK_BAR));
    }

    @Test
    void enduranceBarShowsWhileLeftIsBelowMax() {
        assertTrue(Main.perform(packet("{\"cmd\":\"SetEndurance\",\"max\":60,\"left\":30}"), "render")
                .contains("rect 44,221 6x17 uv 104,93 of 170x170"));
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        Main.perform(packet("{\"cmd\":\"DownEndurance\",\"max\":60,\"num\":30}"), "tick", "wait 1200");
        assertTrue(threads.containsAll(Thread.getAllStackTraces().keySet()), "a change leaves no thread behind");
        assertTrue(Main.perform("render").contains("rect 44,238 6x0 uv 104,137 of 170x170"));
        assertEquals("", Main.perform(packet("{\"cmd\":\"SetEndurance\",\"max\":60,\"left\":60}"), "render"));
    }

    @Test
    void shieldBarSlidesToTheNewValueAndClearsWithoutAShield() {
        String shield = "{\"cmd\":\"ShieldInfo\",\"Value\":100,\"Left\":%d,\"Recovery\":1}";
        String out = Main.perform("offhand minecraft:shield", packet(String.format(shield, 30)), "render");
        assertEquals(SHIELD_BAR + "\nrect 96,180 90x13 uv 0,0 of 90x13\n"
                + "texture epicofelementmod:textures/hud/shield.png\nrect 111,185 21x6 uv 0,0 of 70x6\n"
                + "text \"30/100\" 123,170 #ffffff\ntexture minecraft:textures/gui/icons.png", out);
        Main.perform(packet(String.format(shield, 80)), "tick", "wait 500");
        assertTrue(Main.perform("render").matches("(?s).*text \"[4-7]\\d/100\".*"));
        assertTrue(Main.perform("wait 700", "render").contains("text \"80/100\""));
        assertEquals("", Main.perform("offhand empty", "render", "offhand minecraft:shield", "render"));
    }

    @Test
    void finishDungeonOpensTheScoreScreenTwoSecondsLater() {
        String out = Main.perform(packet("{\"cmd\":\"FinishDungeon\",\"info\":[{\"name\":\"Alice\",\"class\":\"Mage\","
                + "\"damage\":1500,\"take\":20,\"heal\":0,\"kill\":3}]}"), "tick", "wait 1700");
        assertEquals("", out);
        assertEquals("", Main.perform("wait 500"));
        assertEquals("screen GuiFinish", Main.perform("tick")); // opened on the client thread
        out = Main.perform("render");
        assertTrue(out.contains("text \"Alice\" 103,79 #ffff00\ntext \"Mage\" 144,79 #ffff00\n"
                + "text \"1.5K\" 182,79 #ffff00\ntext \"20\" 226,79 #ffff00"), out);
    }

    @Test
    void selectionBoxIsDrawnWhileABarIsActive() {
        assertEquals("", Main.perform("aim 1 64 2", "render"));
        assertTrue(Main.perform(blockAction(1, 5, 0), "render").endsWith("selection 1,64,2"));
    }

    @Test
    void aReleaseClearsOnlyTheBarOfItsOwnButton() {
        Main.perform(drug(1, 5, 2), blockAction(1, 5, 0), "tick");
        assertTrue(Main.perform("mouse 0 up", "render").contains(FIRE_BAR));
        String out = Main.perform(blockAction(1, 5, 0), "tick", "mouse 1 up", "render");
        assertTrue(out.contains(BLOCK_BAR) && !out.contains(FIRE_BAR), out);
    }

    @Test
    void leavingTheBlockEndsBothBarsOnce() {
        assertEquals("", Main.perform("aim 1 64 2", drug(1, 5, 0), blockAction(1, 5, 0), "tick", "move"));
        String stop = sent("{\"cmd\":\"StopBlockAction\"}");
        assertEquals(sent("{\"cmd\":\"StopFire\"}") + "\n" + stop, Main.perform("aim 9 64 2", "move"));
        assertEquals("", Main.perform("move", "render"));
    }

    @Test
    void barsExpireWithTheirTime() {
        Main.perform(drug(1, 0.05, 0), blockAction(1, 0.05, 0), "tick", "wait 100", "render");
        assertEquals("", Main.perform("render"));
    }

    @Test
    void numbersAboveOneThousandAreShownInK() {
        JsonObject info = JsonParser.parseString("{\"info\":[{\"name\":\"Bob\",\"class\":\"Tank\",\"damage\":1000,"
                + "\"take\":1500,\"heal\":0,\"kill\":0}]}").getAsJsonObject();
        Minecraft.func_71410_x().func_147108_a(new GuiFinish(info));
        String out = Main.perform("render");
        assertTrue(out.contains("text \"1000\"") && out.contains("text \"1.5K\""), out);
    }

    @Test
    void anUnknownCmdDoesNothing() {
        assertEquals("", Main.perform(packet("{\"cmd\":\"Teleport\",\"x\":1}"), "render"));
    }

    @Test
    void aMissingKeyOrANonObjectFails() {
        JsonMessage handler = new JsonMessage();
        assertThrows(ClassCastException.class, () -> handler.onMessage(new JsonMessage("[1]"), null));
        assertThrows(NullPointerException.class, () -> handler.onMessage(new JsonMessage("{\"x\":1}"), null));
        assertThrows(NullPointerException.class, () -> handler.onMessage(new JsonMessage("{\"cmd\":\"ShieldInfo\",\"Value\":1}"), null));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> handler.onMessage(
                new JsonMessage("{\"cmd\":\"TakeDrug\",\"x\":1,\"y\":2,\"z\":3,\"time\":1,\"action\":4}"), null));
        assertThrows(ClassCastException.class, () -> new GuiFinish(JsonParser.parseString("{\"info\":[1]}").getAsJsonObject()));
        assertThrows(NullPointerException.class, () -> new GuiFinish(JsonParser.parseString("{\"info\":[{\"name\":\"A\"}]}").getAsJsonObject()));
    }
}
