// Stand-in for Minecraft's PlayerEntityRenderer: poses the player model from the state and draws its visible parts.
package net.minecraft;

public class class_1007 extends class_922 {
    private final class_591 model;
    /**
     * This always builds the non-slim model, while Minecraft's renderer takes a slim flag.
     */
    public class_1007(class_5599 models) { model = new class_591(models.method_32072(class_5602.field_27577), false); }

    @Override public class_10055 createState() { return new class_10055(); }
    @Override public void method_62354(class_1297 entity, class_10017 state, float tickDelta) {
        if (entity instanceof class_11890 p && state instanceof class_10055 s) method_62604(p, s, tickDelta);
        else super.method_62354(entity, state, tickDelta);
    }
    /**
     * No player-specific state is filled in here.
     */
    public void method_62604(class_11890 entity, class_10055 state, float tickDelta) { super.method_62354(entity, state, tickDelta); }
    @Override public void method_4054(class_10042 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        super.method_4054(state, matrices, queue, camera);
        model.method_62110((class_10055) state);
        class_4588 vertices = new class_4588();
        model.method_62100(matrices, vertices, state.field_61820, class_4608.field_21444, -1);
        queue.submitted.addAll(vertices.parts);
    }
}
