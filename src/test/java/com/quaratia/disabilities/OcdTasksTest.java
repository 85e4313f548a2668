/*
 * Tests the OCD disability through the Game harness, reading only the client's OCD line: task()
 * starts a task and waits for that line, target() reads the count to reach, and act() jumps or
 * crouches that many times. Each test then checks the line's text and the player's health for
 * meeting, missing or overshooting the target.
 */
package com.quaratia.disabilities;

import static com.quaratia.disabilities.ServerEffectsTest.until;
import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class OcdTasksTest {
    static boolean task(Game g) {
        g.type("/dis give Player ocd");
        return until(g, 310, () -> ClientState.ocdLine() != null);
    }

    /**
     * Takes the second number of the first digits/digits pair, so a line holding 2/7 gives 7.
     */
    static int target() {
        Matcher m = Pattern.compile("(\\d+)/(\\d+)").matcher(ClientState.ocdLine());
        assertTrue(m.find());
        return Integer.parseInt(m.group(2));
    }

    // n jumps or crouches (the only tasks without blocks around or items held), two ticks each
    static void act(Game g, boolean jump, int n) {
        for (int i = 0; i < n; i++) {
            // Releasing the crouch first makes every crouch a fresh change from standing.
            g.player.method_5660(false);
            g.tick(1);
            if (jump) g.player.jump(); else g.player.method_5660(true);
            g.tick(1);
        }
    }

    @Test
    void mineTaskIsDoneByBreakingItsBlocks() throws Exception {
        try (Game g = new Game()) {
            for (int x = 0; x < 6; x++) g.server.overworld.method_8501(new class_2338(x, 0, 1), class_2246.field_10515.method_9564());
            // Re-rolls the task up to 30 times until it is a Mine one.
            for (int i = 0; i < 30 && task(g) && !ClientState.ocdLine().contains("Mine"); i++) g.type("/dis remove Player ocd");
            assertTrue(ClientState.ocdLine().startsWith("§9§lOCD: §fMine "));
            int t = target();
            // Only x = 0 to 5 hold placed blocks, so this needs a target of at most six.
            for (int x = 0; x < t; x++) g.player.field_13974.method_14266(new class_2338(x, 0, 1));
            g.tick(1);
            assertEquals("§aOCD satisfied", ClientState.ocdLine());
        }
    }

    @Test
    void timeRunningOutPunishesUntilTheTargetIsHitThenGraceEnds() throws Exception {
        try (Game g = new Game()) {
            assertTrue(task(g));
            boolean jump = ClientState.ocdLine().contains("Jump");
            // Timed from the tick the line appeared: damage starts at 200, and the first loss, of
            // 2, comes twenty ticks after that.
            g.tick(199);
            assertTrue(ClientState.ocdLine().endsWith("damage in 1s"));
            g.tick(1);
            assertTrue(ClientState.ocdLine().endsWith("TAKING DAMAGE"));
            g.tick(19);
            assertEquals(20, g.player.method_6032());
            g.tick(1);
            assertEquals(18, g.player.method_6032());
            act(g, jump, target());
            assertEquals("§aOCD satisfied", ClientState.ocdLine());
            // The satisfied text stays for 60 ticks, and no damage lands in that grace.
            g.tick(59);
            assertEquals("§aOCD satisfied", ClientState.ocdLine());
            g.tick(1);
            assertNull(ClientState.ocdLine());
            assertEquals(18, g.player.method_6032());
        }
    }

    @Test
    void overshootingTheTargetCostsTen() throws Exception {
        try (Game g = new Game()) {
            assertTrue(task(g));
            act(g, ClientState.ocdLine().contains("Jump"), target() + 1);
            assertEquals("§4§lOCD violated", ClientState.ocdLine());
            assertEquals(10, g.player.method_6032());
        }
    }
}
