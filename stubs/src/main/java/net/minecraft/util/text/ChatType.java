// Stand-in of Minecraft 1.12.2's ChatType.
package net.minecraft.util.text;

public enum ChatType {
    CHAT,
    SYSTEM,
    GAME_INFO
}
