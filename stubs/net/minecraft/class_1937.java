// Stand-in for Minecraft's world; only its recipe manager.
package net.minecraft;

public class class_1937 {
    private final class_1863 recipeManager = new class_1863();

    public class_1863 method_8433() {
        return recipeManager;
    }
}
