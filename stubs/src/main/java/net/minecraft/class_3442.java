// Stand-in for Minecraft's StatHandler: counts per stat type and key.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3442 {
    private final Map<List<Object>, Integer> counts = new HashMap<>();
    public <T> int method_15024(class_3448<T> type, T key) { return counts.getOrDefault(List.of(type, key), 0); }
    public <T> void increase(class_3448<T> type, T key, int amount) { counts.merge(List.of(type, key), amount, Integer::sum); }
}
