// Stand-in of Minecraft 1.12.2's WorldClient: the entities the client knows.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.Entity;

public class WorldClient {
    public final List<Entity> field_72996_f = new CopyOnWriteArrayList<>();

    public void func_73027_a(int entityId, Entity entity) {
        removeEntityFromWorld(entityId);
        field_72996_f.add(entity);
    }

    public Entity func_73045_a(int id) {
        return field_72996_f.stream().filter(entity -> entity.func_145782_y() == id).findFirst().orElse(null);
    }

    /**
     * Only leaves the list; Minecraft also marks the entity dead.
     */
    public Entity removeEntityFromWorld(int entityId) {
        Entity entity = func_73045_a(entityId);
        field_72996_f.remove(entity);
        return entity;
    }
}
