// Stand-in for Minecraft's PlayerScreenHandler: slot 0 the crafting result, slots 1-41 the player's inventory.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory, class_1657 owner) {
        super(owner);
        class_1799[] result = {class_1799.field_8037};
        field_7761.add(new class_1735(new class_1263() {
            public int method_5439() { return 1; }
            public class_1799 method_5438(int slot) { return result[0]; }
            public void method_5447(int slot, class_1799 stack) { result[0] = stack; }
        }, 0));
        // Slots follow inventory order, unlike Minecraft's crafting, armor, main, hotbar, offhand
        // layout.
        for (int i = 0; i < inventory.method_5439(); i++) field_7761.add(new class_1735(inventory, i));
    }
}
