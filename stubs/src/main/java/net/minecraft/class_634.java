// Stand-in for Minecraft's ClientPlayNetworkHandler: the client end of a connection; a client without the mod registers no receivers, one whose game runs elsewhere gets no payloads here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class class_634 {
    private final class_310 client;
    private final Map<class_2960, ClientPlayNetworking.PlayPayloadHandler<?>> receivers;
    private class_3244 server;
    public final List<class_2561> received = new ArrayList<>();
    public class_2561 disconnectReason;

    public class_634(class_310 client, Map<class_2960, ClientPlayNetworking.PlayPayloadHandler<?>> receivers) {
        this.client = client; this.receivers = receivers;
    }
    public static class_634 modded(class_310 client) { return new class_634(client, ClientPlayNetworking.RECEIVERS); }
    public static class_634 vanilla() { return new class_634(null, Map.of()); }
    public static class_634 remoteModded() { return new class_634(null, ClientPlayNetworking.RECEIVERS); }

    void connect(class_3244 server) { this.server = server; if (client != null) client.join(this, server.field_14140); }
    public class_3244 server() { return server; }
    public class_746 player() { return client == null ? null : client.field_1724; }
    public boolean canReceive(class_2960 id) { return receivers.containsKey(id); }

    void onChat(class_2561 message) {
        received.add(message);
        if (client != null) client.print("[chat] " + client.field_1772.visible(message));
    }
    @SuppressWarnings("unchecked")
    void onPayload(class_2960 id, class_9129 buf) {
        var receiver = (ClientPlayNetworking.PlayPayloadHandler<class_8710>) receivers.get(id);
        if (receiver == null || client == null) return;
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().get(id);
        receiver.receive(codec.decode(buf), () -> client);
    }
    void onDisconnect(class_2561 reason) {
        disconnectReason = reason;
        if (client != null) client.leave(this, reason);
    }
    /**
     * Hands the text straight to the server object, with no signing and no packet, unlike
     * Minecraft, which sends a chat packet.
     */
    public void method_45729(String message) {
        if (ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendChatMessage(message)) server.onChatMessage(message);
    }
    /**
     * Commands likewise go straight to the server object rather than as a command packet.
     */
    public void method_45730(String command) { server.onCommand(command); }
}
