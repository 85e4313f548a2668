// Stand-in for Minecraft's LivingEntityRenderer: rotations into the state, and the model submitted for drawing.
package net.minecraft;

public class class_922 extends class_897 {
    @Override public class_10042 createState() { return new class_10042(); }
    @Override public void method_62354(class_1297 entity, class_10017 state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        if (state instanceof class_10042 s) { s.field_53446 = entity.method_36454(); s.field_53448 = entity.method_36455(); }
    }
    public void method_4054(class_10042 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        queue.submitted.add("model " + state.field_53325 + "," + state.field_53326 + "," + state.field_53327);
    }
}
