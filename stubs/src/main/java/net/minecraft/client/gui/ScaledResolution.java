// Stand-in of Minecraft 1.12.2's ScaledResolution: the window at GUI scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final double scaledWidthD;
    private final double scaledHeightD;

    /**
     * Always scale 2; Minecraft derives it from settings and window size.
     */
    public ScaledResolution(Minecraft minecraft) {
        this.scaledWidthD = minecraft.field_71443_c / 2.0;
        this.scaledHeightD = minecraft.field_71440_d / 2.0;
    }

    public int func_78326_a() {
        return (int) Math.ceil(scaledWidthD);
    }

    public int func_78328_b() {
        return (int) Math.ceil(scaledHeightD);
    }

    public double func_78327_c() {
        return scaledWidthD;
    }

    public double func_78324_d() {
        return scaledHeightD;
    }

}
