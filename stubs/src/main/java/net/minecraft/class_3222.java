// Stand-in for Minecraft's ServerPlayerEntity: the server's player with its connection, stats and permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * sendMessage ignores the overlay flag and always sends chat. onDeath only broadcasts the death
 * message, with no game-rule check or drops as in Minecraft.
 */
public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225(this);
    private final class_3442 stats = new class_3442();
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) { super(world, name); this.server = server; }
    public class_1937 method_51469() { return world; }
    public void setWorld(class_3218 world) { this.world = world; }
    public class_3442 method_14248() { return stats; }
    @Override public void method_7353(class_2561 message, boolean overlay) { if (field_13987 != null) field_13987.sendChat(message); }
    @Override protected void finishUsing(class_1799 stack) {
        stats.increase(class_3468.field_15372, stack.method_7909(), 1);
        super.finishUsing(stack);
    }
    @Override protected void onDeath(class_1282 source) { server.method_3760().broadcast(source.deathMessage(this)); }
    public void jump() { stats.increase(class_3468.field_15419, class_3468.field_15428, 1); }
    public void respawn() { method_6033(method_6063()); }
}
