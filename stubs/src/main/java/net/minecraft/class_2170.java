// Stand-in for Minecraft's CommandManager: the command tree, builders, the permission check and running typed commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import java.util.List;
import java.util.function.Predicate;

public class class_2170 {
    public static final int field_31839 = 2;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<class_2168> dispatcher() { return dispatcher; }
    public static <S> LiteralArgumentBuilder<S> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <S, T> RequiredArgumentBuilder<S, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public static Predicate<class_2168> method_71774(int level) { return source -> source.method_9259(level); }

    public int execute(class_2168 source, String command) {
        // Only syntax errors are caught and reported; Minecraft's command manager also reports
        // other exceptions a command throws instead of passing them on.
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
    public List<String> suggest(class_2168 source, String partialCommand) {
        return dispatcher.getCompletionSuggestions(partialCommand, source).join().getList().stream().map(Suggestion::getText).toList();
    }
    public enum class_5364 { field_25419 }
}
