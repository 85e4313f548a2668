// Stand-in for Minecraft's render command queue: records what was submitted.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public final List<String> submitted = new ArrayList<>();
}
