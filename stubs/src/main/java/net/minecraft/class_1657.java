// Stand-in for Minecraft's PlayerEntity: name, inventory, hunger, screen handlers, messages, sleeping and dropping.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;

public class class_1657 extends class_11890 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hunger = new class_1702();
    public final class_1723 field_7498;
    public class_1703 field_7512;
    public boolean creative, spectator, sleeping;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        field_7498 = new class_1723(inventory, this);
        field_7512 = field_7498;
    }
    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hunger; }
    public void method_7353(class_2561 message, boolean overlay) {}
    public boolean method_68878() { return creative; }
    @Override public boolean method_7325() { return spectator; }
    @Override public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6171 ? inventory.method_5438(40) : inventory.method_7391();
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6171) inventory.method_5447(40, stack);
        else inventory.field_7547.set(inventory.selected, stack);
    }
    public class_1799 method_76694() { return inventory.method_7391(); }
    public double method_55754() { return method_5996(class_5134.field_47758).method_6194(); }
    public double method_55755() { return method_5996(class_5134.field_47759).method_6194(); }
    public float method_7279() { return (float) (20.0 / method_5996(class_5134.field_23723).method_6194()); }
    /**
     * Counts from the entity's age, not from its last attack as Minecraft does, so it never resets
     * after a swing.
     */
    public float method_7261(float tickDelta) { return Math.min(1f, (age + tickDelta) / method_7279()); }

    /**
     * Returns a refusal reason or null; only the sleep event can refuse here, without Minecraft's
     * time, distance or monster checks.
     */
    public class_1658 method_7269(class_2338 pos) {
        class_1658 refused = EntitySleepEvents.ALLOW_SLEEPING.invoker().allowSleep(this, pos);
        if (refused == null) sleeping = true;
        return refused;
    }
    public void method_7328(class_1799 stack) {
        class_1542 drop = new class_1542(world, method_23317(), method_23320() - 0.3, method_23321(), stack);
        drop.method_6988();
        world.method_8649(drop);
    }
    public void dropSelectedItem(boolean entireStack) {
        class_1799 stack = inventory.method_37417(entireStack);
        if (!stack.method_7960()) method_7328(stack);
    }

    public enum class_1658 { field_7531 }
}
