/*
 * Tests each disability's server-side effect on a single Game player, with the random timer
 * switched off so that only the disabilities given to start() apply. Helpers step ticks until a
 * condition holds, read attributes and health, deal damage, eat an item and use a block placed at
 * AT. Assertions then look at player state, world entities, chat and ClientState. until() is also
 * used by OcdTasksTest, and the timer is switched back on after each test because RunState is
 * static.
 */
package com.quaratia.disabilities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import com.quaratia.disabilities.client.ClientState;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServerEffectsTest {
    static final class_2338 AT = new class_2338(2, 0, 0);

    @AfterEach void timerBackOn() { RunState.setTimerEnabled(true); }

    static Game start(String... give) throws Exception { return start(new Game(), give); }

    static Game start(Game g, String... give) {
        g.type("/dis timer off");
        for (String d : give) g.type("/dis give Player " + d);
        return g;
    }

    /**
     * Checks the condition before each tick, so it ticks at most max times, returns true without
     * ticking if the condition already holds, and otherwise reports the condition after the last
     * tick.
     */
    static boolean until(Game g, int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) g.tick(1);
        return done.getAsBoolean();
    }

    static double attr(Game g, class_6880<class_1320> a) { return g.player.method_5996(a).method_6194(); }

    static float health(Game g) { return g.player.method_6032(); }

    static void hurt(Game g, float amount) {
        // The damage source is built on the registry entry keyed disabilities:ocd.
        var key = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("disabilities", "ocd"));
        g.player.method_64397(g.server.overworld, new class_1282(g.server.registries.method_30530(class_7924.field_42534).method_46747(key)), amount);
    }

    static void eat(Game g, class_1792 item) {
        g.player.method_5673(class_1304.field_6173, new class_1799(item, 1));
        g.player.method_6019(class_1268.field_5808);
        // 32 ticks is the usual time to finish eating or drinking an item.
        g.tick(32);
    }

    static class_1269 use(Game g, class_3218 w, class_2248 block) {
        w.method_8501(AT, block.method_9564());
        class_1269 r = g.player.field_13974.method_14262(g.player, w, class_1799.field_8037, class_1268.field_5808,
                new class_3965(class_243.ZERO, class_239.class_240.field_1332, AT));
        g.tick(1);
        return r;
    }

    @Test
    void blindKeepsBlindnessUp() throws Exception {
        try (Game g = start("blind")) {
            g.tick(100);
            assertTrue(g.player.method_6059(class_1294.field_5919));
        }
    }

    @Test
    void shortShrinksScaleAndReachUntilCured() throws Exception {
        try (Game g = start("short")) {
            assertEquals(0.8333, attr(g, class_5134.field_47760), 1e-9);
            assertEquals(4.0, attr(g, class_5134.field_47758));
            assertEquals(2.5, attr(g, class_5134.field_47759));
            // Removal must restore the first two values to 1.0 and 4.5.
            g.type("/dis remove Player short");
            assertEquals(1.0, attr(g, class_5134.field_47760));
            assertEquals(4.5, attr(g, class_5134.field_47758));
        }
    }

    @Test
    void amputatedLegStopsWalking() throws Exception {
        try (Game g = start("amputated_leg")) {
            assertEquals(0.0, attr(g, class_5134.field_23719));
        }
    }

    @Test
    void cancerWastesMaxHealth() throws Exception {
        try (Game g = start("cancer")) {
            // Max health drops one point at a time, so the first drop goes from 20 to 19, and
            // current health follows it.
            assertTrue(until(g, 40000, () -> g.player.method_6063() < 20));
            assertEquals(19, g.player.method_6063());
            assertEquals(19, health(g));
        }
    }

    @Test
    void cancerStopsAtSixAndIsUndoneByTheCure() throws Exception {
        Path world = Files.createTempDirectory("world");
        // A saved loss of 30 would give 20 - 30 = -10, but max health stops at 6, and the cure
        // restores the full 20.
        Files.writeString(world.resolve("disabilities-run.txt"), "p=" + Game.PLAYER_ID + "|CANCER|30\n");
        try (Game g = start(new Game(world))) {
            assertEquals(6, g.player.method_6063());
            assertEquals(6, health(g));
            g.type("/dis remove Player cancer");
            assertEquals(20, g.player.method_6063());
        }
    }

    @Test
    void amputatedOffhandDropsTheOffhandStack() throws Exception {
        try (Game g = start("amputated_offhand")) {
            // Slot 40 is the offhand, and the whole stack of 3 must leave as one item entity.
            g.player.method_31548().method_5447(40, new class_1799(class_1802.STICK, 3));
            g.tick(1);
            assertTrue(g.player.method_6079().method_7960());
            class_1542 drop = (class_1542) g.server.overworld.entities.get(1);
            assertEquals("3 stick", drop.method_6983().toString());
        }
    }

    @Test
    void kleptomaniaPutsTheOffhandStackInTheInventoryWhereItFits() throws Exception {
        try (Game g = start("amputated_offhand", "kleptomania")) {
            class_1661 inv = g.player.method_31548();
            // With slots 0-34 full of sticks, slot 35 has room for 4 stone: 60 + 4 = 64, so 6 of
            // the 10 offhand stone stay behind.
            for (int i = 0; i < 35; i++) inv.method_5447(i, new class_1799(class_1802.STICK, 64));
            inv.method_5447(35, new class_1799(class_1802.STONE, 60));
            inv.method_5447(40, new class_1799(class_1802.STONE, 10));
            g.tick(1);
            assertEquals("6 stone", inv.method_5438(40).toString());
            // g.local() is the client's copy, so this also checks that the change is synced.
            assertEquals("64 stone", g.local().method_31548().method_5438(35).toString());
            // Emptying slot 35 lets all 6 remaining stone move there in one piece.
            inv.method_5447(35, class_1799.field_8037);
            g.tick(1);
            assertTrue(inv.method_5438(40).method_7960());
            assertEquals("6 stone", g.local().method_31548().method_5438(35).toString());
        }
    }

    @Test
    void diabetesHurtsBySugarTierAndACakeSliceKills() throws Exception {
        try (Game g = start("diabetes")) {
            for (var item : new class_1792[] {class_1802.field_8179, class_1802.field_8567, class_1802.STICK}) eat(g, item);
            // The three items together cost 5 health, taking it from 20 to 15, before the cake
            // kills.
            assertEquals(15, health(g));
            use(g, g.server.overworld, class_2246.CAKE);
            assertTrue(g.player.method_29504());
            assertEquals("Player ate too much sugar", g.lastChat());
            g.player.respawn();
            eat(g, class_1802.field_20417);
            assertTrue(g.player.method_29504());
        }
    }

    @Test
    void lactoseIntoleranceKillsOnMilkOrCake() throws Exception {
        try (Game g = start("lactose_intolerance")) {
            eat(g, class_1802.field_8103);
            assertEquals("Player drank milk despite being lactose intolerant", g.lastChat());
            g.player.respawn();
            use(g, g.server.overworld, class_2246.CAKE);
            assertTrue(g.player.method_29504());
        }
    }

    @Test
    void lowHungerStartsAnEightyTickSeizureOfSixHits() throws Exception {
        try (Game g = start("seizures")) {
            g.player.method_7344().method_7580(5);
            assertTrue(until(g, 5000, ClientState::isSeizing));
            // Health ends at 8, which is 12 below 20; with six hits, as the test name says, that
            // is 2 per hit.
            g.tick(80);
            assertEquals(8, health(g));
        }
    }

    @Test
    void seizureFromAHitEndsOnDeathIsGuardedAfterAndStopsOnCure() throws Exception {
        try (Game g = start("seizures")) {
            // A hit starts a seizure only some of the time, so the player is respawned and hit for
            // 5, up to 60 times, until the server reports one.
            for (int i = 0; i < 60 && !ServerEffects.of(Game.PLAYER_ID).seizing(); i++) { g.player.respawn(); hurt(g, 5); }
            g.tick(1);
            assertTrue(ClientState.isSeizing());
            // A hit of 100 kills, and the death must end the seizure on the client.
            hurt(g, 100);
            g.tick(1);
            assertFalse(ClientState.isSeizing());
            // Right after a seizure, 40 more respawn-and-hit rounds must not start another.
            for (int i = 0; i < 40; i++) { g.player.respawn(); hurt(g, 5); }
            assertFalse(ServerEffects.of(Game.PLAYER_ID).seizing());
            // This is the same long effect the pollen test checks; after 100 ticks a seizure must
            // come back within 5000 ticks.
            g.player.method_6092(new class_1293(class_1294.field_5899, 99999, 0));
            g.tick(100);
            assertTrue(until(g, 5000, ClientState::isSeizing));
            g.type("/dis remove Player seizures");
            assertFalse(ClientState.isSeizing());
        }
    }

    @Test
    void dementiaTakesAnItemAndForgetsASlot() throws Exception {
        try (Game g = start("dementia")) {
            g.player.method_31548().method_5447(4, new class_1799(class_1802.STONE, 64));
            class_1661 mine = g.local().method_31548();
            // Waits for both signs on the client's copy: fewer than 64 items in slot 4, and that
            // slot hidden.
            assertTrue(until(g, 40000, () -> mine.method_5438(4).method_7947() < 64 && ClientState.slotHidden(mine, 4)));
        }
    }

    @Test
    void asthmaDrainsWhileSprintingThenHurtsEverySecond() throws Exception {
        try (Game g = start("asthma")) {
            g.player.method_5728(true);
            // After 200 ticks of sprinting the air is empty; the first hit, of 2, lands 219 ticks
            // in.
            g.tick(200);
            assertEquals(0, g.player.method_5669());
            g.tick(18);
            assertEquals(20, health(g));
            g.tick(1);
            assertEquals(18, health(g));
        }
    }

    @Test
    void asthmaRefillsAtRestRestartsTheDamageCountAndLeavesUnderwaterAirAlone() throws Exception {
        try (Game g = start("asthma")) {
            g.player.method_5728(true);
            g.tick(210);
            g.player.method_5728(false);
            // Two ticks at rest raise the air to 3.
            g.tick(2);
            assertEquals(3, g.player.method_5669());
            g.player.method_5728(true);
            // Back to sprinting, health holds for 20 ticks and drops at the 21st, so the count
            // toward a hit started over.
            g.tick(20);
            assertEquals(20, health(g));
            g.tick(1);
            assertEquals(18, health(g));
            g.player.submerged = true;
            // While submerged and still sprinting, air set to 150 must stay at 150, so asthma
            // leaves underwater air alone.
            g.player.method_5855(150);
            g.tick(5);
            assertEquals(150, g.player.method_5669());
        }
    }

    @Test
    void pollenAllergyPoisonsNearFlowersAndNectarBees() throws Exception {
        try (Game g = start("pollen_allergy")) {
            g.server.overworld.method_8501(AT, class_2246.POPPY.method_9564());
            g.tick(10);
            assertTrue(g.player.method_6059(class_1294.field_5899));
            g.server.overworld.method_8501(AT, class_2246.AIR.method_9564());
            class_4466 bee = new class_4466(g.server.overworld);
            g.server.overworld.method_8649(bee);
            // With the flower gone and only a bee without nectar nearby, the poison must run out
            // within 110 ticks.
            g.tick(110);
            assertFalse(g.player.method_6059(class_1294.field_5899));
            bee.nectar = true;
            g.tick(10);
            assertTrue(g.player.method_6059(class_1294.field_5899));
        }
    }

    @Test
    void arthritisSlowsAttacksAndMining() throws Exception {
        try (Game g = start("arthritis")) {
            assertEquals(2.4, attr(g, class_5134.field_23723), 1e-9);
            assertEquals(0.6, attr(g, class_5134.field_49076), 1e-9);
        }
    }

    @Test
    void brittleBonesDoubleFallDamage() throws Exception {
        try (Game g = start("brittle_bones")) {
            assertEquals(2.0, attr(g, class_5134.field_49077));
            assertEquals(1.5, attr(g, class_5134.field_49079));
        }
    }

    @Test
    void vertigoEpisodeWithNauseaEndsWhenCured() throws Exception {
        try (Game g = start("vertigo")) {
            assertTrue(until(g, 20000, () -> ClientState.vertigoTicks() > 0));
            g.tick(1);
            // Once an episode is running, the direction is -1 or 1, never 0.
            assertEquals(1, Math.abs(ClientState.vertigoDir()));
            assertTrue(g.player.method_6059(class_1294.field_5916));
            g.type("/dis remove Player vertigo");
            assertEquals(0, ClientState.vertigoTicks());
        }
    }

    @Test
    void insomniaRefusesSleepAndBedsInTheOverworldAndTheNetherOnly() throws Exception {
        try (Game g = start("insomnia")) {
            assertEquals(class_1269.field_5814, use(g, g.server.overworld, class_2246.RED_BED));
            assertFalse(g.player.sleeping);
            // The bed is refused both through block use and through the direct sleep call at AT.
            assertEquals(class_1657.class_1658.field_7531, g.player.method_7269(AT));
            g.player.setWorld(g.server.nether);
            assertEquals(class_1269.field_5814, use(g, g.server.nether, class_2246.RED_BED));
            // The End world is built fresh and the callback is invoked directly rather than
            // through use(); there the result must differ from the refusal.
            class_3218 end = new class_3218(class_1937.END, g.server.registries);
            end.method_8501(AT, class_2246.RED_BED.method_9564());
            assertEquals(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(g.player, end, class_1268.field_5808,
                    new class_3965(class_243.ZERO, class_239.class_240.field_1332, AT)));
            g.type("/dis remove Player insomnia");
            // After the cure, the same Nether bed lets the player sleep.
            assertEquals(class_1269.field_5812, use(g, g.server.nether, class_2246.RED_BED));
            assertTrue(g.player.sleeping);
        }
    }
}
