/*
 * Marker type; the recipes detect filled bowls of every tier with instanceof.
 */
package com.ixvafen.cobblesauces.item;

import net.minecraft.class_1792;

public class FilledSauceBowlItem extends class_1792 {

    public FilledSauceBowlItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
