// Stand-in of LWJGL 2's Keyboard (Minecraft 1.12.2's input): holds the state the host sets.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_E = 18;
    public static final int KEY_LMENU = 56;

    private static final boolean[] DOWN = new boolean[256];
    private static int eventKey;
    private static char eventCharacter;
    private static boolean eventState;

    /** Forgets all state. */
    public static synchronized void create() {
        java.util.Arrays.fill(DOWN, false);
        eventKey = 0;
        eventCharacter = 0;
        eventState = false;
    }

    /** The next event: the key goes down or up, typing the character. */
    public static synchronized void event(int key, char character, boolean down) {
        DOWN[key] = down;
        eventKey = key;
        eventCharacter = character;
        eventState = down;
    }

    public static synchronized boolean isKeyDown(int key) {
        return DOWN[key];
    }

    public static synchronized int getEventKey() {
        return eventKey;
    }

    public static synchronized char getEventCharacter() {
        return eventCharacter;
    }

    public static synchronized boolean getEventKeyState() {
        return eventState;
    }

    public static void enableRepeatEvents(boolean enable) {
    }
}
