// Stand-in for brigadier's CommandDispatcher: registers command trees, executes input and computes completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(() -> "Unknown or incomplete command");
    private final RootCommandNode<S> root = new RootCommandNode<>();


    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = walk(input, source, args);
        if (node.getCommand() == null) throw UNKNOWN.create();
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    /**
     * Takes the raw input and source, where brigadier takes parse results, and merges suggestions
     * in first-found order, where brigadier sorts them.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = root;
        try {
            if (start > 0) node = walk(input.substring(0, start - 1), source, args);
        } catch (CommandSyntaxException e) {
            return Suggestions.empty();
        }
        CommandContext<S> ctx = new CommandContext<>(source, args);
        Map<String, Suggestion> merged = new LinkedHashMap<>();
        for (CommandNode<S> child : target(node).getChildren()) {
            if (!child.canUse(source)) continue;
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            try {
                CompletableFuture<Suggestions> future;
                if (child instanceof ArgumentCommandNode<S, ?> arg) {
                    future = arg.getCustomSuggestions() != null
                            ? arg.getCustomSuggestions().getSuggestions(ctx, builder)
                            : arg.getType().listSuggestions(ctx, builder);
                } else {
                    // Every usable literal child is offered whatever part of the word has been
                    // typed, while brigadier offers only literals that start with it.
                    future = builder.suggest(child.getName()).buildFuture();
                }
                for (Suggestion s : future.join().getList()) merged.putIfAbsent(s.getText(), s);
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>(merged.values())));
    }

    private CommandNode<S> walk(String text, S source, Map<String, Object> args) throws CommandSyntaxException {
        StringReader reader = new StringReader(text);
        CommandNode<S> node = root;
        while (true) {
            node = step(target(node), reader, source, args);
            if (!reader.canRead()) return node;
            reader.skip();
        }
    }

    private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        int start = reader.getCursor();
        String rest = reader.getRemaining();
        int space = rest.indexOf(' ');
        String word = space < 0 ? rest : rest.substring(0, space);
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode && child.getName().equals(word) && child.canUse(source)) {
                reader.setCursor(start + word.length());
                return child;
            }
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> arg) || !child.canUse(source)) continue;
            reader.setCursor(start);
            try {
                Object value = arg.getType().parse(reader);
                if (reader.getCursor() > start && (!reader.canRead() || reader.peek() == ' ')) {
                    args.put(arg.getName(), value);
                    return arg;
                }
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        reader.setCursor(start);
        throw error != null ? error : UNKNOWN.create();
    }

    private CommandNode<S> target(CommandNode<S> node) {
        return node.getRedirect() != null ? node.getRedirect() : node;
    }
}
