// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar), 4 armor, the offhand at 40.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    private final class_2371<class_1799> extra = class_2371.method_10213(5, class_1799.field_8037);
    public int selected;

    public class_1661(class_1657 player) { field_7546 = player; }
    @Override public int method_5439() { return 41; }
    @Override public class_1799 method_5438(int slot) { return slot < 36 ? field_7547.get(slot) : extra.get(slot - 36); }
    @Override public void method_5447(int slot, class_1799 stack) { if (slot < 36) field_7547.set(slot, stack); else extra.set(slot - 36, stack); }
    public void method_61496(int slot) { selected = slot; }
    public class_1799 method_7391() { return field_7547.get(selected); }
    public boolean method_7394(class_1799 stack) {
        // As in the game, a stack of the same item with room takes it first: the selected slot, the offhand, then the main slots.
        for (int i = -2; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = method_5438(i == -2 ? selected : i == -1 ? 40 : i);
            // Every item stacks to 64 here, while Minecraft uses each item's own maximum.
            if (!s.method_7960() && s.method_7909() == stack.method_7909() && s.method_7947() < 64) {
                int n = Math.min(64 - s.method_7947(), stack.method_7947());
                s.method_7939(s.method_7947() + n);
                stack.method_7934(n);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            // An empty slot takes the whole stack even above 64 in this stub.
            if (field_7547.get(i).method_7960()) { field_7547.set(i, stack.method_7972()); stack.method_7939(0); }
        }
        return stack.method_7960();
    }
    public class_1799 method_37417(boolean entireStack) {
        class_1799 s = method_7391();
        if (s.method_7960()) return class_1799.field_8037;
        if (entireStack) { field_7547.set(selected, class_1799.field_8037); return s; }
        class_1799 one = s.method_7972();
        one.method_7939(1);
        s.method_7934(1);
        return one;
    }
}
