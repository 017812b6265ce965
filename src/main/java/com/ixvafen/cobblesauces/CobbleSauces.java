/*
 * Sets up the sauce bowl items and the two custom recipe serializers when the mod initializes.
 * onInitialize first builds five empty bowl tiers, each with a tooltip naming its capacity. It
 * then builds five filled bowls, each tied to its own empty tier, registers all ten items and both
 * serializers under MOD_ID, and adds only the empty tiers to an item group. The static fields are
 * the shared handles that the recipe classes and the client initializer read, so they stay null
 * until onInitialize has run.
 */
package com.ixvafen.cobblesauces;

import com.ixvafen.cobblesauces.item.FilledSauceBowlItem;
import com.ixvafen.cobblesauces.recipe.SauceApplyRecipe;
import com.ixvafen.cobblesauces.recipe.SauceCreateRecipe;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class CobbleSauces implements ModInitializer {
    /**
     * Namespace for every item and serializer id built below with method_60655; the poke_snack
     * lookups elsewhere use a separate, hard-coded namespace.
     */
    public static final String MOD_ID = "cobblesauces";

    /**
     * Empty tiers and their filled counterparts. SauceCreateRecipe compares items against the
     * empty fields by identity to give capacities 3, 4, 5, 6 and 8, and maps each one to the
     * filled field of the same tier.
     */
    public static class_1792 SAUCE_BOWL;
    public static FilledSauceBowlItem FILLED_SAUCE_BOWL;
    public static class_1792 GOLD_SAUCE_BOWL;
    public static FilledSauceBowlItem FILLED_GOLD_SAUCE_BOWL;
    public static class_1792 DIAMOND_SAUCE_BOWL;
    public static FilledSauceBowlItem FILLED_DIAMOND_SAUCE_BOWL;
    public static class_1792 EMERALD_SAUCE_BOWL;
    public static FilledSauceBowlItem FILLED_EMERALD_SAUCE_BOWL;
    public static class_1792 NETHERITE_SAUCE_BOWL;
    public static FilledSauceBowlItem FILLED_NETHERITE_SAUCE_BOWL;

    /**
     * Returned by each recipe class's method_8119, so both must be assigned here before that is
     * called; until then they are null.
     */
    public static class_1865<SauceApplyRecipe> SAUCE_APPLY_RECIPE_SERIALIZER;
    public static class_1865<SauceCreateRecipe> SAUCE_CREATE_RECIPE_SERIALIZER;

    @Override
    public void onInitialize() {
        // Each empty tier is an anonymous subclass whose only change is to append one tooltip line
        // built from a capacity key. The number in the key must stay in step with the value
        // getBowlCapacity gives that tier.
        SAUCE_BOWL = new class_1792(new class_1792.class_1793().method_7889(64)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                    class_1836 type) {
                tooltip.add(class_2561.method_43471("tooltip.cobblesauces.capacity_3")
                        .method_27692(class_124.field_1080));
            }
        };
        GOLD_SAUCE_BOWL = new class_1792(new class_1792.class_1793().method_7889(64)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                    class_1836 type) {
                tooltip.add(class_2561.method_43471("tooltip.cobblesauces.capacity_4")
                        .method_27692(class_124.field_1080));
            }
        };
        DIAMOND_SAUCE_BOWL = new class_1792(new class_1792.class_1793().method_7889(64)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                    class_1836 type) {
                tooltip.add(class_2561.method_43471("tooltip.cobblesauces.capacity_5")
                        .method_27692(class_124.field_1080));
            }
        };
        EMERALD_SAUCE_BOWL = new class_1792(new class_1792.class_1793().method_7889(64)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                    class_1836 type) {
                tooltip.add(class_2561.method_43471("tooltip.cobblesauces.capacity_6")
                        .method_27692(class_124.field_1080));
            }
        };
        NETHERITE_SAUCE_BOWL = new class_1792(new class_1792.class_1793().method_7889(64)) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                    class_1836 type) {
                // The top tier skips 7 and uses the capacity_8 key, matching the 8 that
                // getBowlCapacity returns for NETHERITE_SAUCE_BOWL.
                tooltip.add(class_2561.method_43471("tooltip.cobblesauces.capacity_8")
                        .method_27692(class_124.field_1080));
            }
        };

        // Filled bowls must be built after the empty tiers, because method_7896 receives the empty
        // bowl object and would get null if the order were swapped. SauceApplyRecipe.getRemainder
        // reads this back through method_7858 to return an empty bowl of the same tier. Filled
        // bowls pass 1 to method_7889, where the empty tiers pass 64.
        FILLED_SAUCE_BOWL = new FilledSauceBowlItem(
                new class_1792.class_1793().method_7889(1).method_7896(SAUCE_BOWL));
        FILLED_GOLD_SAUCE_BOWL = new FilledSauceBowlItem(
                new class_1792.class_1793().method_7889(1).method_7896(GOLD_SAUCE_BOWL));
        FILLED_DIAMOND_SAUCE_BOWL = new FilledSauceBowlItem(
                new class_1792.class_1793().method_7889(1).method_7896(DIAMOND_SAUCE_BOWL));
        FILLED_EMERALD_SAUCE_BOWL = new FilledSauceBowlItem(
                new class_1792.class_1793().method_7889(1).method_7896(EMERALD_SAUCE_BOWL));
        FILLED_NETHERITE_SAUCE_BOWL = new FilledSauceBowlItem(
                new class_1792.class_1793().method_7889(1).method_7896(NETHERITE_SAUCE_BOWL));

        // Ten separate registry entries are created, and none of the paths equals poke_snack or
        // poke_bait. That keeps empty bowls out of SauceApplyRecipe's path-based snack and bait
        // checks, so an empty bowl in that grid makes matches return false.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "sauce_bowl"), SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "gold_sauce_bowl"),
                GOLD_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "diamond_sauce_bowl"),
                DIAMOND_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "emerald_sauce_bowl"),
                EMERALD_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "netherite_sauce_bowl"),
                NETHERITE_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "filled_sauce_bowl"),
                FILLED_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "filled_gold_sauce_bowl"),
                FILLED_GOLD_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "filled_diamond_sauce_bowl"),
                FILLED_DIAMOND_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "filled_emerald_sauce_bowl"),
                FILLED_EMERALD_SAUCE_BOWL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "filled_netherite_sauce_bowl"),
                FILLED_NETHERITE_SAUCE_BOWL);

        // Both serializers wrap the recipe's one-argument constructor taking a class_7710, so
        // neither recipe carries a stored ingredient list; all matching is done in code in
        // matches.
        SAUCE_APPLY_RECIPE_SERIALIZER = class_2378.method_10230(class_7923.field_41189,
                class_2960.method_60655(MOD_ID, "sauce_apply"), new class_1866<>(
                        SauceApplyRecipe::new));
        SAUCE_CREATE_RECIPE_SERIALIZER = class_2378.method_10230(class_7923.field_41189,
                class_2960.method_60655(MOD_ID, "sauce_create"), new class_1866<>(
                        SauceCreateRecipe::new));

        // Only the five empty tiers are added to this item group; filled bowls are obtained as
        // SauceCreateRecipe output.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            content.method_45421(SAUCE_BOWL);
            content.method_45421(GOLD_SAUCE_BOWL);
            content.method_45421(DIAMOND_SAUCE_BOWL);
            content.method_45421(EMERALD_SAUCE_BOWL);
            content.method_45421(NETHERITE_SAUCE_BOWL);
        });
    }
}
