// Stand-in for Minecraft's item: its settings (max count, recipe remainder) and tooltip hook.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public class_1792 method_7858() {
        return settings.recipeRemainder;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public static class class_1793 {
        int maxCount = 64;
        class_1792 recipeRemainder;

        /**
         * The count is stored but never read here, unlike Minecraft, where it caps the stack size.
         */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7896(class_1792 recipeRemainder) {
            this.recipeRemainder = recipeRemainder;
            return this;
        }
    }

    /** The tooltip context. */
    public interface class_9635 {
    }
}
