// Stand-in for Minecraft's registry wrapper; the lookup that crafting is handed.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
