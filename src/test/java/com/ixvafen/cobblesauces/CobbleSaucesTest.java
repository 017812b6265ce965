/*
 * Tests the mod end to end by sending text commands (tab, tooltip, craft, datagen) to one Game and
 * checking the text it returns. The Game is built once before all tests, which loads the mod's
 * entrypoints and recipe files into the static registries that item() also reads. That Game is
 * shared state: its registries and the last crafted stack persist from test to test. Any test that
 * crafts with "last" therefore runs its own first craft in the same method, because JUnit sets no
 * order between test methods.
 */
package com.ixvafen.cobblesauces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvafen.cobblesauces.item.FilledSauceBowlItem;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Starts the mod once, as the stand-in game does, and drives each feature through the game's commands. */
class CobbleSaucesTest {
    /**
     * Tier prefixes in tab order; the empty prefix names the basic bowl, so "" gives sauce_bowl
     * and "gold_" gives gold_sauce_bowl.
     */
    private static final List<String> TIERS = List.of("", "gold_", "diamond_", "emerald_", "netherite_");
    /**
     * Must equal the exact text Game.craft returns when no loaded recipe matches the grid.
     */
    private static final String NO_MATCH = "no recipe matches";
    /**
     * Static so that one Game, with its registries and last result, serves every test.
     */
    private static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = new Game();
    }

    private static String run(String command) throws Exception {
        return game.run(command);
    }

    /**
     * Reads the item registry directly, so an id that was never registered gives null and the
     * assertion on it fails.
     */
    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60655(CobbleSauces.MOD_ID, path));
    }

    @Test
    void loadRegistersEachFilledBowlWithItsOwnEmptyTierAndBothSerializers() {
        for (String tier : TIERS) {
            class_1792 filled = assertInstanceOf(FilledSauceBowlItem.class, item("filled_" + tier + "sauce_bowl"));
            // Each filled bowl's recipe remainder must be its own tier's empty bowl, for example
            // filled_gold_sauce_bowl gives back gold_sauce_bowl.
            assertSame(item(tier + "sauce_bowl"), filled.method_7858(), tier);
        }
        assertSame(CobbleSauces.SAUCE_APPLY_RECIPE_SERIALIZER,
                class_7923.field_41189.method_10223(class_2960.method_60655(CobbleSauces.MOD_ID, "sauce_apply")));
        assertSame(CobbleSauces.SAUCE_CREATE_RECIPE_SERIALIZER,
                class_7923.field_41189.method_10223(class_2960.method_60655(CobbleSauces.MOD_ID, "sauce_create")));
    }

    @Test
    void ingredientsTabListsTheFiveEmptyBowlsInOrder() throws Exception {
        // Each tab line is "id name", so splitting on the first space keeps only the id.
        assertEquals(TIERS.stream().map(tier -> "cobblesauces:" + tier + "sauce_bowl").toList(),
                Arrays.stream(run("tab").split("\n")).map(line -> line.split(" ")[0]).toList());
    }

    @Test
    void eachEmptyBowlShowsItsCapacityInOneGrayLine() throws Exception {
        // Capacity by tier index: basic 3, gold 4, diamond 5, emerald 6, netherite 8.
        int[] capacities = {3, 4, 5, 6, 8};
        for (int i = 0; i < capacities.length; i++)
            assertEquals("  Holds up to " + capacities[i] + " seasonings [gray]",
                    run("tooltip cobblesauces:" + TIERS.get(i) + "sauce_bowl").split("\n", 2)[1]);
    }

    @Test
    void createFillsTheSameTierSeasonedAsTheCookingPotSeasonsASnack() throws Exception {
        // The stack of three berries counts as one seasoning, and the seasonings are listed in
        // slot order; only one berry is used, which leaves 2.
        String out = run("craft cobblesauces:gold_sauce_bowl cobblemon:oran_berry*3 othermod:apple");
        assertTrue(out.startsWith("result: Gold Bowl of Sauce, cobblesauces:filled_gold_sauce_bowl*1"
                + " {cobblemon:seasonings=[cobblemon:oran_berry, othermod:apple]}"), out);
        assertTrue(out.endsWith("\nleft: cobblemon:oran_berry*2"), out);
    }

    @Test
    void applyPutsTheSauceOnUpToFourBaitAndGivesTheBowlBack() throws Exception {
        run("craft cobblesauces:gold_sauce_bowl cobblemon:oran_berry");
        assertEquals("result: item.cobblemon.poke_bait, cobblemon:poke_bait*4 {cobblemon:seasonings=[cobblemon:oran_berry]}"
                + "\nleft: cobblesauces:gold_sauce_bowl*1", run("craft last cobblemon:poke_bait*3 cobblemon:poke_bait"));
    }

    @Test
    void filledBowlTintsLayerOneAsASnackWithTheSameSauce() throws Exception {
        String bowl = run("craft cobblesauces:sauce_bowl minecraft:apple");
        // Keeps the hex of layer 0 from the snack's tint line; an unseasoned snack would show
        // ffffffff, which the next line rules out.
        String snackColour = run("craft last cobblemon:poke_snack").replaceAll("(?s).*layer 0 (\\w+),.*", "$1");
        assertNotEquals("ffffffff", snackColour);
        // The bowl's layer 0 stays untinted, and layer 1 must equal the colour of a snack seasoned
        // with the same list.
        assertTrue(bowl.contains("\ntint: layer 0 ffffffff, layer 1 " + snackColour + "\n"), bowl);
    }

    @Test
    void dataGenerationCreatesOnePackWithNoProviders() throws Exception {
        assertEquals("packs: 1, providers: 0", run("datagen"));
    }

    // SauceCreateRecipe

    @Test
    void theBasicBowlTakesThreeSeasoningsNotFour() throws Exception {
        // Three seasonings fill the basic bowl's capacity of 3, and a fourth makes the recipe
        // fail.
        assertTrue(run("craft cobblesauces:sauce_bowl minecraft:apple minecraft:apple cobblemon:oran_berry")
                .startsWith("result: Bowl of Sauce,"));
        assertEquals(NO_MATCH, run("craft cobblesauces:sauce_bowl minecraft:apple minecraft:apple"
                + " minecraft:apple cobblemon:oran_berry"));
    }

    @Test
    void aSlotOfSeveralSeasoningsCountsOnce() throws Exception {
        // Five apples in one slot count as a single seasoning, and the craft uses only one of
        // them.
        assertTrue(run("craft cobblesauces:sauce_bowl minecraft:apple*5").endsWith("\nleft: minecraft:apple*4"));
    }

    @Test
    void noSeasoningASecondBowlOrAnotherItemDoesNotMatch() throws Exception {
        // The empty string leaves the bowl on its own, which must not match either.
        for (String rest : List.of("", "cobblesauces:gold_sauce_bowl minecraft:apple", "minecraft:stick",
                "cobblemon:poke_snack", "cobblemon:poke_bait"))
            assertEquals(NO_MATCH, run("craft cobblesauces:sauce_bowl " + rest), rest);
    }

    // SauceApplyRecipe

    @Test
    void oneSnackTakesTheSauceAndTheBowlComesBackAsItsOwnTier() throws Exception {
        run("craft cobblesauces:netherite_sauce_bowl minecraft:apple");
        // The snack comes before the bowl in slot order, so the recipe must not depend on slot
        // positions.
        String out = run("craft cobblemon:poke_snack last");
        assertTrue(out.startsWith("result: item.cobblemon.poke_snack, cobblemon:poke_snack*1"
                + " {cobblemon:seasonings=[minecraft:apple]}"), out);
        assertTrue(out.endsWith("\nleft: cobblesauces:netherite_sauce_bowl*1"), out);
    }

    @Test
    void twoSnacksFiveBaitSnackWithBaitOrAnotherItemDoesNotMatch() throws Exception {
        // Two snacks, five bait, a snack mixed with bait, and bait with a stray item must each
        // fail.
        for (String rest : List.of("cobblemon:poke_snack cobblemon:poke_snack",
                "cobblemon:poke_bait*4 cobblemon:poke_bait", "cobblemon:poke_snack cobblemon:poke_bait",
                "cobblemon:poke_bait minecraft:stick"))
            assertEquals(NO_MATCH, run("craft cobblesauces:filled_sauce_bowl " + rest), rest);
    }

    // CobbleSaucesClient; layer 0 is checked with the tint test above.

    @Test
    void unseasonedSauceFallsBackToOrangeWhereTheSnackProviderAnswersMinusOne() {
        class_1799 bowl = new class_1799(CobbleSauces.FILLED_SAUCE_BOWL);
        // A filled bowl with no seasonings component must still give opaque orange on layer 1,
        // where the snack provider gives -1.
        assertEquals(0xFFFFAA00, ColorProviderRegistry.ITEM.get(CobbleSauces.FILLED_SAUCE_BOWL).getColor(bowl, 1));
    }
}
