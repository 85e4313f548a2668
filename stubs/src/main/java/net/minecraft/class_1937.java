// Stand-in for Minecraft's World: blocks by position, entities, its dimension key, registries and block ray casts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public static final class_5321<class_1937> field_25180 = key("overworld"), field_25181 = key("the_nether"), END = key("the_end");
    private final class_5321<class_1937> key;
    private final boolean client;
    private final class_5455 registries;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    private static class_5321<class_1937> key(String path) { return new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656(path)); }

    public class_1937(class_5321<class_1937> key, boolean client, class_5455 registries) {
        this.key = key; this.client = client; this.registries = registries;
    }
    public boolean method_8608() { return client; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_5455 method_30349() { return registries; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.method_9564()); }
    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && e.method_5829().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.start, to = context.end;
        double length = Math.sqrt(from.method_1025(to));
        // Samples points 0.05 apart and treats any non-air block as a full cube, ignoring the
        // context's shape and fluid options, and reports no hit side; Minecraft steps block by
        // block against block shapes.
        for (double d = 0; d <= length; d += 0.05) {
            class_243 p = from.method_1019(to.method_1019(from.method_1021(-1)).method_1021(d / length));
            class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            if (!method_8320(pos).method_26215()) return new class_3965(p, class_239.class_240.field_1332, pos);
        }
        return new class_3965(to, class_239.class_240.field_1333, class_2338.method_49637(to.field_1352, to.field_1351, to.field_1350));
    }
}
