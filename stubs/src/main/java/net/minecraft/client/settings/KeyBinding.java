// Stand-in of Minecraft 1.12.2's KeyBinding (with Forge's KeyBindingMap): a new binding enters the
// static tables; it is down while its key is.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.client.settings.KeyBindingMap;

import org.lwjgl.input.Keyboard;

public class KeyBinding implements Comparable<KeyBinding> {
    private static final Map<String, KeyBinding> field_74516_a = new HashMap<>();
    private static final KeyBindingMap field_74514_b = new KeyBindingMap();
    private static final Set<String> field_151473_c = new HashSet<>();

    private final String keyDescription;
    private final int keyCode;
    private final String keyCategory;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        field_74516_a.put(description, this);
        field_74514_b.addKey(keyCode, this);
        field_151473_c.add(category);
    }

    public String func_151466_e() {
        return keyCategory;
    }

    public int func_151463_i() {
        return keyCode;
    }

    /**
     * Reads the keyboard directly, where Forge returns a pressed flag that key events set; a key
     * code of zero or below is never down here.
     */
    public boolean func_151470_d() {
        return keyCode > 0 && Keyboard.isKeyDown(keyCode);
    }

    @Override
    public int compareTo(KeyBinding other) {
        return keyCategory.equals(other.keyCategory) ? keyDescription.compareTo(other.keyDescription) : keyCategory.compareTo(other.keyCategory);
    }
}
