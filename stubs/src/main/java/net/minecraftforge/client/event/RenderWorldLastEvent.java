// Stand-in of Forge's RenderWorldLastEvent for Minecraft 1.12.2.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    /**
     * Forge's event also carries the RenderGlobal; this one has only the partial ticks.
     */
    private final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
