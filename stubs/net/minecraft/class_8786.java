// Stand-in for Minecraft's recipe entry; comp_1933 is the recipe.
package net.minecraft;

public record class_8786(Object comp_1933) {
}
