// Stand-in for Minecraft's Registry: ids to values, optionally loading missing ids from data files.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * A missing id is loaded through the loader and cached on first lookup here, which Minecraft's
 * registries never do.
 */
public class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Function<class_2960, T> loader;

    public class_2378() { this(id -> null); }
    public class_2378(Function<class_2960, T> loader) { this.loader = loader; }

    public <V extends T> V add(class_2960 id, V value) { values.put(id, value); return value; }
    public Stream<T> method_10220() { return values.values().stream(); }
    public class_2960 method_10221(T value) {
        for (var e : values.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    public class_6880<T> method_46747(class_5321<T> key) {
        T value = values.computeIfAbsent(key.method_29177(), loader);
        if (value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.method_29177());
        return new class_6880<>(value);
    }
}
