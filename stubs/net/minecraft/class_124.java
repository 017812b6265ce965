// Stand-in for Minecraft's text formatting; only the gray the mod's tooltips use.
package net.minecraft;

public enum class_124 {
    field_1080("gray");

    public final String name;

    class_124(String name) {
        this.name = name;
    }
}
