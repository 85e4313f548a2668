/*
 * Tests RunState's static record of each player's disabilities, the countdown to the next one and
 * lost cancer health. It covers the timer firing only while players are online, syncing to
 * clients, and saving to and loading from disabilities-run.txt in the world folder.
 */
package com.quaratia.disabilities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;

class RunStateTest {
    static final UUID ME = Game.PLAYER_ID;

    @Test
    void timerGivesEveryoneOneOnlyWhileSomeoneIsOnline() throws Exception {
        try (Game g = new Game()) {
            // 0.05 minutes is 60 ticks, and the assertions place the first disability on the 59th
            // tick after the command.
            g.type("/disability timer 0.05");
            g.tick(58);
            assertTrue(RunState.active(ME).isEmpty());
            g.tick(1);
            Disability d = RunState.active(ME).iterator().next();
            assertTrue(CommandsTest.said(g.player).contains(d.color + "You have developed " + d.displayName + "."));
            // After this call with the text Bye, 100 server ticks must leave the countdown
            // unchanged, which the test name ties to nobody being online.
            g.player.field_13987.method_52396(class_2561.method_43470("Bye"));
            int left = RunState.ticksUntilNext();
            for (int i = 0; i < 100; i++) g.server.tick();
            assertEquals(left, RunState.ticksUntilNext());
            // RunState is static, so the 10-minute interval the other tests expect is put back.
            RunState.setIntervalMinutes(10);
        }
    }

    @Test
    void stateIsSyncedOnEveryChangeAndOnceASecond() throws Exception {
        try (Game g = new Game()) {
            class_3222 f = g.server.connect("Friend", UUID.randomUUID(), class_634.remoteModded(), 0);
            g.type("/dis give Friend deaf");
            assertTrue(Disabilities.clientHas(f.method_5667(), Disability.DEAF));
            g.type("/dis give Player blind");
            assertTrue(g.frame().containsAll(List.of("text • Blind", "text Next in 9:59")));
            int t = ClientState.ticksUntilNext();
            // The client's copy of the countdown changes only on the once-a-second sync, so it
            // holds for 19 ticks and then falls by 20.
            g.tick(19);
            assertEquals(t, ClientState.ticksUntilNext());
            g.tick(1);
            assertEquals(t - 20, ClientState.ticksUntilNext());
            assertTrue(g.frame().contains("text Next in 9:58"));
        }
    }

    @Test
    void runIsSavedEveryTwentySecondsAndAtStopAndLoadedAtStartSkippingBadLines() throws Exception {
        Path world = Files.createTempDirectory("world"), file = world.resolve("disabilities-run.txt");
        UUID other = UUID.randomUUID();
        try (Game g = new Game(world)) {
            g.type("/dis give Player blind");
            g.tick(399);
            assertTrue(Files.readString(file).contains("p=" + ME + "|BLIND|0.0"));
            g.type("/dis timer 2.5");
        }
        // Appends a line with no fields, one with a bad UUID, one mixing DEAF with an unknown and
        // an empty name, and a cut-off one; loading must skip the bad parts and keep DEAF and 4.5.
        Files.writeString(file, "junk\np=nope|DEAF|0\np=" + other + "|DEAF,NOPE,|4.5\np=x\n", StandardOpenOption.APPEND);
        try (Game g = new Game(world)) {
            assertEquals(Set.of(Disability.BLIND), RunState.active(ME));
            assertEquals(Set.of(Disability.DEAF), RunState.active(other));
            assertEquals(4.5, RunState.cancerLost(other));
            // 2.5 minutes is 3000 ticks, and the saved countdown comes back one below that.
            assertEquals(3000 - 1, RunState.ticksUntilNext());
            g.type("/dis timer 10");
        }
    }
}
