// Stand-in for Minecraft's AbstractClientPlayerEntity: the FOV multiplier.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1937 world, String name) { super(world, name); }
    public float method_3118(boolean firstPerson, float fovEffectScale) {
        // Only sprinting counts here, unlike Minecraft's speed-based multiplier.
        float f = method_5624() ? 1.15f : 1.0f;
        return 1.0f + (f - 1.0f) * fovEffectScale;
    }
}
