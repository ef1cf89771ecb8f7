// Stand-in of Minecraft 1.12.2's NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // No escaping here, unlike Minecraft, which escapes quotes and backslashes.
        return '"' + data + '"';
    }
}
