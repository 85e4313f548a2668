// Stand-in for Minecraft's ScreenHandler: slots, the cursor stack, clicks and syncing to the client.
package net.minecraft;

public class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    protected final class_1657 owner;
    private class_1799 cursor = class_1799.field_8037;

    public class_1703(class_1657 owner) { this.owner = owner; }
    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }
    public void method_7623() { if (owner instanceof class_3222 sp && sp.field_13987 != null) sp.field_13987.syncInventory(); }
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType == class_1713.field_7795 && slotIndex >= 0) {
            class_1735 slot = method_7611(slotIndex);
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) return;
            class_1799 thrown = stack.method_7972();
            if (button == 0) { thrown.method_7939(1); stack.method_7934(1); } else slot.method_7673(class_1799.field_8037);
            player.method_7328(thrown);
        } else if (actionType == class_1713.field_7790 && slotIndex == -999) {
            if (!cursor.method_7960()) player.method_7328(cursor);
            cursor = class_1799.field_8037;
        } else if (actionType == class_1713.field_7790) {
            class_1735 slot = method_7611(slotIndex);
            class_1799 held = cursor;
            cursor = slot.method_7677();
            slot.method_7673(held);
        }
    }
}
