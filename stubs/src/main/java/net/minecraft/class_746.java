// Stand-in for Minecraft's ClientPlayerEntity: the local player, moved by its input each tick.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_634 field_3944;
    public class_744 field_3913;
    public int jumps;

    public class_746(class_638 world, String name, class_634 handler, class_315 options) {
        super(world, name);
        field_3944 = handler;
        field_3913 = new class_743(options);
    }
    public void tickMovement(class_315 options) {
        field_3913.method_3129();
        class_10185 in = field_3913.field_54155;
        method_5660(in.comp_3164());
        if (in.comp_3163()) jumps++;
        // Food above 6 is required, with no exception for players allowed to fly, unlike
        // Minecraft.
        method_5728(options.field_1867.method_1434() && in.comp_3159() && !in.comp_3164() && !field_5976 && method_7344().method_7586() > 6);
        class_241 mv = field_3913.field_55868;
        method_6091(new class_243(mv.field_1343, 0, mv.field_1342));
    }
}
