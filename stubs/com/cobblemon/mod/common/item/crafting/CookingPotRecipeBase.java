// Stand-in for Cobblemon's cooking pot recipe: its result, and seasoning that records on a stack,
// as the component SEASONINGS, the item id of each seasoning stack.
package com.cobblemon.mod.common.item.crafting;

import java.util.List;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

public class CookingPotRecipeBase {
    public static final String SEASONINGS = "cobblemon:seasonings";

    private final class_1799 result;

    public CookingPotRecipeBase(class_1799 result) {
        this.result = result;
    }

    public class_1799 getResult() {
        return result;
    }

    public void applySeasoning(class_1799 stack, List<class_1799> seasonings) {
        List<String> ids = seasonings.stream()
                .map(seasoning -> class_7923.field_41178.method_10221(seasoning.method_7909()).toString()).toList();
        stack.method_59692(Map.of(SEASONINGS, ids));
    }
}
