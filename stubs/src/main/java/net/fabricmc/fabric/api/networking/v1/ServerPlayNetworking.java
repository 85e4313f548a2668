// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and hands it to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    /**
     * This encodes at once and passes the id and bytes, not a packet object as Fabric API sends.
     */
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().get(id);
        if (codec == null) throw new IllegalArgumentException("Payload " + id + " is not registered");
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        player.field_13987.sendPayload(id, buf);
    }
    public static boolean canSend(class_3244 handler, class_8710.class_9154<?> id) { return handler.client.canReceive(id.comp_2242()); }
}
