/*
 * Runs /disability and its /dis alias on the server as the operator Player or as a second modded
 * player, Friend, and checks RunState, the number each command returns and the exact feedback
 * text. said reads every message delivered to a player's connection as a plain string in which §
 * colour codes are kept, and last takes the newest, so an assertion made right after a command
 * sees that command's final line. run executes without the extra tick that Game.type adds and
 * returns the command's result, which for give, remove and list is a count of affected targets or
 * 0 on failure. The until helper from ServerEffectsTest is used to wait for effects to reach the
 * client.
 */
package com.quaratia.disabilities;

import static com.quaratia.disabilities.ServerEffectsTest.until;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.quaratia.disabilities.client.ClientState;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;

class CommandsTest {
    static final UUID ME = Game.PLAYER_ID;

    static List<String> said(class_3222 p) { return p.field_13987.client.received.stream().map(class_2561::getString).toList(); }
    /**
     * Throws when the player has received nothing yet.
     */
    static String last(class_3222 p) { List<String> s = said(p); return s.get(s.size() - 1); }
    static int run(Game g, class_3222 p, String cmd) { return g.server.commands.execute(new class_2168(g.server, p), cmd); }
    /**
     * Joins with the last argument set to 0, where Game gives Player 4, and the tests use this
     * player as the non-operator.
     */
    static class_3222 friend(Game g) { return g.server.connect("Friend", UUID.randomUUID(), class_634.remoteModded(), 0); }

