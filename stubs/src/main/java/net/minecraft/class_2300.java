// Stand-in for Minecraft's EntitySelector: @a, @p, @s, @r or a player name, resolved against the online players.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public record class_2300(String spec) {
    private static final Random RNG = new Random();

    public List<class_3222> resolve(class_2168 source) throws CommandSyntaxException {
        List<class_3222> online = new ArrayList<>(source.method_9211().method_3760().method_14571());
        class_3222 self = source.method_9228();
        List<class_3222> found = switch (spec) {
            case "@a" -> online;
            case "@s" -> self == null ? List.of() : List.of(self);
            case "@r" -> online.isEmpty() ? List.of() : List.of(online.get(RNG.nextInt(online.size())));
            // Without a player source this picks the player nearest the origin by x and z, unlike
            // Minecraft, which measures 3D distance from the source's position.
            case "@p" -> self != null ? List.of(self) : online.stream().min(Comparator.comparingDouble(p -> p.method_23317() * p.method_23317() + p.method_23321() * p.method_23321())).stream().toList();
            default -> {
                class_3222 p = source.method_9211().method_3760().method_14566(spec);
                yield p == null ? List.of() : List.of(p);
            }
        };
        if (found.isEmpty()) throw new SimpleCommandExceptionType(class_2561.method_43470("No player was found")).create();
        return found;
    }
}
