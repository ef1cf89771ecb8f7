// Stand-in of Minecraft 1.12.2's GameSettings: only what the mods read.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74320_O;
    public KeyBinding[] keyBindings = new KeyBinding[0];
}
