// Stand-in of Minecraft 1.12.2's Entity: only what the mods call.
package net.minecraft.entity;

public class Entity {
    public float field_70177_z;
    public float field_70125_A;
    private final int entityId;
    private final String name;

    public Entity(int entityId, String name) {
        this.entityId = entityId;
        this.name = name;
    }

    public int func_145782_y() {
        return entityId;
    }

    public String func_70005_c_() {
        return name;
    }
}
