// Stand-in for Minecraft's Vec3d.
package net.minecraft;

/**
 * method_1030 uses exact Math trigonometry here, while Minecraft's version reads a sine lookup
 * table, so results can differ slightly.
 */
public class class_243 {
    public static final class_243 ZERO = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public static class_243 method_1030(float pitch, float yaw) {
        float f = (float) Math.cos(-yaw * 0.017453292f - (float) Math.PI), g = (float) Math.sin(-yaw * 0.017453292f - (float) Math.PI);
        float h = (float) -Math.cos(-pitch * 0.017453292f), i = (float) Math.sin(-pitch * 0.017453292f);
        return new class_243(g * h, i, f * h);
    }
    public class_243 method_1019(class_243 o) { return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350); }
    public class_243 method_1021(double k) { return new class_243(field_1352 * k, field_1351 * k, field_1350 * k); }
    public double method_1025(class_243 o) {
        double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
