// Stand-in of Forge's KeyBindingMap for Minecraft 1.12.2: the key bindings by key code.
package net.minecraftforge.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.settings.KeyBinding;

public class KeyBindingMap {
    /**
     * Keyed by code only, where Forge also splits bindings by key modifier.
     */
    private final Map<Integer, List<KeyBinding>> map = new HashMap<>();

    public List<KeyBinding> lookupAll(int keyCode) {
        return new ArrayList<>(map.getOrDefault(keyCode, new ArrayList<>()));
    }

    public void addKey(int keyCode, KeyBinding keyBinding) {
        map.computeIfAbsent(keyCode, code -> new ArrayList<>()).add(keyBinding);
    }

    public void removeKey(KeyBinding keyBinding) {
        map.values().forEach(bindings -> bindings.remove(keyBinding));
    }
}
