// Stand-in for Minecraft's TranslatableTextContent: a language key and its arguments.
package net.minecraft;

public record class_2588(String method_11022, Object... args) {
    String translate() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
        return String.format(class_2477.method_10517().get(method_11022), shown);
    }
}
