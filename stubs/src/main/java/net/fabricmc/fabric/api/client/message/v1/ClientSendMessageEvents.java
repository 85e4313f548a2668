// Stand-in for Fabric API's ClientSendMessageEvents: whether a chat message may be sent; any false blocks it.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = Event.create(l -> m -> l.stream().allMatch(x -> x.allowSendChatMessage(m)));

    public interface AllowChat { boolean allowSendChatMessage(String message); }
}
