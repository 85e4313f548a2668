// Stand-in for Minecraft's ItemStack: an item, a count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public boolean method_7960() { return this == field_8037 || item == null || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    public void method_7934(int amount) { method_7939(count - amount); }
    /**
     * Components are not copied here, unlike Minecraft's copy.
     */
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
    public <T> void set(class_9331<T> type, T value) { components.put(type, value); }
    @Override public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
