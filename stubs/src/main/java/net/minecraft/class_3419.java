// Stand-in for Minecraft's SoundCategory.
package net.minecraft;

public enum class_3419 { MASTER, field_15246, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT }
