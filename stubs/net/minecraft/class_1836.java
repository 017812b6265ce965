// Stand-in for Minecraft's tooltip type (basic or advanced).
package net.minecraft;

public interface class_1836 {
}
