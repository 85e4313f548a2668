// Stand-in for Minecraft's LivingEntity: attributes, status effects, health, damage, equipment and item use.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health = 20;
    private class_1799 activeItem = class_1799.field_8037;
    private int useTimeLeft;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.comp_349().defaultValue()));
    }
    /**
     * Always replaces and returns true; Minecraft merges with an existing effect and can refuse
     * effects an entity is immune to.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public float method_6032() { return health; }
    public float method_6063() { return (float) method_5996(class_5134.field_23716).method_6194(); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return !method_29504(); }
    @Override public boolean method_5863() { return true; }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public boolean method_6115() { return !activeItem.method_7960(); }
    public int method_6014() { return useTimeLeft; }
    public class_1799 method_6030() { return activeItem; }
    public void method_6019(class_1268 hand) {
        activeItem = method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        // Use always lasts 32 ticks here; Minecraft takes the time from the item.
        useTimeLeft = 32;
    }
    protected void finishUsing(class_1799 stack) { stack.method_7934(1); }

    /**
     * Moves flat with no gravity, friction or collision, unlike Minecraft's travel.
     */
    public void method_6091(class_243 movementInput) {
        double speed = method_5624() ? 0.13 : 0.1;
        double s = Math.sin(method_36454() * Math.PI / 180), c = Math.cos(method_36454() * Math.PI / 180);
        setPos(method_23317() + (movementInput.field_1352 * c - movementInput.field_1350 * s) * speed, method_23318(),
                method_23321() + (movementInput.field_1350 * c + movementInput.field_1352 * s) * speed);
    }

    /**
     * No armor, invulnerability frames or allow-damage event here, unlike Minecraft's damage path.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_29504()) return false;
        method_6074(source, amount);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        if (method_29504()) onDeath(source);
        return true;
    }
    protected void method_6074(class_1282 source, float amount) { health = Math.max(0, health - amount); }
    protected void onDeath(class_1282 source) {}

    public void tick() {
        age++;
        for (class_1293 e : new ArrayList<>(effects.values())) if (--e.duration <= 0) effects.remove(e.method_5579());
        if (method_6115() && --useTimeLeft <= 0) {
            class_1799 used = activeItem;
            activeItem = class_1799.field_8037;
            finishUsing(used);
        }
    }
}
