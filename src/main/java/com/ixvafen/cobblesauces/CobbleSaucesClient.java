package com.ixvafen.cobblesauces;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_326;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class CobbleSaucesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register color provider for filled sauce bowls.
        // Other tint indices take the colour a poke snack with the same components would have.
        // Index 0 is returned without tint (-1 color = white).
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex == 0)
                return 0xFFFFFFFF;

            // A fresh poke_snack stack is built on each call and given every component of the
            // bowl, so the snack's own colour provider sees the sauce's data.
            class_1799 dummySnack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("cobblemon", "poke_snack")));
            dummySnack.method_59692(stack.method_57380());

            class_326 provider = ColorProviderRegistry.ITEM
                    .get(dummySnack.method_7909());
            // The snack provider is always asked for tint index 0, whatever index the bowl layer
            // requested.
            int color = (provider != null) ? provider.getColor(dummySnack, 0) : -1;

            // A missing provider and a provider that answers -1 both fall back to 0xFFFFAA00.
            return color == -1 ? 0xFFFFAA00 : color;
        },
                CobbleSauces.FILLED_SAUCE_BOWL,
                CobbleSauces.FILLED_GOLD_SAUCE_BOWL,
                CobbleSauces.FILLED_DIAMOND_SAUCE_BOWL,
                CobbleSauces.FILLED_EMERALD_SAUCE_BOWL,
                CobbleSauces.FILLED_NETHERITE_SAUCE_BOWL);
    }
}
