// Stand-in for Minecraft's ChatScreen: the chat box being typed.
package net.minecraft;

public class class_408 extends class_437 {
    public String text;
    public class_408(String text) { super(class_2561.method_43470("Chat")); this.text = text; }
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(text), 4, height - 12, 0xFFFFFFFF);
    }
}
