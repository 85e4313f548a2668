package com.quaratia.disabilities.client;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Random registry contents shouted by Tourette's — items, mobs, blocks,
 * biomes, enchantments, effects.
 */
public final class TouretteWords {
    private TouretteWords() {}

    // Entity types left out of the mob pool.
    private static final Set<class_1299<?>> NOT_MOBS = Set.of(class_1299.field_6097, class_1299.field_6131);

    public static String random(class_310 mc, Random rng) {
        // Six equally likely categories. Cases 3 and 4 read the world's registries, so the client's
        // world must be loaded when this is called.
        return switch (rng.nextInt(6)) {
            case 0 -> pick(class_7923.field_41175, block -> true, block -> block.method_9518(), rng);
            // Keeps only types with default attributes (living entities) and not listed in NOT_MOBS.
            case 1 -> pick(class_7923.field_41177, type -> class_5135.method_26875(type) && !NOT_MOBS.contains(type), class_1299::method_5897, rng);
            case 2 -> pick(class_7923.field_41174, effect -> true, effect -> effect.method_5560(), rng);
            case 3 -> mc.field_1687.method_30349().method_33310(class_7924.field_41236)
                    .map(r -> pick(r, biome -> true, biome -> class_2561.method_43471(r.method_10221(biome).method_42093("biome")), rng))
                    .orElseGet(() -> item(rng));
            case 4 -> mc.field_1687.method_30349().method_33310(class_7924.field_41265)
                    .map(r -> pick(r, enchantment -> true, enchantment -> enchantment.comp_2686(), rng))
                    .orElseGet(() -> item(rng));
            default -> item(rng);
        };
    }

    private static String item(Random rng) {
        return pick(class_7923.field_41178, item -> true, item -> item.method_7848(), rng);
    }

    private static <T> String pick(class_2378<T> registry, Predicate<T> keep, Function<T, class_2561> name, Random rng) {
        // The filtered pool is rebuilt on every call.
        List<T> pool = registry.method_10220().filter(keep).toList();
        // An empty pool yields "", which reaches the caller unchanged.
        if (pool.isEmpty()) return "";
        T chosen = pool.get(rng.nextInt(pool.size()));
        return clean(name.apply(chosen), registry.method_10221(chosen));
    }

    private static String clean(class_2561 name, class_2960 id) {
        // Unlocalized keys read like an accident. Pretend we never heard of them
        // and say the id instead.
        String s = name.method_10851() instanceof class_2588 t
                && !class_2477.method_10517().method_4678(t.method_11022())
                ? fromId(id.method_12832())
                : name.getString();
        // An empty result is returned as is, so charAt(0) is never reached on it.
        s = class_124.method_539(s).trim();
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String fromId(String path) {
        StringBuilder out = new StringBuilder();
        // Splits on '_' and '/', skipping empty pieces: "light_blue_wool" becomes "Light Blue
        // Wool", "a__b/c" becomes "A B C".
        for (String word : path.split("[_/]")) {
            if (word.isEmpty()) continue;
            if (!out.isEmpty()) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }
}
