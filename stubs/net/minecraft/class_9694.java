// Stand-in for Minecraft's crafting input: the grid's stacks, slot by slot.
package net.minecraft;

import java.util.List;

public class class_9694 {
    private final List<class_1799> stacks;

    public class_9694(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    public List<class_1799> method_59989() {
        return stacks;
    }

    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    public int method_59983() {
        return stacks.size();
    }
}
