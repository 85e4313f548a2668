// Stand-in for Minecraft's OrderedText: one line of text ready to draw.
package net.minecraft;

public record class_5481(class_2561 text) {}
