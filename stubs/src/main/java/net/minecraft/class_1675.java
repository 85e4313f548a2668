// Stand-in for Minecraft's ProjectileUtil: the nearest entity a ray passes through.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    public static class_3966 method_18075(class_1297 source, class_243 start, class_243 end, class_238 box, Predicate<class_1297> filter, double maxDistSq) {
        class_3966 best = null;
        double bestSq = maxDistSq;
        for (class_1297 e : source.method_37908().method_8390(class_1297.class, box, filter)) {
            if (e == source) continue;
            // Boxes are not grown by each entity's targeting margin here, unlike Minecraft.
            var hit = e.method_5829().raycast(start, end);
            if (hit.isPresent() && start.method_1025(hit.get()) < bestSq) { bestSq = start.method_1025(hit.get()); best = new class_3966(e, hit.get()); }
        }
        return best;
    }
}