    @Test
    void giveGrantsInItsColourAndRejectsUnknownNames() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player blind");
            assertTrue(RunState.has(ME, Disability.BLIND));
            assertTrue(said(g.player).containsAll(List.of("§8You have been given Blind.", "§7Gave Blind to Player.")));
            // An unknown name makes the command return 0 and reply in red.
            assertEquals(0, run(g, g.player, "disability give Player nonsense"));
            assertEquals("§cUnknown disability: nonsense", last(g.player));
        }
    }

    @Test
    void removeCures() throws Exception {
        try (Game g = new Game()) {
            // Gives through the short alias and removes through the full name, so both reach the
            // same state.
            g.type("/dis give Player deaf");
            g.type("/disability remove Player deaf");
            assertFalse(RunState.has(ME, Disability.DEAF));
            assertTrue(said(g.player).contains("§7Removed Deaf from Player."));
        }
    }

    @Test
    void nextGivesEachARandomOneUntilNothingIsLeft() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability next");
            // With only Player online, next grants exactly one disability and reports one player.
            assertEquals(1, RunState.active(ME).size());
            assertTrue(said(g.player).contains("§7Skipped the timer for 1 player."));
            assertTrue(said(g.player).stream().anyMatch(s -> s.endsWith("You have developed " + RunState.active(ME).iterator().next().displayName + ".")));
            run(g, g.player, "dis give Player all");
            // Once everything is held, next returns 0 and explains why.
            assertEquals(0, run(g, g.player, "dis next Player"));
            assertEquals("§7Nothing to give — they already have everything.", last(g.player));
        }
    }

    @Test
    void resetClearsEveryoneRestartsTheCountdownAndDropsEffectState() throws Exception {
        try (Game g = new Game()) {
            class_3222 f = friend(g);
            g.type("/dis give @a all");
            // Waits up to 310 ticks so the OCD line has reached the client before reset has to
            // clear it.
            assertTrue(until(g, 310, () -> ClientState.ocdLine() != null));
            // Kept so that reset can be shown to replace the effect record rather than just empty
            // it.
            ServerEffects.Effects before = ServerEffects.of(ME);
            // a vertigo episode, a seizure and a forgotten slot running, as their 1-in-N rolls start them
            before.vertigoTicks = 160;
            before.seizureTicks = 80;
            before.forgotten.add(0);
            // The payloads mirror the server fields set above, so the client has a running episode
            // and a forgotten slot of its own that reset has to clear.
            ServerPlayNetworking.send(g.player, new Net.EpisodePayload(1, 160, 1));
            ServerPlayNetworking.send(g.player, new Net.EpisodePayload(0, 80, 0));
            ServerPlayNetworking.send(g.player, new Net.ForgottenPayload(List.of(0)));
            g.type("/disability reset");
            assertTrue(RunState.active(ME).isEmpty() && RunState.active(f.method_5667()).isEmpty());
            // reset restarts the countdown from the full default of 12000 ticks, and the tick that
            // Game.type lets pass has already taken one off.
            assertEquals(12000 - 1, RunState.ticksUntilNext());
            assertNotSame(before, ServerEffects.of(ME));
            assertNull(ClientState.ocdLine());
            assertEquals(0, ClientState.vertigoTicks());
            assertFalse(ClientState.isSeizing());
            g.type("/dis give Player dementia");
            // Giving dementia again after the reset must not bring back the slot that was
            // forgotten before it.
            assertFalse(ClientState.slotHidden(g.local().method_31548(), 0));
            assertTrue(said(g.player).contains("§7Run reset for the whole server — everyone is clean and the countdown restarted."));
        }
    }

    @Test
    void timerTurnsOffSetsMinutesAndRefusesOutOfRange() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability timer off");
            assertFalse(RunState.timerEnabled());
            assertTrue(said(g.player).contains("§7Timer disabled — nothing will auto-grant. Use /disability give or next."));
            g.type("/disability timer 5");
            assertTrue(RunState.timerEnabled());
            // 5 minutes gives 6000 ticks, which is 1200 per minute, less the one tick that type
            // lets pass.
            assertEquals(6000 - 1, RunState.ticksUntilNext());
            assertTrue(said(g.player).contains("§7Disability timer set to 5 minutes for everyone — countdown restarted."));
            assertEquals(0, run(g, g.player, "dis timer 721"));
            // The minutes argument is a double bounded from 0.05 to 720, and out-of-range values
            // fail with the parser's own message.
            assertEquals("§cDouble must not be more than 720.0, found 721.0", last(g.player));
            assertEquals(0, run(g, g.player, "dis timer 0.01"));
            assertEquals("§cDouble must not be less than 0.05, found 0.01", last(g.player));
            run(g, g.player, "dis timer 1");
            // A value of 1 is reported in the singular, and 2.5 keeps its decimal.
            assertEquals("§7Disability timer set to 1 minute for everyone — countdown restarted.", last(g.player));
            run(g, g.player, "dis timer 2.5");
            assertEquals("§7Disability timer set to 2.5 minutes for everyone — countdown restarted.", last(g.player));
            RunState.setIntervalMinutes(0.001);
            // 0.001 minutes would be 1.2 ticks at 1200 a minute, yet the countdown reads 20 right
            // after the direct call.
            assertEquals(20, RunState.ticksUntilNext());
            run(g, g.player, "dis timer 10");
        }
    }

    @Test
    void listShowsEachTargetsDisabilitiesInColourOrNone() throws Exception {
        try (Game g = new Game()) {
            friend(g);
            run(g, g.player, "dis give Player deaf");
            run(g, g.player, "dis give Player blind");
            g.type("/dis list");
            // Deaf was given first, but the list shows Blind first; each name has its own colour
            // code and the separators are §7.
            assertTrue(said(g.player).contains("§7Player (2): §8Blind§7, §bDeaf"));
            // Listing @a returns the number of players listed, and a player with nothing is shown
            // as "none".
            assertEquals(2, run(g, g.player, "disability list @a"));
            assertEquals("§7Friend: none", last(g.player));
        }
    }

    @Test
    void aliasDoesTheSameButNotForANonOperator() throws Exception {
        try (Game g = new Game()) {
            class_3222 f = friend(g);
            g.type("/dis give Friend mute");
            assertTrue(RunState.has(f.method_5667(), Disability.MUTE));
            assertEquals(0, run(g, f, "disability remove Friend mute"));
            // Neither the full name nor the alias runs for Friend, whose alias attempt is answered
            // as an unknown command, and the mute is still there.
            assertEquals(0, run(g, f, "dis remove Friend mute"));
            assertEquals("§cUnknown or incomplete command", last(f));
            assertTrue(RunState.has(f.method_5667(), Disability.MUTE));
        }
    }

    @Test
    void nameSuggestionsAreAllRandomAndEveryImplementedDisability() throws Exception {
        try (Game g = new Game()) {
            List<String> names = new ArrayList<>(List.of("all", "random"));
            // The expected order is "all", "random", then the implemented disabilities in
            // declaration order with lower-cased names.
            for (Disability d : Disability.values()) if (d.implemented) names.add(d.name().toLowerCase());
            assertEquals(names, g.server.commands.suggest(new class_2168(g.server, g.player), "disability give Player "));
            assertEquals(names, g.server.commands.suggest(new class_2168(g.server, g.player), "dis remove @s "));
            // A non-operator gets no suggestions for the name argument.
            assertEquals(List.of(), g.server.commands.suggest(new class_2168(g.server, friend(g)), "dis give Friend "));
        }
    }

    @Test
    void namesIgnoreCaseAndAllOrRandomCountAndReport() throws Exception {
        try (Game g = new Game()) {
            class_3222 f = friend(g);
            assertEquals(1, run(g, g.player, "dis give Player BLIND"));
            // Names match in any case; giving one that is already held returns 0 and says so.
            assertEquals(0, run(g, g.player, "dis give Player Blind"));
            assertEquals("§7Player already had Blind.", last(g.player));
            assertEquals(0, run(g, g.player, "dis remove Player deaf"));
            assertEquals("§7Player didn't have Deaf.", last(g.player));
            // random picks one disability that the target lacks, and the sender and the target
            // both see which one it was.
            assertEquals(1, run(g, g.player, "dis give Friend random"));
            Disability rolled = RunState.active(f.method_5667()).iterator().next();
            assertEquals("§7Gave Friend: " + rolled.displayName + ".", last(g.player));
            assertEquals(rolled.color + "You have been given " + rolled.displayName + ".", last(f));
            // all returns the number of players who got something, here both.
            assertEquals(2, run(g, g.player, "dis give @a all"));
            assertEquals("§7Gave every disability to Player, Friend. Good luck.", last(g.player));
            // random returns 0 when no target has anything left to get.
            assertEquals(0, run(g, g.player, "dis give @a random"));
            assertEquals("§7Player, Friend already had everything.", last(g.player));
            assertEquals(1, run(g, g.player, "dis remove Friend random"));
            assertTrue(last(g.player).startsWith("§7Removed Friend: "));
            assertEquals(2, run(g, g.player, "dis remove @a all"));
            assertEquals("§7Removed every disability from Player, Friend.", last(g.player));
            // Once both players hold nothing, a random removal returns 0.
            assertEquals(0, run(g, g.player, "dis remove @a random"));
            assertEquals("§7Player, Friend had nothing to remove.", last(g.player));
            // An unknown player name fails in the selector with the game's own message.
            assertEquals(0, run(g, g.player, "dis give Nobody blind"));
            assertEquals("§cNo player was found", last(g.player));
        }
    }
}
