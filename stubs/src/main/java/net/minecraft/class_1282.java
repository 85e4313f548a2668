// Stand-in for Minecraft's DamageSource: damage of a registered type.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    public class_1282(class_6880<class_8110> type) { this.type = type; }
    public class_8110 type() { return type.comp_349(); }
    public class_2561 deathMessage(class_1309 killed) { return class_2561.method_43469("death.attack." + type().msgId(), killed.method_5477()); }
}
