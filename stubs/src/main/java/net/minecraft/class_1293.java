// Stand-in for Minecraft's StatusEffectInstance: an effect with a duration that counts down.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    public int duration;
    public final int amplifier;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
    /**
     * Ambient and particles are dropped here; Minecraft's StatusEffectInstance keeps both.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean particles, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.showIcon = showIcon;
    }
    public class_6880<class_1291> method_5579() { return effect; }
    public boolean method_5592() { return showIcon; }
}
