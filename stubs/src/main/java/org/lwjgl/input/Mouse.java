// Stand-in of LWJGL 2's Mouse (Minecraft 1.12.2's input): holds the state the host sets; positions
// are window pixels, y from the bottom.
package org.lwjgl.input;

public class Mouse {
    private static int x;
    private static int y;
    private static int eventButton = -1;
    private static boolean eventState;
    private static int eventDWheel;
    private static final boolean[] BUTTONS = new boolean[16];

    /** Forgets all state. */
    public static synchronized void create() {
        x = y = eventDWheel = 0;
        eventButton = -1;
        eventState = false;
        java.util.Arrays.fill(BUTTONS, false);
    }

    /** The next event: a button change (button -1 for none) or a wheel turn, at x, y. */
    public static synchronized void event(int button, boolean state, int dWheel, int atX, int atY) {
        eventButton = button;
        eventState = state;
        eventDWheel = dWheel;
        setCursorPosition(atX, atY);
        if (button >= 0) {
            BUTTONS[button] = state;
        }
    }

    public static synchronized void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static synchronized int getEventButton() {
        return eventButton;
    }

    public static synchronized boolean getEventButtonState() {
        return eventState;
    }

    public static synchronized int getEventDWheel() {
        return eventDWheel;
    }

    public static synchronized int getEventX() {
        return x;
    }

    public static synchronized int getEventY() {
        return y;
    }

    public static synchronized int getX() {
        return x;
    }

    public static synchronized int getY() {
        return y;
    }

    public static synchronized boolean isButtonDown(int button) {
        return BUTTONS[button];
    }
}
