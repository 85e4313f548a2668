// Stand-in for Minecraft's TagKey: a named set of values.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(class_2960 id, Set<T> values) {
    @SafeVarargs
    public static <T> class_6862<T> of(String path, T... values) { return new class_6862<>(class_2960.method_60656(path), Set.of(values)); }
    public boolean contains(T value) { return values.contains(value); }
}
