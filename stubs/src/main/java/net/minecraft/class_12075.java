// Stand-in for Minecraft's camera render state.
package net.minecraft;

public class class_12075 {}
