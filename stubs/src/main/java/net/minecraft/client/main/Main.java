// Stand-in for Minecraft's launcher: an integrated server and one modded client as operator Player, 20 ticks a second, standard input as the chat box.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final String END = new String("end of input");

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run/world"));
        class_310 client = new class_310();
        server.start();
        server.connect("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), class_634.modded(client), 4);

        LinkedBlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (Exception ignored) {}
            input.add(END);
        });
        reader.setDaemon(true);
        reader.start();

        while (true) {
            long start = System.nanoTime();
            String line = input.poll(); // one line a tick, as typed
            if (line != null && line != END && client.field_1724 != null && !line.isBlank()) {
                if (line.startsWith("/")) client.field_1724.field_3944.method_45730(line.substring(1));
                else client.field_1724.field_3944.method_45729(line);
            }
            // The server tick, the client tick and one frame run in turn on this one thread,
            // unlike the game, where the integrated server has its own thread and frames are not
            // tied to ticks.
            server.tick();
            client.tick();
            client.renderFrame();
            if (line == END) { server.stop(); System.exit(0); }
            long left = 50 - (System.nanoTime() - start) / 1_000_000;
            if (left > 0) Thread.sleep(left);
        }
    }
}
