// Stand-in for Minecraft's EntityAttribute: its default value.
package net.minecraft;

public record class_1320(String path, double defaultValue) {}
