// Stand-in for Minecraft's integrated server: worlds, players, commands and the server tick.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5455;
import net.minecraft.class_634;

public class MinecraftServer {
    private final Path worldDir;
    public final class_5455 registries = new class_5455();
    public final class_3218 overworld = new class_3218(class_1937.field_25180, registries);
    public final class_3218 nether = new class_3218(class_1937.field_25181, registries);
    private final class_3324 players = new class_3324();
    public final class_2170 commands = new class_2170();

    public MinecraftServer(Path worldDir) throws java.io.IOException {
        this.worldDir = Files.createDirectories(worldDir);
    }
    public void start() {
        // Fabric passes a real command registry access as the second argument; this stub passes
        // null, so a command builder that reads it fails here.
        CommandRegistrationCallback.EVENT.invoker().register(commands.dispatcher(), null, class_2170.class_5364.field_25419);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }
    public class_3324 method_3760() { return players; }
    public Path method_27050(class_5218 path) { return worldDir.resolve(path.path()); }

    public class_3222 connect(String name, UUID id, class_634 client, int permissionLevel) {
        class_3222 player = new class_3222(this, overworld, name);
        player.setUuid(id);
        player.permissionLevel = permissionLevel;
        overworld.method_8649(player);
        player.field_13987 = new class_3244(this, player, client);
        players.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
        return player;
    }
    public void tick() {
        for (class_3222 p : players.method_14571().toArray(new class_3222[0])) p.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
    /**
     * Only the stopping event fires; no worlds are saved, and the stopped event that follows in
     * the game never comes.
     */
    public void stop() { ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this); }
}
