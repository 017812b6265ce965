// Stand-in for Fabric API's colour provider registry; items only.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_326;

public final class ColorProviderRegistry {
    public static final ColorProviderRegistry ITEM = new ColorProviderRegistry();

    private final Map<class_1792, class_326> providers = new HashMap<>();

    public void register(class_326 provider, class_1792... items) {
        for (class_1792 item : items)
            providers.put(item, provider);
    }

    public class_326 get(class_1792 item) {
        return providers.get(item);
    }
}
