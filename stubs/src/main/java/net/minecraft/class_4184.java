// Stand-in for Minecraft's Camera: position and rotation, set from the focused entity.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 field_18712 = class_243.ZERO;
    private final Quaternionf field_21518 = new Quaternionf();

    /**
     * Takes no tick delta and adds no third-person offset, unlike Minecraft's camera update.
     */
    public void update(class_1297 focused) {
        field_18712 = focused.eyePos();
        method_19325(focused.method_36454(), focused.method_36455());
    }
    protected void method_19325(float yaw, float pitch) {
        field_21518.rotationYXZ((float) Math.PI - (float) Math.toRadians(yaw), (float) Math.toRadians(-pitch), 0.0f);
    }
    public Quaternionf rotation() { return field_21518; }
}
