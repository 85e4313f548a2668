// Stand-in for Minecraft's DynamicRegistryManager: damage types read from data/<ns>/damage_type/<path>.json, a few biomes and enchantments.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        registries.put(class_7924.field_42534, new class_2378<class_8110>(class_5455::loadDamageType));
        class_2378<class_1959> biomes = new class_2378<>();
        // Only three biomes and two enchantments are registered here, far fewer than Minecraft
        // registers.
        for (String b : new String[] {"plains", "desert", "forest"}) biomes.add(class_2960.method_60656(b), new class_1959());
        registries.put(class_7924.field_41236, biomes);
        class_2378<class_1887> enchantments = new class_2378<>();
        for (String e : new String[] {"sharpness", "unbreaking"})
            enchantments.add(class_2960.method_60656(e), new class_1887(class_2561.method_43471("enchantment.minecraft." + e)));
        registries.put(class_7924.field_41265, enchantments);
    }

    /**
     * Gives null for a missing or unreadable file, where Minecraft fills its damage types from
     * data packs when the world loads.
     */
    private static class_8110 loadDamageType(class_2960 id) {
        URL url = class_5455.class.getClassLoader().getResource("data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json");
        if (url == null) return null;
        try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new class_8110(new JsonParser().parse(in).getAsJsonObject().get("message_id").getAsString());
        } catch (Exception e) { return null; }
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return (class_2378<E>) method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }
    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
        return Optional.ofNullable((class_2378<E>) registries.get(key));
    }
}
