// Stand-in of Minecraft 1.12.2's GlStateManager: keeps the matrix stack (translate, scale, rotate
// about z) that places what is drawn on the screen, and the colour; the rest of the GL state is
// ignored.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    /** x' = m[0] x + m[1] y + m[2], y' = m[3] x + m[4] y + m[5]. */
    private static double[] matrix = {1, 0, 0, 0, 1, 0};
    private static final Deque<double[]> STACK = new ArrayDeque<>();
    private static final float[] COLOR = {1, 1, 1, 1};

    /** The screen point of (x, y) under the current matrix, rounded. */
    public static synchronized int[] project(double x, double y) {
        return new int[]{(int) Math.round(matrix[0] * x + matrix[1] * y + matrix[2]),
                (int) Math.round(matrix[3] * x + matrix[4] * y + matrix[5])};
    }

    /** The current colour as ARGB. */
    public static synchronized int getColor() {
        return (int) (COLOR[3] * 255) << 24 | (int) (COLOR[0] * 255) << 16 | (int) (COLOR[1] * 255) << 8 | (int) (COLOR[2] * 255);
    }

    /** A fresh client starts with no transform. */
    public static synchronized void reset() {
        matrix = new double[]{1, 0, 0, 0, 1, 0};
        STACK.clear();
    }

    public static synchronized void func_179094_E() {
        STACK.push(matrix.clone());
    }

    public static synchronized void func_179121_F() {
        matrix = STACK.pop();
    }

    public static synchronized void func_179137_b(double x, double y, double z) {
        matrix[2] += matrix[0] * x + matrix[1] * y;
        matrix[5] += matrix[3] * x + matrix[4] * y;
    }

    public static void func_179109_b(float x, float y, float z) {
        func_179137_b(x, y, z);
    }

    public static synchronized void func_179139_a(double x, double y, double z) {
        matrix[0] *= x;
        matrix[3] *= x;
        matrix[1] *= y;
        matrix[4] *= y;
    }

    public static void func_179152_a(float x, float y, float z) {
        func_179139_a(x, y, z);
    }

    /** Only a turn about the z axis moves what is drawn on the screen. */
    public static synchronized void func_179114_b(float angle, float x, float y, float z) {
        if (x == 0 && y == 0 && z != 0) {
            double r = Math.toRadians(z > 0 ? angle : -angle);
            double c = Math.cos(r);
            double s = Math.sin(r);
            double[] m = matrix.clone();
            matrix[0] = m[0] * c + m[1] * s;
            matrix[1] = -m[0] * s + m[1] * c;
            matrix[3] = m[3] * c + m[4] * s;
            matrix[4] = -m[3] * s + m[4] * c;
        }
    }

    public static synchronized void func_179131_c(float red, float green, float blue, float alpha) {
        COLOR[0] = red;
        COLOR[1] = green;
        COLOR[2] = blue;
        COLOR[3] = alpha;
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187401_a(SourceFactor srcFactor, DestFactor dstFactor) {
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {
    }

    public static void func_179098_w() {
    }

    public static void func_179090_x() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    public static void func_179145_e() {
    }

    public static void func_179140_f() {
    }

    public static void func_179091_B() {
    }

    public static void func_179101_C() {
    }

    public static void func_179142_g() {
    }

    public static void func_179138_g(int texture) {
    }

    public enum SourceFactor {
        ONE,
        SRC_ALPHA,
        ZERO
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA,
        ZERO
    }
}
