// Stand-in for Minecraft's Style: whether text is drawn obfuscated.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(false);
    private final boolean obfuscated;
    public class_2583(boolean obfuscated) { this.obfuscated = obfuscated; }
    public boolean method_10987() { return obfuscated; }
}
