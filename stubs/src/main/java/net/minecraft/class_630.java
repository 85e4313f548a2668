// Stand-in for Minecraft's ModelPart: a named part and its visibility.
package net.minecraft;

public class class_630 {
    public final String name;
    public boolean field_3665 = true;
    public class_630(String name) { this.name = name; }
}
