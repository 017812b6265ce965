// Stand-in for Minecraft's special crafting recipe, whose rules are all code.
package net.minecraft;

public abstract class class_1852 {
    public class_1852(class_7710 category) {
    }

    public abstract boolean method_8115(class_9694 input, class_1937 world);

    public abstract class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup);

    public abstract boolean method_8113(int width, int height);

    public abstract class_1865<?> method_8119();

    /** Each slot's item recipe remainder, empty where there is none. */
    public class_2371<class_1799> method_8111(class_9694 input) {
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < remainders.size(); i++) {
            class_1792 item = input.method_59984(i).method_7909();
            if (item != null && item.method_7858() != null)
                remainders.set(i, new class_1799(item.method_7858()));
        }
        return remainders;
    }
}
