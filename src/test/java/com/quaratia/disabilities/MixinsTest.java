/*
 * Checks the vanilla behaviour the mod changes, mostly by repeating the same action before and
 * after a disability is given or removed. drawn matches a prefix in a frame's draw log, and
 * modelParts renders a frame and keeps the first word of each renderer submission that contains
 * "#", which is the model part's name. latchSprint holds sprint for one tick and releases it for
 * the next. forgetSlotZero puts 64 STONE at inventory index 0, gives dementia and ticks, up to
 * 20000 times, until the server records a forgotten slot. Together these cover HUD sprites, screen
 * text, sounds, inventory clicks, options, field of view and entity models.
 */
package com.quaratia.disabilities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MixinsTest {
    static boolean drawn(List<String> frame, String prefix) { return frame.stream().anyMatch(l -> l.startsWith(prefix)); }

    static void latchSprint(Game g) {
        class_304 sprint = g.client.field_1690.field_1867;
        sprint.method_23481(true);
        g.tick(1);
        sprint.method_23481(false);
        g.tick(1);
    }

    static void forgetSlotZero(Game g) {
        g.player.method_31548().method_5447(0, new class_1799(class_1802.STONE, 64));
        g.player.field_7498.method_7623();
        g.type("/disability give Player dementia");
        for (int i = 0; i < 20000 && ServerEffects.of(Game.PLAYER_ID).forgotten.isEmpty(); i++) g.tick(1);
    }

    static List<String> modelParts(Game g) {
        g.frame();
        // Parts are named by the string before the first space.
        return g.client.field_1773.queue.submitted.stream().filter(s -> s.contains("#")).map(s -> s.split(" ")[0]).toList();
    }

    @Test
    void asthmaShowsAirBubblesWhileAirIsBelowMax() throws Exception {
        try (Game g = new Game()) {
            g.local().method_5855(150);
            // Air at 150 shows no bubbles on its own, only with asthma; at 300 they are gone
            // again.
            assertFalse(drawn(g.frame(), "sprite minecraft:hud/air"));
            g.type("/disability give Player asthma");
            assertTrue(drawn(g.frame(), "sprite minecraft:hud/air"));
            g.local().method_5855(300);
            assertFalse(drawn(g.frame(), "sprite minecraft:hud/air"));
        }
    }

    @Test
    void blindPlayerKeepsSprintingAfterLettingGoOfTheSprintKey() throws Exception {
        try (Game g = new Game()) {
            g.client.field_1690.field_1894.method_23481(true);
            latchSprint(g);
            // Without blindness, letting go of sprint ends it; with blindness the sprint goes on.
            assertFalse(g.local().method_5624());
            g.type("/disability give Player blind");
            latchSprint(g);
            assertTrue(g.local().method_5624());
        }
    }

    @Test
    void blindSprintLatchIsReleasedByEachCondition() throws Exception {
        try (Game g = new Game()) {
            class_315 o = g.client.field_1690;
            class_746 p = g.local();
            g.type("/disability give Player blind");
            o.field_1894.method_23481(true);
            // In each pair the first action breaks one condition and the second restores it, with
            // a tick after each, and the sprint must have stopped by the end; the last case
            // removes blindness itself.
            Runnable[][] cases = {
                {() -> o.field_1894.method_23481(false), () -> o.field_1894.method_23481(true)},
                {() -> o.sneakKey.method_23481(true), () -> o.sneakKey.method_23481(false)},
                {() -> p.field_5976 = true, () -> p.field_5976 = false},
                {() -> p.method_7344().method_7580(6), () -> p.method_7344().method_7580(20)},
                {() -> g.type("/disability remove Player blind"), () -> g.type("/disability give Player blind")}};
            for (Runnable[] c : cases) {
                latchSprint(g);
                assertTrue(p.method_5624());
                c[0].run();
                g.tick(1);
                c[1].run();
                g.tick(1);
                assertFalse(p.method_5624());
            }
        }
    }

    @Test
    void dyslexiaScramblesScreenTextButNotTheHudList() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player dyslexia");
            g.client.method_1507(new class_437(class_2561.method_43470("Options")));
            List<String> f = g.frame();
            assertTrue(f.contains("text Disabilities (1)"));
            // The HUD row is drawn as is, while some screen text is drawn but the "Options" title
            // never appears as written.
            assertTrue(drawn(f, "text ") && !f.contains("text Options"));
        }
    }

    @Test
    void chatAndMenuScreensStayReadableAndScramblingResumesAfterThem() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player dyslexia");
            for (String s : List.of("chat", "menu")) {
                g.client.method_1507(s.equals("chat") ? new class_408(s) : new class_433(class_2561.method_43470(s)));
                // The chat and menu screens keep their titles readable, yet a message sent while
                // one is open still does not arrive as typed.
                assertTrue(g.frame().contains("text " + s));
                g.local().field_3944.method_45729("hello");
                assertNotEquals("<Player> hello", g.lastChat());
            }
        }
    }

    @Test
    void deafPlayerHearsOnlyMusic() throws Exception {
        try (Game g = new Game()) {
            Runnable play = () -> {
                g.client.field_1687.method_43128(g.local(), 0, 0, 0, class_3417.field_14573, class_3419.PLAYERS, 1f, 1f);
                g.client.field_1687.method_43128(g.local(), 0, 0, 0, class_3417.field_14921, class_3419.field_15246, 1f, 1f);
                g.client.field_1687.method_43128(g.local(), 0, 0, 0, class_3417.field_15053, class_3419.field_15253, 1f, 1f);
            };
            play.run();
            g.type("/disability give Player deaf");
            play.run();
            // Three sounds are played before and after deafness, and only the third one shows up
            // in the log a second time.
            assertEquals(List.of("[sound] minecraft:field_14573", "[sound] minecraft:field_14921", "[sound] minecraft:field_15053",
                    "[sound] minecraft:field_15053"), g.client.printed.stream().filter(l -> l.startsWith("[sound]")).toList());
        }
    }

    @Test
    void dementiaDrawsAForgottenSlotEmptyUntilAClickFindsIt() throws Exception {
        try (Game g = new Game()) {
            forgetSlotZero(g);
            assertFalse(drawn(g.frame(), "item 0 "));
            g.client.method_1507(new class_490(g.local()));
            g.client.mouseX = 27; // over handler slot 1, the inventory's slot 0
            g.client.mouseY = 31;
            List<String> f = g.frame();
            // While hovered, the forgotten slot draws neither its item nor a tooltip.
            assertFalse(drawn(f, "item ") || drawn(f, "tooltip "));
            // A QUICK_MOVE click on handler slot 1, made on the server side, is what finds the
            // slot again; one tick later the item and its tooltip are back.
            g.player.field_7498.method_7593(1, 0, class_1713.QUICK_MOVE, g.player);
            g.tick(1);
            f = g.frame();
            assertTrue(drawn(f, "item 0 ") && drawn(f, "tooltip "));
        }
    }

    @Test
    void dementiaRevealsOnlySlotsOfThePlayersOwnInventory() throws Exception {
        try (Game g = new Game()) {
            forgetSlotZero(g);
            // handler slot 0 is the crafting result: index 0 of another inventory
            g.local().field_7498.method_7611(0).method_7673(new class_1799(class_1802.STICK, 1));
            g.client.method_1507(new class_490(g.local()));
            // The stick at index 0 of the crafting result is drawn, so index 0 is only hidden in
            // Player's own inventory.
            assertTrue(g.frame().contains("item 0 1 stick"));
            g.player.field_7498.method_7593(0, 0, class_1713.QUICK_MOVE, g.player);
            g.tick(1);
            // Clicking that other slot 0 must not reveal the forgotten stone.
            assertTrue(g.frame().stream().noneMatch(l -> l.endsWith(" stone")));
        }
    }

    @Test
    void distortionEffectIsPinnedAtFull() throws Exception {
        try (Game g = new Game()) {
            class_315 o = g.client.field_1690;
            o.method_42453().method_41748(0.25);
            o.method_41808().method_41748(90);
            // The first option reads back 1.0 after being set to 0.25, while the second keeps the
            // 90 it was set to.
            assertEquals(1.0, o.method_42453().method_41753());
            assertEquals(90, o.method_41808().method_41753());
        }
    }

    @Test
    void kleptomaniacCannotDropTheSelectedStackOrThrowItFromASlot() throws Exception {
        try (Game g = new Game()) {
            class_1661 inv = g.player.method_31548();
            inv.method_5447(0, new class_1799(class_1802.STONE, 5));
            g.type("/disability give Player kleptomania");
            g.player.dropSelectedItem(false);
            g.player.field_7498.method_7593(1, 0, class_1713.field_7795, g.player);
            // Neither the drop nor the slot click takes anything from the stack of 5, and no item
            // entity appears in the world.
            assertEquals(5, inv.method_5438(0).method_7947());
            assertTrue(g.player.method_51469().entities.stream().noneMatch(e -> e instanceof class_1542));
        }
    }

    @Test
    void kleptomaniaCancelsAClickOutsideTheWindowButNotOnASlot() throws Exception {
        try (Game g = new Game()) {
            class_1703 h = g.player.field_7498;
            g.type("/disability give Player kleptomania");
            h.method_34254(new class_1799(class_1802.STONE, 3));
            // Index -999 is a click outside the window; with kleptomania the carried 3 stay on the
            // cursor, while a click on slot 1 still puts them in at index 0.
            h.method_7593(-999, 0, class_1713.field_7790, g.player);
            assertEquals(3, h.method_34255().method_7947());
            h.method_7593(1, 0, class_1713.field_7790, g.player);
            assertEquals(3, g.player.method_31548().method_5438(0).method_7947());
            g.type("/disability remove Player kleptomania");
            h.method_34254(new class_1799(class_1802.STONE, 3));
            h.method_7593(-999, 0, class_1713.field_7790, g.player);
            // With kleptomania removed, the same outside click leaves the cursor empty.
            assertTrue(h.method_34255().method_7960());
        }
    }

    @Test
    void amputatedLegKeepsTheFovMultiplierAtOne() throws Exception {
        try (Game g = new Game()) {
            g.local().method_5728(true);
            // Sprinting normally gives a 1.15 multiplier, and with the leg amputated it stays at
            // 1.
            assertEquals(1.15f, g.local().method_3118(true, 1f), 1e-6);
            g.type("/disability give Player amputated_leg");
            g.local().method_5728(true);
            assertEquals(1f, g.local().method_3118(true, 1f));
        }
    }

    @Test
    void prosopagnosiaDrawsMobsAsPlayerFiguresWithoutShadowOrHitbox() throws Exception {
        try (Game g = new Game()) {
            class_757 r = g.client.field_1773;
            class_1308 zombie = new class_1308(class_1299.ZOMBIE, g.client.field_1687);
            zombie.setPos(2, 0, 2);
            g.client.field_1687.method_8649(zombie);
            r.showHitboxes = true;
            g.frame();
            // Without the disability the zombie gives a 0.5 shadow and a model at 2,0,2; with
            // prosopagnosia only a 0.0 shadow is queued, no hitbox is drawn and a white-tinted
            // steve head goes to the consumers instead.
            assertEquals(List.of("shadow 0.5", "model 2.0,0.0,2.0"), r.queue.submitted);
            g.type("/disability give Player prosopagnosia");
            r.hitboxes.drawn.clear();
            g.frame();
            assertEquals(List.of("shadow 0.0"), r.queue.submitted);
            assertTrue(r.hitboxes.drawn.isEmpty());
            assertTrue(r.consumers.drawn.contains("minecraft:textures/entity/player/wide/steve.png head #ffffffff"));
        }
    }

    @Test
    void amputationsHideTheOffhandArmAndALegOnThePlayerModel() throws Exception {
        try (Game g = new Game()) {
            // The perspective is switched so the local player's model is submitted and modelParts
            // has parts to read.
            g.client.field_1690.perspective = class_5498.field_26665;
            g.type("/disability give Player amputated_offhand");
            g.type("/disability give Player amputated_leg");
            // With both amputations only four parts remain: head, body and one pair of limbs.
            assertEquals(List.of("head", "body", "field_3401", "field_3486"), modelParts(g));
        }
    }

    @Test
    void hiddenArmFollowsTheMainArmOption() throws Exception {
        try (Game g = new Game()) {
            g.client.field_1690.perspective = class_5498.field_26665;
            g.type("/disability give Player amputated_offhand");
            assertEquals(List.of("head", "body", "field_3401", "field_3486", "field_3392", "field_3479"), modelParts(g));
            g.client.field_1690.method_42552().method_41748(class_1306.field_6182);
            // Changing the main-arm option makes field_27433 and field_3484 take the place of
            // field_3401 and field_3486, while the other two parts stay the same.
            assertEquals(List.of("head", "body", "field_27433", "field_3484", "field_3392", "field_3479"), modelParts(g));
        }
    }
}
