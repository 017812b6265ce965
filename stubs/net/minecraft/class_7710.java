// Stand-in for Minecraft's crafting recipe category, named as recipe files name it.
package net.minecraft;

public enum class_7710 {
    building, redstone, equipment, misc
}
