// Stand-in for Minecraft's EntityRenderer: fills a render state from an entity and gives its shadow radius.
package net.minecraft;

public class class_897 {
    public class_10017 createState() { return new class_10017(); }
    public void method_62354(class_1297 entity, class_10017 state, float tickDelta) {
        state.field_53325 = entity.method_23317();
        state.field_53326 = entity.method_23318();
        state.field_53327 = entity.method_23321();
        state.field_53328 = entity.age + tickDelta;
        state.field_53334 = entity.method_5715();
        state.field_61820 = 15728880;
    }
    public float method_55831(class_10017 state) { return 0.5f; }
}
