// Stand-in for Minecraft's InventoryScreen: the player's own handled screen.
package net.minecraft;

public class class_490 extends class_465 {
    public class_490(class_1657 player) { super(player.field_7498, class_2561.method_43470("Inventory")); }
}
