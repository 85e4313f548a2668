/*
 * Drives a full Game through chat commands, ticks and rendered frames to check what each
 * disability does on the client side. Each frame comes back as a log of strings, one per draw
 * call, and most assertions match a prefix or an exact line in it. The helpers near the top render
 * a fresh frame on every call, so repeated checks always see the current state. ClientState is
 * read through static accessors, so values that outlive a world are put back before a test ends.
 * Each test builds its own Game in try-with-resources, which disconnects the player and stops the
 * server even when an assertion fails.
 */
package com.quaratia.disabilities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.quaratia.disabilities.client.ClientState;
import com.quaratia.disabilities.client.TouretteWords;
import com.quaratia.disabilities.mixin.GameRendererInvoker;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_490;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Ticks one at a time and checks done before each tick, so it runs at most max ticks and none
     * if done already holds; the final check still reports true when the condition became true on
     * the last tick.
     */
    static boolean until(Game g, int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) g.tick(1);
        return done.getAsBoolean();
    }

    static boolean has(Game g, String prefix) { return g.frame().stream().anyMatch(s -> s.startsWith(prefix)); }

    /**
     * Throws NoSuchElementException when no crosshair sprite was drawn; the text after the sprite
     * id is its position, which the Parkinson's test compares.
     */
    static String crosshair(Game g) {
        return g.frame().stream().filter(s -> s.startsWith("sprite minecraft:hud/crosshair ")).findFirst().orElseThrow();
    }

    static boolean shadow(Game g) {
        // Renders first so the renderer's consumers have been filled by a render pass before the
        // shadow texture is looked up.
        g.frame();
        return g.client.field_1773.consumers.drawn.stream().anyMatch(s -> s.startsWith("disabilities:textures/entity/shadow.png"));
    }

    static double roll(Game g) {
        g.frame();
        // The z component of the YXZ Euler angles is the camera roll, converted from radians to
        // degrees; scoliosis expects exactly 7.
        return Math.toDegrees(g.client.field_1773.method_19418().rotation().getEulerAnglesYXZ(new Vector3f()).z);
    }

    @Test
    void toggleKeyHidesAndShowsTheList() throws Exception {
        try (Game g = new Game()) {
            // Key 96 is pressed twice: the first press hides the heading and the second brings it
            // back with a count of 0, since nothing has been given.
            class_304.onKeyPressed(96);
            g.tick(1);
            assertFalse(has(g, "text Disabilities"));
            class_304.onKeyPressed(96);
            g.tick(1);
            assertTrue(g.frame().contains("text Disabilities (0)"));
        }
    }

    @Test
    void muteKeepsChatLinesFromBeingSent() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player mute");
            g.type("hello");
            g.type("/disability remove Player mute");
            g.type("again");
            // Only lines starting with "<" are player chat, so "hello", sent while mute, must be
            // missing and only the line sent after the cure remains.
            assertEquals(List.of("<Player> again"), g.chat().stream().filter(l -> l.startsWith("<")).toList());
        }
    }

    @Test
    void hudListsRowsAndDescribesTheHoveredRowInTheInventory() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player blind");
            assertTrue(g.frame().containsAll(List.of("text Disabilities (1)", "text • Blind")));
            // With the inventory screen open and the mouse at 10,18, the row must still be drawn
            // only once, and hovering it adds the name and description as tooltip lines.
            g.client.method_1507(new class_490(g.local()));
            g.client.mouseX = 10;
            g.client.mouseY = 18;
            List<String> f = g.frame();
            assertEquals(1, Collections.frequency(f, "text • Blind"));
            assertTrue(f.containsAll(List.of("tooltip Blind", "tooltip You cannot see")));
        }
    }

    @Test
    void hudSaysTimerOffWhenTheTimerIsOff() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability timer off");
            assertTrue(g.frame().contains("text Timer off"));
            g.type("/disability timer 10"); // the interval outlives the world
        }
    }

    @Test
    void anosognosiaHidesRowsAndCountAndSoAllAcquired() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player blind");
            g.type("/disability give Player anosognosia");
            // Only the count placeholder and the countdown remain and no bullet rows; "9:59"
            // reflects the ticks that passed since the run began.
            assertEquals(List.of("text Disabilities (?)", "text Next in 9:59"), g.frame().stream().filter(s -> s.startsWith("text")).toList());
            // every implemented one includes Anosognosia, so "All acquired" never shows
            g.type("/disability give Player all");
            assertEquals(List.of("text Disabilities (?)", "text Next in 9:59"), g.frame().stream().filter(s -> s.startsWith("text")).toList());
        }
    }

    @Test
    void ocdLineShowsAboveTheHotbar() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player ocd");
            // The OCD line takes 300 ticks before it appears above the hotbar.
            g.tick(300);
            assertTrue(has(g, "text OCD: "));
        }
    }

    @Test
    void narcolepsyNapFadesInHoldsFadesOutAndFreezesInput() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player narcolepsy");
            assertTrue(until(g, 40000, ClientState::isAsleep));
            // Forward is held during the nap, and z is recorded so the test can show that movement
            // was frozen.
            g.client.field_1690.field_1894.method_23481(true);
            double z = g.local().method_23321();
            List<Integer> alpha = new ArrayList<>();
            for (int i = 0; i < 90; i++) {
                g.tick(1);
                // The last word of the first fill line is an ARGB hex colour, and >>> 24 keeps its
                // alpha byte: "ff000000" gives 255; a tick with no fill counts as 0.
                alpha.add(g.frame().stream().filter(s -> s.startsWith("fill ")).mapToInt(s -> Integer.parseUnsignedInt(s.substring(s.lastIndexOf(' ') + 1), 16) >>> 24).findFirst().orElse(0));
            }
            assertEquals(z, g.local().method_23321());
            // Traces the fade: alpha 12 on the first tick, 242 at tick 18, full from 19 to 69, 242
            // again at 70, 12 at 88 and gone at 89.
            assertEquals(List.of(12, 242, 255, 255, 242, 12, 0), List.of(alpha.get(0), alpha.get(18), alpha.get(19), alpha.get(69), alpha.get(70), alpha.get(88), alpha.get(89)));
            g.tick(1);
            // One tick after the nap ends, the held forward key moves the player again.
            assertNotEquals(z, g.local().method_23321());
        }
    }

    @Test
    void parkinsonsShakesCrosshairAndAimThenSettlesOnceCured() throws Exception {
        try (Game g = new Game()) {
            // Puts STONE at all 36 positions x -4..4, y 0..3 at z 2, so the aim has a surface to
            // hit.
            for (int x = -4; x <= 4; x++) for (int y = 0; y < 4; y++) g.client.field_1687.method_8501(new class_2338(x, y, 2), class_2246.STONE.method_9564());
            assertTrue(crosshair(g).startsWith("sprite minecraft:hud/crosshair 233,128 "));
            g.type("/disability give Player parkinsons");
            assertTrue(until(g, 5000, () -> Math.abs(ClientState.parkinsonsYaw()) > 3));
            assertFalse(crosshair(g).startsWith("sprite minecraft:hud/crosshair 233,"));
            class_243 hit = g.client.field_1765.method_17784();
            // The hit point's x has the opposite sign to the shake yaw, with a product below
            // -0.02, so the aim really moves and not just the sprite.
            assertTrue(hit.field_1352 * ClientState.parkinsonsYaw() < -0.02);
            g.type("/disability remove Player parkinsons");
            // Curing does not stop the shake at once; it keeps going and the crosshair stays off
            // its rest position until 60 ticks have settled it back to yaw 0.
            assertTrue(ClientState.parkinsonsShaking());
            assertFalse(crosshair(g).startsWith("sprite minecraft:hud/crosshair 233,128 "));
            g.tick(60);
            assertEquals(0f, ClientState.parkinsonsYaw());
            assertFalse(ClientState.parkinsonsShaking());
            assertTrue(crosshair(g).startsWith("sprite minecraft:hud/crosshair 233,128 "));
        }
    }

    @Test
    void colorBlindInstallsGrayscaleUntilCured() throws Exception {
        try (Game g = new Game()) {
            GameRendererInvoker gr = (GameRendererInvoker) g.client.field_1773;
            g.type("/disability give Player color_blind");
            // The post-processor is installed as disabilities:grayscale on give and cleared to
            // null on removal.
            assertEquals(class_2960.method_60655("disabilities", "grayscale"), gr.disabilities$getPostProcessorId());
            g.type("/disability remove Player color_blind");
            assertNull(gr.disabilities$getPostProcessorId());
        }
    }

    @Test
    void schizophreniaPlaysPhantomSoundsAndShowsAShadow() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player schizophrenia");
            assertTrue(until(g, 5000, () -> g.client.printed.stream().anyMatch(l -> l.startsWith("[sound] "))));
            assertTrue(until(g, 5000, () -> shadow(g)));
            // The figure's front (model -z) points back toward the camera, as drawn through the world render event.
            Matrix4f[] figure = new Matrix4f[1];
            // Fires the after-entities event by hand with a matrix stack whose method_22909
            // snapshots peek() before delegating, so figure[0] holds the last transform used while
            // the figure was drawn.
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(new class_4587() {
                @Override public void method_22909() { figure[0] = new Matrix4f(peek()); super.method_22909(); }
            }, new class_4597.class_4598()));
            Vector3f at = figure[0].transformPosition(new Vector3f(0, 1.501f, 0)), front = figure[0].transformDirection(new Vector3f(0, 0, -1));
            // at is a point 1.501 up on the figure, and -at points from it to the origin of this
            // space; a positive horizontal dot product with the model's -z direction means the
            // figure faces that way.
            assertTrue(front.x * -at.x + front.z * -at.z > 0);
        }
    }

    @Test
    void shadowVanishesAfterEightSecondsOrWhenLookedAt() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player schizophrenia");
            assertTrue(until(g, 5000, () -> shadow(g)));
            // Still drawn 160 ticks after it was first seen, and gone on the 161st.
            g.tick(160);
            assertTrue(shadow(g));
            g.tick(1);
            assertFalse(shadow(g));
            assertTrue(until(g, 5000, () -> shadow(g)));
            // Turns 30 degrees per tick for at most 12 ticks, a full 360, stopping as soon as the
            // figure is gone, so the camera has to pass over wherever it stands.
            for (int i = 0; i < 12 && shadow(g); i++) {
                g.local().method_36456(g.local().method_36454() + 30);
                g.tick(1);
            }
            assertFalse(shadow(g));
        }
    }

    @Test
    void cerebralPalsyActsOnItsOwn() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player cerebral_palsy");
            // Any one of these counts: an attack, an item use or a jump, sneaking, or any move
            // away from x or z 0.
            assertTrue(until(g, 5000, () -> g.client.attacks + g.client.itemUses + g.local().jumps > 0
                    || g.local().method_5715() || g.local().method_23317() != 0 || g.local().method_23321() != 0));
        }
    }

    @Test
    void adhdSwitchesTheHotbarSlot() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player adhd");
            assertTrue(until(g, 10000, () -> g.local().method_31548().selected != 0));
        }
    }

    @Test
    void tourettesTwitchesTheCameraAndBlurtsWords() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player tourettes");
            assertTrue(until(g, 20000, () -> g.local().method_36454() != 0 && g.chat().stream().anyMatch(l -> l.startsWith("<Player> "))));
        }
    }

    @Test
    void touretteWordsSayTheIdWhenTheKeyIsUnknown() throws Exception {
        try (Game g = new Game()) {
            Set<String> said = new HashSet<>();
            // Seeds 0 to 999 make the 1000 draws repeatable; the expected words come from
            // different kinds of entries and are all shown by display name.
            for (int i = 0; i < 1000; i++) said.add(TouretteWords.random(g.client, new Random(i)));
            assertTrue(said.containsAll(List.of("Red Bed", "Zombie", "Blindness", "Plains", "Sharpness", "Stick")));
            // No returned word may still contain a dotted key, and none may be the player's own
            // name.
            assertTrue(said.stream().noneMatch(s -> s.contains(".") || s.equals("Player")));
        }
    }

    @Test
    void scoliosisTiltsAndVertigoTurnsAndSways() throws Exception {
        try (Game g = new Game()) {
            assertEquals(0, roll(g), 1e-3);
            g.type("/disability give Player scoliosis");
            assertEquals(7, roll(g), 1e-3);
            g.type("/disability remove Player scoliosis");
            g.type("/disability give Player vertigo");
            assertTrue(until(g, 20000, () -> ClientState.vertigoTicks() > 0));
            float yaw = g.local().method_36454();
            g.tick(4);
            // Over these four ticks the yaw must have moved by exactly vertigoDir.
            assertEquals(yaw + ClientState.vertigoDir(), g.local().method_36454(), 1e-3);
            // Roll follows 35·sin(ticks·0.08) degrees; at 20 ticks that is 35·sin(1.6), about
            // 34.98.
            assertEquals(35 * Math.sin(ClientState.vertigoTicks() * 0.08), roll(g), 1e-2);
        }
    }

    @Test
    void seizureSpasmsAroundTheAimAndFreezesAllButJump() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player seizures");
            g.player.method_6092(new class_1293(class_1294.field_5899, 100000, 0));
            assertTrue(until(g, 10000, ClientState::isSeizing));
            g.client.field_1690.field_1894.method_23481(true);
            g.client.field_1690.jumpKey.method_23481(true);
            Set<Float> yaws = new HashSet<>();
            for (int i = 0; i < 10; i++) {
                g.tick(1);
                yaws.add(g.local().method_36454());
            }
            // The yaw must take more than one value over 10 ticks and stay within 12 degrees of 0,
            // the aim it started from.
            assertTrue(yaws.size() > 1 && yaws.stream().allMatch(y -> Math.abs(y) <= 12));
            assertEquals(0, g.local().method_23321());
            // Forward is held but z stays at 0, while jump, also held, fires on all 10 ticks.
            assertEquals(10, g.local().jumps);
        }
    }

    @Test
    void disconnectClearsTheClientState() throws Exception {
        try (Game g = new Game()) {
            g.type("/disability give Player color_blind");
            // Disconnects from the server side, after which the client-side post-processor, the
            // synced disability and the countdown, reported as -1, must all be cleared.
            g.player.field_13987.method_52396(class_2561.method_43470("Bye"));
            assertNull(((GameRendererInvoker) g.client.field_1773).disabilities$getPostProcessorId());
            assertFalse(Disabilities.clientHas(Game.PLAYER_ID, Disability.COLOR_BLIND));
            assertEquals(-1, ClientState.ticksUntilNext());
        }
    }
}
