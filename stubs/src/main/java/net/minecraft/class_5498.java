// Stand-in for Minecraft's Perspective.
package net.minecraft;

public enum class_5498 {
    field_26664, field_26665;
    public boolean method_31034() { return this == field_26664; }
}
