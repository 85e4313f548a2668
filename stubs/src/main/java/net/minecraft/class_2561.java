// Stand-in for Minecraft's Text: a literal or translatable message with a style.
package net.minecraft;

import com.mojang.brigadier.Message;

/**
 * getString fills translations with String.format, which throws on a malformed pattern. Minecraft
 * parses the %s forms itself and shows the unformatted text instead.
 */
public class class_2561 implements Message {
    private final String literal;
    private final class_2588 translatable;
    private final class_2583 style;

    private class_2561(String literal, class_2588 translatable, class_2583 style) {
        this.literal = literal; this.translatable = translatable; this.style = style;
    }
    public static class_2561 method_43470(String text) { return new class_2561(text, null, class_2583.field_24360); }
    public static class_2561 method_43471(String key) { return method_43469(key); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(null, new class_2588(key, args), class_2583.field_24360); }
    public Object method_10851() { return translatable != null ? translatable : literal; }
    public class_2583 method_10866() { return style; }
    public class_5481 method_30937() { return new class_5481(this); }
    @Override public String getString() { return literal != null ? literal : translatable.translate(); }
    @Override public String toString() { return getString(); }
}
