// Stand-in for Minecraft's FluidTags: water.
package net.minecraft;

public final class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.of("water", class_3611.WATER);
}
