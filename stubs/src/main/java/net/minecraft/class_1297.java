// Stand-in for Minecraft's Entity: position, rotation, box, movement flags and air.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean sneaking, sprinting;
    public boolean field_5976;
    public boolean submerged;
    private int air = 300;
    public int age;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public class_2561 method_5477() { return type.method_5897(); }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Eye height is 1.62 for every entity type here, while Minecraft takes it from each type's
     * dimensions and pose.
     */
    public double method_23320() { return y + 1.62; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_243 eyePos() { return new class_243(x, method_23320(), z); }
    public class_243 method_5836(float tickDelta) { return eyePos(); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    /**
     * Every type gets the same 0.6 by 1.8 box in this stub, unlike Minecraft's per-type
     * dimensions.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5705(float tickDelta) { return yaw; }
    public float method_5695(float tickDelta) { return pitch; }
    public class_243 method_5828(float tickDelta) { return class_243.method_1030(pitch, yaw); }
    public boolean method_5805() { return true; }
    public boolean method_7325() { return false; }
    public boolean method_5863() { return false; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5869() { return submerged; }
    public boolean method_5777(class_6862<class_3611> fluid) { return submerged && fluid.contains(class_3611.WATER); }
    public int method_5669() { return air; }
    public int method_5748() { return 300; }
    public void method_5855(int air) { this.air = air; }
}
