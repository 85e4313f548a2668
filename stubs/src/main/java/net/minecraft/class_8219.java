// Stand-in for one of Minecraft's menu screens.
package net.minecraft;

public class class_8219 extends class_437 {
    public class_8219(class_2561 title) { super(title); }
}
