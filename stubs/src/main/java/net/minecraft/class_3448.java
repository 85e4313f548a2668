// Stand-in for Minecraft's StatType: a kind of statistic keyed by T.
package net.minecraft;

public record class_3448<T>(String name) {}
