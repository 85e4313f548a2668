// Stand-in for Minecraft's EntityArgumentType: parses a player selector and resolves it for the command's source.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;

public class class_2186 implements ArgumentType<class_2300> {
    public static class_2186 method_9308() { return new class_2186(); }
    public static Collection<class_3222> method_9312(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        return ctx.getArgument(name, class_2300.class).resolve(ctx.getSource());
    }
    /**
     * Only an optional '@' and a bare word are read; bracketed selector options, which Minecraft
     * parses, stay unread.
     */
    @Override public class_2300 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') reader.skip();
        reader.readUnquotedString();
        return new class_2300(reader.getString().substring(start, reader.getCursor()));
    }
}
