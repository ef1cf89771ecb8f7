// Stand-in of Minecraft 1.12.2's EntityLivingBase: only what the mods call.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70758_at;
    public float field_70759_as;
    /**
     * Health and maximum health stay as constructed, where Minecraft's change as the entity is
     * hurt or healed.
     */
    private final float health;
    private final float maxHealth;
    private final boolean boss;

    public EntityLivingBase(int entityId, String name, float health, float maxHealth, boolean boss) {
        super(entityId, name);
        this.health = health;
        this.maxHealth = maxHealth;
        this.boss = boss;
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public boolean func_184222_aU() {
        return !boss;
    }
}
