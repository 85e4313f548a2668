// Stand-in for Minecraft's Block: an id and its default state.
package net.minecraft;

public class class_2248 {
    private final String path;
    private final class_2680 state = new class_2680(this);
    public class_2248(String path) { this.path = path; }
    public class_2680 method_9564() { return state; }
    public class_2561 method_9518() { return class_2561.method_43471("block.minecraft." + path); }
    public String path() { return path; }
}
