// Stand-in for Minecraft's item stack: an item, a count and its data components by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private int count = 1;
    private final Map<String, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /** The item, or null for an empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? null : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.components.putAll(components);
        return copy;
    }

    public Map<String, Object> method_57380() {
        return Map.copyOf(components);
    }

    public void method_59692(Map<String, Object> changes) {
        components.putAll(changes);
    }
}
