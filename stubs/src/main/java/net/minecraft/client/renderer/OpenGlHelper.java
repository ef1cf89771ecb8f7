// Stand-in of Minecraft 1.12.2's OpenGlHelper: the texture units the mods name.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77478_a = 33984;
    public static int field_77476_b = 33985;
}
