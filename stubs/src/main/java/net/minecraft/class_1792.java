// Stand-in for Minecraft's Item: an id and its name.
package net.minecraft;

public class class_1792 {
    private final String path;
    public class_1792(String path) { this.path = path; }
    public class_2561 method_63680() { return method_7848(); }
    public class_2561 method_7848() { return class_2561.method_43471("item.minecraft." + path); }
    public String path() { return path; }
    @Override public String toString() { return path; }
}
