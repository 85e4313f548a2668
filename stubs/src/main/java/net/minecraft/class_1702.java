// Stand-in for Minecraft's HungerManager: the food level.
package net.minecraft;

public class class_1702 {
    private int food = 20;
    public int method_7586() { return food; }
    public void method_7580(int food) { this.food = food; }
}
