/*
 * Checks the join gate and the cleanup that happens when a player leaves. A vanilla client is
 * turned away with a two-line reason and never enters the player list, while the modded Player has
 * the countdown and an empty HUD list after one tick. When Friend leaves, the server drops their
 * effect record, writes the run to disabilities-run.txt in the world folder with a
 * "p=<uuid>|BLIND|" entry, and after a tick Player's client no longer shows Friend's disability.
 */
package com.quaratia.disabilities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.UUID;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;

class ConnectionTest {
    @Test
    void clientWithoutTheModIsTurnedAwayAndAModdedOneIsSynced() throws Exception {
        try (Game g = new Game()) {
            class_634 vanilla = class_634.vanilla();
            class_3222 stranger = g.server.connect("Stranger", UUID.randomUUID(), vanilla, 0);
            assertEquals("This server runs the Disability Run mod.\nYou need it installed to join.", vanilla.disconnectReason.getString());
            assertFalse(g.server.method_3760().method_14571().contains(stranger));

            g.tick(1);
            // The countdown starts from the default 12000 ticks, and one tick has passed.
            assertEquals(12000 - 1, ClientState.ticksUntilNext());
            assertTrue(g.frame().contains("text Disabilities (0)"));
        }
    }

    @Test
    void disconnectForgetsEffectsSavesTheRunAndResyncsTheRest() throws Exception {
        try (Game g = new Game()) {
            class_3222 other = g.server.connect("Friend", UUID.randomUUID(), class_634.remoteModded(), 0);
            g.type("/disability give Friend blind");
            g.tick(1);
            assertTrue(Disabilities.clientHas(other.method_5667(), Disability.BLIND));
            ServerEffects.Effects before = ServerEffects.of(other.method_5667());

            other.field_13987.method_52396(class_2561.method_43470("Left"));
            assertNotSame(before, ServerEffects.of(other.method_5667()));
            // The saved run keeps Friend's disabilities under their UUID after they leave.
            assertTrue(Files.readString(g.world.resolve("disabilities-run.txt")).contains("p=" + other.method_5667() + "|BLIND|"));
            g.tick(1);
            assertFalse(Disabilities.clientHas(other.method_5667(), Disability.BLIND));
        }
    }
}
