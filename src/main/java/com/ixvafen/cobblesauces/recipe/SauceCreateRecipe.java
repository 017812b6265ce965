/*
 * Position-independent special crafting recipe that fills an empty sauce bowl with between one
 * seasoning and the bowl's capacity. matches accepts exactly one empty bowl plus only listed
 * seasonings. On the first call that has a world, it also finds and caches the
 * CookingPotRecipeBase whose result path is poke_snack. craft seasons a fresh poke_snack stack
 * through that cached recipe and copies its components onto the filled bowl of the same tier.
 * matches must therefore have run on this instance first, or the bowl comes out without
 * components.
 */
package com.ixvafen.cobblesauces.recipe;

import com.cobblemon.mod.common.item.crafting.CookingPotRecipeBase;
import com.ixvafen.cobblesauces.CobbleSauces;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

public class SauceCreateRecipe extends class_1852 {

    /**
     * Per-instance cache filled lazily by matches. It stays null when no world is given or no such
     * recipe exists, and craft then skips the seasoning step.
     */
    private CookingPotRecipeBase pokeSnackRecipe = null;

    public SauceCreateRecipe(class_7710 category) {
        super(category);
    }

    // Item paths accepted as seasonings for a sauce
    private static final Set<String> VALID_SEASONINGS = Set.of(
            "golden_apple",
            "enchanted_golden_apple",
            "glistering_melon_slice",
            "golden_carrot",
            "starf_berry", "enigma_berry", "sweet_berries", "glow_berries", "custap_berry", "micle_berry",
            "oran_berry", "apple", "sitrus_berry", "leppa_berry", "hopo_berry", "pomeg_berry", "kelpsy_berry",
            "qualot_berry", "hondew_berry", "grepa_berry", "tamato_berry", "jaboca_berry", "kee_berry", "maranga_berry",
            "rowap_berry", "lansat_berry", "liechi_berry", "ganlon_berry", "petaya_berry", "apicot_berry", "salac_berry",
            "lum_berry",
            "pecha_berry", "cheri_berry", "chesto_berry", "rawst_berry", "aspear_berry", "persim_berry", "tanga_berry",
            "colbur_berry", "haban_berry", "rindo_berry", "wacan_berry", "roseli_berry", "chople_berry", "occa_berry",
            "coba_berry", "kasib_berry", "shuca_berry", "yache_berry",
            "chilan_berry", "kebia_berry", "payapa_berry", "charti_berry", "babiri_berry", "passho_berry",
            "razz_berry", "figy_berry", "touga_berry", "spelon_berry", "pinap_berry",
            "iapapa_berry", "nomel_berry",
            "belue_berry", "bluk_berry", "wiki_berry", "cornn_berry", "pamtre_berry",
            "wepear_berry", "aguav_berry", "rabuta_berry", "durin_berry", "nanab_berry",
            "mago_berry", "magost_berry", "watmel_berry", "eggant_berry");

    /**
     * Only the lowercased path is checked, so an item from any namespace whose path is listed
     * counts as a seasoning.
     */
    private boolean isValidIngredient(class_1799 stack) {
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832().toLowerCase();
        if (path.equals("poke_snack") || path.equals("poke_bait")) {
            return false; // Snacks and bait are never seasonings
        }
        return VALID_SEASONINGS.contains(path);
    }

    /**
     * Identity checks against the registered empty tiers. The -1 result marks every other item,
     * which matches then treats as a possible seasoning.
     */
    private int getBowlCapacity(class_1792 item) {
        if (item == CobbleSauces.SAUCE_BOWL)
            return 3;
        if (item == CobbleSauces.GOLD_SAUCE_BOWL)
            return 4;
        if (item == CobbleSauces.DIAMOND_SAUCE_BOWL)
            return 5;
        if (item == CobbleSauces.EMERALD_SAUCE_BOWL)
            return 6;
        if (item == CobbleSauces.NETHERITE_SAUCE_BOWL)
            return 8;
        return -1; // Not a sauce bowl
    }

