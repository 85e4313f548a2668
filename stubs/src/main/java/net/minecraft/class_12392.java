// Stand-in for Minecraft's AttackRange component: whether a point lies within reach.
package net.minecraft;

public record class_12392(double maxReach) {
    public boolean method_76736(class_1309 attacker, class_243 pos) {
        return attacker.eyePos().method_1025(pos) <= maxReach * maxReach;
    }
}
