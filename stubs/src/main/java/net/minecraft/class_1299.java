// Stand-in for Minecraft's EntityType: an id, its name, and whether it has living attributes.
package net.minecraft;

public record class_1299<T>(String path, boolean living) {
    /**
     * Only these five types are registered in this stub, unlike Minecraft's full list.
     */
    public static final class_1299<class_1657> field_6097 = register("player", true);
    public static final class_1299<class_1297> field_6131 = register("armor_stand", true);
    public static final class_1299<class_1308> ZOMBIE = register("zombie", true);
    public static final class_1299<class_4466> BEE = register("bee", true);
    public static final class_1299<class_1542> ITEM = register("item", false);

    private static <T> class_1299<T> register(String path, boolean living) {
        return class_7923.field_41177.add(class_2960.method_60656(path), new class_1299<>(path, living));
    }
    public class_2561 method_5897() { return class_2561.method_43471("entity.minecraft." + path); }
}
