// Stand-in for Minecraft's BeeEntity: whether it carries nectar.
package net.minecraft;

public class class_4466 extends class_1308 {
    public boolean nectar;
    public class_4466(class_1937 world) { super(class_1299.BEE, world); }
    public boolean method_21784() { return nectar; }
}
