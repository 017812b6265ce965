/*
 * Position-independent special crafting recipe that coats poke snacks or poke baits with a filled
 * sauce bowl's components. matches requires exactly one filled bowl plus either exactly one snack
 * or one to four baits in total. craft copies the first target stack, applies the bowl's
 * components to it and gives it the summed target count. getRemainder hands back the matching
 * empty bowl and clears the target slots; the method_ overrides forward to these three public
 * methods.
 */
package com.ixvafen.cobblesauces.recipe;

import com.ixvafen.cobblesauces.CobbleSauces;
import com.ixvafen.cobblesauces.item.FilledSauceBowlItem;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

public class SauceApplyRecipe extends class_1852 {

    public SauceApplyRecipe(class_7710 category) {
        super(category);
    }

    /**
     * Compares the path only, so an item called poke_snack in any namespace counts; isBait works
     * the same way for poke_bait.
     */
    private boolean isSnack(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id.method_12832().equals("poke_snack");
    }

    private boolean isBait(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id.method_12832().equals("poke_bait");
    }

    public boolean matches(class_9694 input, class_1937 world) {
        int sauceCount = 0;
        int targetCount = 0;
        boolean hasSnack = false;
        boolean hasBait = false;

        // Filled bowls are counted by slot but targets by stack size, so one bait stack of 3 adds
        // 3. Any item that is neither a filled bowl, a snack nor a bait ends the check at once.
        for (int i = 0; i < input.method_59989().size(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960())
                continue;

            if (stack.method_7909() instanceof FilledSauceBowlItem) {
                sauceCount++;
            } else if (isSnack(stack)) {
                hasSnack = true;
                targetCount += stack.method_7947();
            } else if (isBait(stack)) {
                hasBait = true;
                targetCount += stack.method_7947();
            } else {
                return false;
            }
        }

        if (hasSnack && hasBait)
            return false;

        // Snacks allow exactly one item in total, baits one to four. For example, a bowl plus two
        // bait stacks of 2 gives targetCount 4 and matches, while a single stack of 5 fails; a
        // grid with no target also fails.
        if (hasSnack) {
            return sauceCount == 1 && targetCount == 1;
        }

        if (hasBait) {
            return sauceCount == 1 && targetCount >= 1 && targetCount <= 4;
        }

        return false;
    }

    /**
     * Keeps the last filled bowl seen and a copy of the first target found. Later target stacks
     * only add to the count, so the result carries the first target's item and components.
     */
    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        class_1799 sauceStack = class_1799.field_8037;
        class_1799 targetTemplate = class_1799.field_8037;
        int totalCount = 0;

        for (int i = 0; i < input.method_59989().size(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960())
                continue;

            if (stack.method_7909() instanceof FilledSauceBowlItem) {
                sauceStack = stack;
            } else if (isSnack(stack) || isBait(stack)) {
                if (targetTemplate.method_7960()) {
                    targetTemplate = stack.method_7972();
                }
                totalCount += stack.method_7947();
            }
        }

        // Returns the empty stack when no bowl or no target is present, which matches would
        // already have rejected.
        if (sauceStack.method_7960() || targetTemplate.method_7960())
            return class_1799.field_8037;

        // Copy the snack or bait and put the sauce bowl's components onto it.
        class_1799 result = targetTemplate.method_7972();
        result.method_7939(1);
        result.method_59692(sauceStack.method_57380());
        // The count is the sum of all target stacks; for example, bait slots of 1 and 3 yield 4
        // sauced baits.
        result.method_7939(totalCount);

        return result;
    }

    public class_2371<class_1799> getRemainder(class_9694 input) {
        // Every slot starts as field_8037, so slots holding neither a filled bowl nor a target
        // give nothing back.
        class_2371<class_1799> remainder = class_2371.method_10213(input.method_59989().size(), class_1799.field_8037);
        for (int i = 0; i < remainder.size(); i++) {
            class_1799 stack = input.method_59984(i);

            if (stack.method_7909() instanceof FilledSauceBowlItem) {
                // Give the empty sauce bowl back.
                class_1792 emptyBowlItem = stack.method_7909().method_7858();
                // All five filled bowls in CobbleSauces are given their empty tier, so the
                // SAUCE_BOWL fallback only comes into play for other FilledSauceBowlItem
                // instances.
                if (emptyBowlItem != null) {
                    remainder.set(i, new class_1799(emptyBowlItem));
                } else {
                    // Fallback to basic tier if null
                    remainder.set(i, new class_1799(CobbleSauces.SAUCE_BOWL));
                }
            } else if (isBait(stack) || isSnack(stack)) {
                // The bait and snacks are consumed completely.
                stack.method_7939(0);
                // The input stack has just been set to count 0, so the whole target stack is used
                // up rather than one item. This matches the full count that craft put into the
                // result.
                remainder.set(i, class_1799.field_8037);
            }
        }
        return remainder;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // At least two slots are needed, one for the bowl and one for a target, so a 1x1 grid is
        // refused.
        return width * height >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        return CobbleSauces.SAUCE_APPLY_RECIPE_SERIALIZER;
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        return getRemainder(input);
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
