// Stand-in for Minecraft's RenderLayer: a texture to draw with.
package net.minecraft;

public record class_1921(class_2960 texture) {}
