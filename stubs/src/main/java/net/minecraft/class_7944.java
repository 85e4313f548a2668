// Stand-in for one of Minecraft's menu screens.
package net.minecraft;

public class class_7944 extends class_437 {
    public class_7944(class_2561 title) { super(title); }
}
