// Stand-in for Minecraft's ServerCommandSource: who runs a command, with feedback and errors sent to them as chat.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) { this.server = server; this.player = player; }
    public MinecraftServer method_9211() { return server; }
    public class_3222 method_9228() { return player; }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new SimpleCommandExceptionType(class_2561.method_43470("A player is required to run this command here")).create();
        return player;
    }
    public boolean method_9259(int level) { return player == null || player.permissionLevel >= level; }
    /**
     * Feedback goes only to the player; the broadcast flag is ignored, while Minecraft also tells
     * operators when it is set.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { if (player != null) player.method_7353(feedback.get(), false); }
    public void method_9213(class_2561 error) { if (player != null) player.method_7353(class_2561.method_43470("\u00a7c" + error.getString()), false); }
}
