// Stand-in for Minecraft's ServerPlayNetworkHandler: one player's connection, handing chat, payloads and inventory to its client.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Chat, payloads and inventory go straight to the in-process client object instead of being sent
 * as packets. Chat skips Minecraft's signing and decoration.
 */
public class class_3244 {
    private final MinecraftServer server;
    public final class_3222 field_14140;
    public final class_634 client;
    private boolean open = true;

    public class_3244(MinecraftServer server, class_3222 player, class_634 client) {
        this.server = server; this.field_14140 = player; this.client = client;
        client.connect(this);
    }
    public boolean isOpen() { return open; }
    public void sendChat(class_2561 message) { if (open) client.onChat(message); }
    public void sendPayload(class_2960 id, class_9129 buf) { if (open) client.onPayload(id, buf); }
    public void syncInventory() {
        if (!open || client.player() == null) return;
        class_1661 from = field_14140.method_31548(), to = client.player().method_31548();
        for (int i = 0; i < from.method_5439(); i++) to.method_5447(i, from.method_5438(i).method_7972());
    }
    public void onChatMessage(String message) {
        server.method_3760().broadcast(class_2561.method_43470("<" + field_14140.method_5477().getString() + "> " + message));
    }
    public void onCommand(String command) { server.commands.execute(new class_2168(server, field_14140), command); }
    public void method_52396(class_2561 reason) {
        if (!open) return;
        open = false;
        server.method_3760().method_14571().remove(field_14140);
        field_14140.method_51469().entities.remove(field_14140);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, server);
        client.onDisconnect(reason);
    }
}
