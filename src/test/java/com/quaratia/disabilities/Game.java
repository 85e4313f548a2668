/*
 * Starts one server on a temporary world folder and connects a single modded client as Player at
 * permission level 4. tick advances the server and then the client, once per step. type sends a
 * line that starts with "/" as a command without the slash and anything else as chat, then lets
 * one tick pass so the result can be seen. frame renders and returns the draw log, chat keeps the
 * printed chat lines, and close disconnects Player if still connected before stopping the server.
 */
package com.quaratia.disabilities;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/** Starts the stand-in host as the launcher does: a server on a world folder and one modded client as operator Player. */
final class Game implements AutoCloseable {
    /**
     * A name-based UUID from "OfflinePlayer:Player" is the same on every run, so tests can refer
     * to Player's data by a constant id.
     */
    static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8));
    final Path world;
    final MinecraftServer server;
    final class_310 client = new class_310();
    final class_3222 player;

    Game() throws Exception { this(Files.createTempDirectory("world")); }

    Game(Path world) throws Exception {
        this.world = world;
        server = new MinecraftServer(world);
        server.start();
        player = server.connect("Player", PLAYER_ID, class_634.modded(client), 4);
    }

    class_746 local() { return client.field_1724; }

    void tick(int n) {
        for (int i = 0; i < n; i++) { server.tick(); client.tick(); }
    }

    /** Types a line in the chat box, as the launcher does, then lets one tick pass. */
    void type(String line) {
        if (line.startsWith("/")) local().field_3944.method_45730(line.substring(1));
        else local().field_3944.method_45729(line);
        tick(1);
    }

    List<String> chat() {
        // Removes the 7-character "[chat] " prefix.
        return client.printed.stream().filter(l -> l.startsWith("[chat] ")).map(l -> l.substring(7)).toList();
    }

    String lastChat() { List<String> c = chat(); return c.isEmpty() ? null : c.get(c.size() - 1); }

    List<String> frame() {
        class_332 ctx = client.renderFrame();
        return ctx.log;
    }

    @Override public void close() {
        // Some tests have already disconnected the player, so the disconnect only happens while
        // the connection is still open.
        if (player.field_13987.isOpen()) player.field_13987.method_52396(class_2561.method_43470("Test over"));
        server.stop();
    }
}
