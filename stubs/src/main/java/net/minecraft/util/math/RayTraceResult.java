// Stand-in of Minecraft 1.12.2's RayTraceResult: what the crosshair is on.
package net.minecraft.util.math;

public class RayTraceResult {
    public Type field_72313_a;
    private final BlockPos blockPos;

    public RayTraceResult(Type typeOfHit, BlockPos blockPos) {
        this.field_72313_a = typeOfHit;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
