/*
 * Builds and registers the operator-only /disability command tree, plus a /dis alias that
 * redirects to the same root, and turns each subcommand into calls on RunState and ServerEffects.
 * Each handler resolves its target players, changes or reads their disabilities through RunState,
 * sends chat lines to affected players and summary feedback to the command source, and returns a
 * count used as the command result. Name arguments are matched by find, which accepts only
 * implemented constants. Reset is the one subcommand that also runs an extra ServerEffects pass
 * and clears per-player effect state.
 */
package com.quaratia.disabilities;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2300;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * {@code /disability give|remove|next|reset|timer|list}
 * Requires operator level; also aliased as {@code /dis}.
 */
public final class Commands {
    private Commands() {}

    /**
     * The tree is built inside the registration callback, so it is added to every dispatcher the
     * callback receives rather than only once at startup.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, env) -> {
            // The registered root node is kept so the alias below can redirect to it, and /dis
            // then reuses every child without a second copy of the tree.
            LiteralCommandNode<class_2168> root = dispatcher.register(class_2170.<class_2168>method_9247("disability")
                    .requires(class_2170.method_71774(class_2170.field_31839))
                    .then(class_2170.<class_2168>method_9247("give")
                            .then(class_2170.<class_2168, class_2300>method_9244("players", class_2186.method_9308())
                                    .then(class_2170.<class_2168, String>method_9244("name", StringArgumentType.word())
                                            .suggests((ctx, b) -> {
                                                // These are suggestions only; any single word is
                                                // still accepted and then rejected by find, so a
                                                // typed name that is not suggested fails there.
                                                b.suggest("all");
                                                b.suggest("random");
                                                // Only implemented constants are offered, matching
                                                // the filter in find, and their lowercase enum names
                                                // are used because the argument is a single word and
                                                // display names can contain spaces.
                                                for (Disability d : Disability.values()) {
                                                    if (d.implemented) b.suggest(d.name().toLowerCase());
                                                }
                                                return b.buildFuture();
                                            })
                                            .executes(Commands::give))))
                    .then(class_2170.<class_2168>method_9247("remove")
                            .then(class_2170.<class_2168, class_2300>method_9244("players", class_2186.method_9308())
                                    .then(class_2170.<class_2168, String>method_9244("name", StringArgumentType.word())
                                            .suggests((ctx, b) -> {
                                                // Same suggestion list as give; the two builders are
                                                // kept in step by hand.
                                                b.suggest("all");
                                                b.suggest("random");
                                                for (Disability d : Disability.values()) {
                                                    if (d.implemented) b.suggest(d.name().toLowerCase());
                                                }
                                                return b.buildFuture();
                                            })
                                            .executes(Commands::remove))))
                    .then(class_2170.<class_2168>method_9247("next")
                            .executes(ctx -> next(ctx, ctx.getSource().method_9211().method_3760().method_14571()))
                            .then(class_2170.<class_2168, class_2300>method_9244("players", class_2186.method_9308())
                                    .executes(ctx -> next(ctx, class_2186.method_9312(ctx, "players")))))
                    .then(class_2170.<class_2168>method_9247("reset")
                            .executes(Commands::reset))
                    .then(class_2170.<class_2168>method_9247("timer")
                            .then(class_2170.<class_2168>method_9247("off")
                                    .executes(ctx -> {
                                        // The timer is only switched off here; the interval set
                                        // below is not changed by this branch.
                                        RunState.setTimerEnabled(false);
                                        feedback(ctx, "Timer disabled — nothing will auto-grant. Use /disability give or next.");
                                        return 1;
                                    }))
                            .then(class_2170.<class_2168, Double>method_9244("minutes", DoubleArgumentType.doubleArg(0.05, 720))
                                    .executes(ctx -> {
                                        // The argument type limits the value to 0.05 through 720,
                                        // so m is never zero or negative here.
                                        double m = DoubleArgumentType.getDouble(ctx, "minutes");
                                        RunState.setIntervalMinutes(m);
                                        // Whole values drop the decimal part, so 5.0 is shown as
                                        // "5" and 2.5 stays "2.5".
                                        String shown = m == Math.floor(m) ? String.valueOf((int) m) : String.valueOf(m);
                                        feedback(ctx, "Disability timer set to " + shown
                                                + (m == 1 ? " minute" : " minutes") + " for everyone — countdown restarted.");
                                        return 1;
                                    })))
                    .then(class_2170.<class_2168>method_9247("list")
                            .executes(ctx -> list(ctx, List.of(ctx.getSource().method_9207())))
                            .then(class_2170.<class_2168, class_2300>method_9244("players", class_2186.method_9308())
                                    .executes(ctx -> list(ctx, class_2186.method_9312(ctx, "players")))))
            );

            // Short alias pointing at the same node.
            dispatcher.register(class_2170.<class_2168>method_9247("dis")
                    .requires(class_2170.method_71774(class_2170.field_31839))
                    .redirect(root));
        });
    }

    // ---------- give ----------
    private static int give(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // Resolving the selector can throw a syntax error, which goes back to the caller through
        // the declared exception.
        Collection<class_3222> targets = class_2186.method_9312(ctx, "players");
        String name = StringArgumentType.getString(ctx, "name");

        // For "all" the result is the number of targets, whether or not any of them gained
        // something new.
        if (name.equalsIgnoreCase("all")) {
            for (class_3222 p : targets) RunState.giveAll(p.method_5667());
            feedback(ctx, "Gave every disability to " + names(targets) + ". Good luck.");
            return targets.size();
        }
        // Each target rolls separately, so two players can get different disabilities; the result
        // counts only players who actually got one.
        if (name.equalsIgnoreCase("random")) {
            List<String> given = new ArrayList<>();
            for (class_3222 p : targets) {
                Disability rolled = RunState.grantRandom(p.method_5667());
                if (rolled == null) continue; // already has everything
                p.method_7353(class_2561.method_43470(rolled.color + "You have been given " + rolled.displayName + "."), false);
                given.add(p.method_5477().getString() + ": " + rolled.displayName);
            }
            if (given.isEmpty()) feedback(ctx, names(targets) + " already had everything.");
            else feedback(ctx, "Gave " + String.join(", ", given) + ".");
            return given.size();
        }

        // Reaching this point means the word was neither "all" nor "random" in any letter case.
        Disability d = find(name);
        // Both an unknown name and an unimplemented constant give the same error and a result of
        // 0.
        if (d == null) { error(ctx, "Unknown disability: " + name); return 0; }
        int n = 0;
        for (class_3222 p : targets) {
            // give reports true only when the disability is new for that player, so players who
            // already had it get no chat message and are not counted.
            if (RunState.give(p.method_5667(), d)) {
                n++;
                p.method_7353(class_2561.method_43470(d.color + "You have been given " + d.displayName + "."), false);
            }
        }
        // The success message names every target, including any who already had it; only an
        // outcome of zero switches to the "already had" text.
        if (n == 0) feedback(ctx, names(targets) + " already had " + d.displayName + ".");
        else feedback(ctx, "Gave " + d.displayName + " to " + names(targets) + ".");
        return n;
    }

    // ---------- remove ----------
    private static int remove(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        Collection<class_3222> targets = class_2186.method_9312(ctx, "players");
        String name = StringArgumentType.getString(ctx, "name");

        // As with give all, the result is the target count and does not depend on what each player
        // actually had.
        if (name.equalsIgnoreCase("all")) {
            for (class_3222 p : targets) RunState.removeAll(p.method_5667());
            feedback(ctx, "Removed every disability from " + names(targets) + ".");
            return targets.size();
        }
        if (name.equalsIgnoreCase("random")) {
            List<String> cured = new ArrayList<>();
            for (class_3222 p : targets) {
                // A null roll means the player had nothing left to remove, so that player is left
                // out of the message and the count.
                Disability rolled = RunState.removeRandom(p.method_5667());
                if (rolled != null) cured.add(p.method_5477().getString() + ": " + rolled.displayName);
            }
            if (cured.isEmpty()) feedback(ctx, names(targets) + " had nothing to remove.");
            else feedback(ctx, "Removed " + String.join(", ", cured) + ".");
            return cured.size();
        }

        Disability d = find(name);
        if (d == null) { error(ctx, "Unknown disability: " + name); return 0; }
        int n = 0;
        // Unlike give, the affected players are not messaged here; only the command source gets
        // feedback.
        for (class_3222 p : targets) if (RunState.remove(p.method_5667(), d)) n++;
        if (n == 0) feedback(ctx, names(targets) + " didn't have " + d.displayName + ".");
        else feedback(ctx, "Removed " + d.displayName + " from " + names(targets) + ".");
        return n;
    }

    // ---------- next ----------
    private static int next(CommandContext<class_2168> ctx, Collection<class_3222> targets) {
        // Called both with the selector's players and, when no selector is given, with every
        // player the server lists as online.
        int n = 0;
        for (class_3222 p : targets) {
            Disability d = RunState.grantRandom(p.method_5667());
            if (d == null) continue; // already has everything
            n++;
            p.method_7353(class_2561.method_43470(d.color + "You have developed " + d.displayName + "."), false);
        }
        // With n at 0 for, say, three fully loaded players, the first message is sent; with n at 1
        // the text reads "1 player.".
        if (n == 0) feedback(ctx, "Nothing to give — they already have everything.");
        else feedback(ctx, "Skipped the timer for " + n + (n == 1 ? " player." : " players."));
        return n;
    }

    // ---------- reset ----------
    private static int reset(CommandContext<class_2168> ctx) {
        // The reset covers the whole server no matter which players the source could see, and the
        // result is always 1.
        RunState.resetAll();
        // With nothing left to have, one pass of the effects runs the cure paths, which send the
        // client the end of the OCD line, of a vertigo or seizure episode and of forgotten slots.
        ServerEffects.tick(ctx.getSource().method_9211());
        // Drop per-player effect state of everyone online so nothing carries over past the reset.
        for (class_3222 p : ctx.getSource().method_9211().method_3760().method_14571()) {
            ServerEffects.forget(p.method_5667());
        }
        feedback(ctx, "Run reset for the whole server — everyone is clean and the countdown restarted.");
        return 1;
    }

    // ---------- list ----------
    private static int list(CommandContext<class_2168> ctx, Collection<class_3222> targets) {
        // Each target gets its own feedback line, and the result is the number of targets whether
        // or not they have anything.
        for (class_3222 p : targets) {
            Set<Disability> active = RunState.active(p.method_5667());
            if (active.isEmpty()) {
                feedback(ctx, p.method_5477().getString() + ": none");
                continue;
            }
            // A player with two disabilities starts as "Alex (2): " before the names are added.
            StringBuilder sb = new StringBuilder(p.method_5477().getString() + " (" + active.size() + "): ");
            boolean first = true;
            for (Disability d : active) {
                // Each name carries its own colour code, so the separator sets a fixed code again
                // to keep the commas from taking the previous name's colour.
                if (!first) sb.append("§7, ");
                sb.append(d.color).append(d.displayName);
                first = false;
            }
            feedback(ctx, sb.toString());
        }
        return targets.size();
    }

    // ---------- helpers ----------
    private static Disability find(String name) {
        // Matching is on the enum constant name, ignoring case, so "color_blind" finds COLOR_BLIND
        // while the display text "Color Blind" never would.
        for (Disability d : Disability.values()) {
            if (d.name().equalsIgnoreCase(name) && d.implemented) return d;
        }
        return null;
    }

    private static String names(Collection<class_3222> players) {
        // A single target skips the list building; an empty collection goes through the loop and
        // gives an empty string.
        if (players.size() == 1) return players.iterator().next().method_5477().getString();
        List<String> out = new ArrayList<>();
        for (class_3222 p : players) out.add(p.method_5477().getString());
        return String.join(", ", out);
    }

    private static void feedback(CommandContext<class_2168> ctx, String msg) {
        // Every feedback line gets the same leading colour code as the list separator, and the
        // second argument is passed as true on every call.
        ctx.getSource().method_9226(() -> class_2561.method_43470("§7" + msg), true);
    }

    private static void error(CommandContext<class_2168> ctx, String msg) {
        // Errors go through a separate source call and do not get the feedback colour prefix.
        ctx.getSource().method_9213(class_2561.method_43470(msg));
    }
}