    /**
     * A null argument and the plain bowl both fall through to FILLED_SAUCE_BOWL, so craft still
     * yields a plain filled bowl even if it found no bowl.
     */
    private class_1792 getFilledVariant(class_1792 emptyBowl) {
        if (emptyBowl == CobbleSauces.GOLD_SAUCE_BOWL)
            return CobbleSauces.FILLED_GOLD_SAUCE_BOWL;
        if (emptyBowl == CobbleSauces.DIAMOND_SAUCE_BOWL)
            return CobbleSauces.FILLED_DIAMOND_SAUCE_BOWL;
        if (emptyBowl == CobbleSauces.EMERALD_SAUCE_BOWL)
            return CobbleSauces.FILLED_EMERALD_SAUCE_BOWL;
        if (emptyBowl == CobbleSauces.NETHERITE_SAUCE_BOWL)
            return CobbleSauces.FILLED_NETHERITE_SAUCE_BOWL;
        return CobbleSauces.FILLED_SAUCE_BOWL; // default tier 3
    }

    public boolean matches(class_9694 input, class_1937 world) {
        int bowlCount = 0;
        int ingredientCount = 0;
        int maxCapacity = 0;

        // Seasonings are counted per slot, not per stack size, unlike SauceApplyRecipe; a slot
        // holding 10 apples counts as 1.
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960())
                continue;

            int capacity = getBowlCapacity(stack.method_7909());
            if (capacity != -1) {
                // This is a sauce bowl!
                bowlCount++;
                // Because only one bowl is allowed, this ends up as that bowl's capacity; it stays
                // 0 when there is no bowl, which fails the final check.
                maxCapacity = capacity;
            } else {
                // Not a sauce bowl, must be a valid ingredient
                if (!isValidIngredient(stack))
                    return false;
                ingredientCount++;
            }
        }

        // Look up and cache the cooking pot recipe that produces poke snacks
        if (pokeSnackRecipe == null && world != null) {
            // Scans every recipe and stops at the first CookingPotRecipeBase whose result path is
            // poke_snack. If none is found, the cache stays null and the scan repeats on each
            // later call.
            for (var entry : world.method_8433().method_8126()) {
                if (entry.comp_1933() instanceof CookingPotRecipeBase base) {
                    var recipeResult = base.getResult();
                    if (recipeResult != null && class_7923.field_41178.method_10221(recipeResult.method_7909()).method_12832().equals("poke_snack")) {
                        pokeSnackRecipe = base;
                        break;
                    }
                }
            }
        }

        // For example, a gold bowl plus three seasoning slots gives counts of 1 and 3 against
        // capacity 4, so it matches, while a fifth seasoning slot would not. Two bowls fail even
        // when each would fit.
        return bowlCount == 1 && ingredientCount >= 1 && ingredientCount <= maxCapacity;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        List<class_1799> ingredients = new ArrayList<>();
        class_1792 emptyBowl = null;

        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960())
                continue;

            // If more than one bowl were present the last would win; matches allows only one.
            if (getBowlCapacity(stack.method_7909()) != -1) {
                emptyBowl = stack.method_7909();
            } else {
                // Add 1 of the ingredient since it's shapeless and all 1x1
                class_1799 copy = stack.method_7972();
                // Each slot contributes one item to the seasoning whatever its stack size, in line
                // with how matches counts slots.
                copy.method_7939(1);
                ingredients.add(copy);
            }
        }

        class_1792 filledVariant = getFilledVariant(emptyBowl);
        class_1799 result = new class_1799(filledVariant);

        // The stack is seasoned as a poke_snack, and only its components are copied to the bowl.
        // The client tint provider reverses this by copying the bowl's components back onto a
        // poke_snack to pick its colour.
        if (pokeSnackRecipe != null) {
            class_1799 dummySnack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("cobblemon", "poke_snack")));
            pokeSnackRecipe.applySeasoning(dummySnack, ingredients);
            result.method_59692(dummySnack.method_57380());
        }

        return result;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Needs room for one bowl and at least one seasoning.
        return width * height >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        return CobbleSauces.SAUCE_CREATE_RECIPE_SERIALIZER;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}
