// Stand-in for Minecraft's Box: an axis-aligned box with stretching, growing, intersection and ray clipping.
package net.minecraft;

import java.util.Optional;

/**
 * When the ray starts inside the box, raycast returns the start point here. Minecraft counts only
 * faces the ray enters, so it gives empty in that case.
 */
public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public class_238 method_18804(class_243 v) {
        return new class_238(minX + Math.min(0, v.field_1352), minY + Math.min(0, v.field_1351), minZ + Math.min(0, v.field_1350),
                maxX + Math.max(0, v.field_1352), maxY + Math.max(0, v.field_1351), maxZ + Math.max(0, v.field_1350));
    }
    public class_238 method_1014(double d) { return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
    public Optional<class_243> raycast(class_243 from, class_243 to) {
        double[] s = {from.field_1352, from.field_1351, from.field_1350}, e = {to.field_1352, to.field_1351, to.field_1350};
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        double t0 = 0, t1 = 1;
        for (int a = 0; a < 3; a++) {
            double d = e[a] - s[a];
            if (Math.abs(d) < 1e-9) { if (s[a] < lo[a] || s[a] > hi[a]) return Optional.empty(); continue; }
            double ta = (lo[a] - s[a]) / d, tb = (hi[a] - s[a]) / d;
            t0 = Math.max(t0, Math.min(ta, tb)); t1 = Math.min(t1, Math.max(ta, tb));
            if (t0 > t1) return Optional.empty();
        }
        return Optional.of(new class_243(s[0] + (e[0] - s[0]) * t0, s[1] + (e[1] - s[1]) * t0, s[2] + (e[2] - s[2]) * t0));
    }
}
