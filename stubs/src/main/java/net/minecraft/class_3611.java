// Stand-in for Minecraft's Fluid.
package net.minecraft;

public class class_3611 {
    public static final class_3611 WATER = new class_3611();
}
