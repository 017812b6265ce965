// Stand-in for Minecraft's built-in registries: items (an empty stack's item is minecraft:air) and recipe serializers.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(null);
}
