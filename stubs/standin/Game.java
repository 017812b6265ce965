// Stand-in for the Minecraft client running Fabric Loader with Cobblemon installed; the start. It does
// the host's part: loads the mod through fabric.mod.json, adds what Cobblemon adds, loads the mod's
// recipe files, then runs one typed command a line (tab, tooltip ID, craft SLOT..., datagen).
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.cobblemon.mod.common.item.crafting.CookingPotRecipeBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_326;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

public final class Game {
    private final class_1937 world = new class_1937();
    private final JsonObject mod = json("fabric.mod.json");
    private final JsonObject lang;
    private class_1799 last = class_1799.field_8037;

    public Game() throws Exception {
        String modId = mod.get("id").getAsString();
        lang = json("assets/" + modId + "/lang/en_us.json");
        // What Cobblemon adds: its snack and bait, the poke-snack cooking pot recipe and the snack's colour.
        class_1792 snack = item("cobblemon:poke_snack");
        item("cobblemon:poke_bait");
        world.method_8433().method_8126().add(new class_8786(new CookingPotRecipeBase(new class_1799(snack))));
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            Object seasonings = stack.method_57380().get(CookingPotRecipeBase.SEASONINGS);
            return seasonings == null ? -1 : 0xFF000000 | seasonings.hashCode();
        }, snack);
        for (Object main : entrypoints("main"))
            ((ModInitializer) main).onInitialize();
        for (Object client : entrypoints("client"))
            ((ClientModInitializer) client).onInitializeClient();
        try (Stream<Path> files = Files.list(Path.of(Game.class.getResource("/data/" + modId + "/recipe").toURI()))) {
            for (Path file : files.sorted().toList()) {
                JsonObject recipe = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                class_1865<?> serializer = class_7923.field_41189.method_10223(id(recipe.get("type").getAsString()));
                world.method_8433().method_8126().add(new class_8786(serializer.read(recipe)));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        System.out.println("cobblesauces loaded; commands: tab, tooltip ID, craft SLOT..., datagen");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            try {
                if (!line.isBlank())
                    System.out.println(game.run(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    public String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "tab": {
                ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).forEach(listener -> listener.accept(entries));
                return entries.stream().map(item -> class_7923.field_41178.method_10221(item) + " " + name(item))
                        .collect(Collectors.joining("\n"));
            }
            case "tooltip": {
                class_1792 item = item(words[1]);
                List<class_2561> lines = new ArrayList<>();
                // Passes null for the tooltip context and type, where Minecraft passes real ones.
                item.method_7851(new class_1799(item), null, lines, null);
                return name(item) + lines.stream().map(text -> "\n  " + translate(text.key) + " [" + text.formatting.name + "]")
                        .collect(Collectors.joining());
            }
            case "craft":
                return craft(Arrays.copyOfRange(words, 1, words.length));
            case "datagen": {
                FabricDataGenerator generator = new FabricDataGenerator();
                for (Object datagen : entrypoints("fabric-datagen"))
                    ((DataGeneratorEntrypoint) datagen).onInitializeDataGenerator(generator);
                return "packs: " + generator.packs.size() + ", providers: "
                        + generator.packs.stream().mapToInt(pack -> pack.providers.size()).sum();
            }
            default:
                return "unknown command";
        }
    }

    /** Crafts on a 3x3 grid as the game does: the first crafting recipe that matches, then its remainders. */
    private String craft(String[] slots) {
        List<class_1799> grid = new ArrayList<>();
        for (String slot : slots)
            grid.add(slot.equals("last") ? last.method_7972() : stack(slot));
        while (grid.size() < 9)
            grid.add(class_1799.field_8037);
        class_9694 input = new class_9694(grid);
        for (class_8786 entry : world.method_8433().method_8126()) {
            if (entry.comp_1933() instanceof class_1852 recipe && recipe.method_8113(3, 3)
                    && recipe.method_8115(input, world)) {
                // Hands the recipe a null lookup, where Minecraft passes the world's registries.
                last = recipe.method_8116(input, null);
                class_2371<class_1799> remainders = recipe.method_8111(input);
                // Unlike Minecraft, which gives the player (or drops) a remainder whose slot is
                // still filled, this stub appends it to the grid so it shows under left.
                for (int i = 0; i < remainders.size(); i++) {
                    class_1799 stack = grid.get(i);
                    if (!stack.method_7960())
                        stack.method_7939(stack.method_7947() - 1);
                    class_1799 remainder = remainders.get(i);
                    if (remainder.method_7960())
                        continue;
                    if (stack.method_7960())
                        grid.set(i, remainder);
                    else
                        grid.add(remainder);
                }
                return "result: " + name(last.method_7909()) + ", " + describe(last) + tint(last) + "\nleft:"
                        + grid.stream().filter(stack -> !stack.method_7960()).map(stack -> " " + describe(stack))
                                .collect(Collectors.joining());
            }
        }
        return "no recipe matches";
    }

    private static String tint(class_1799 stack) {
        class_326 provider = ColorProviderRegistry.ITEM.get(stack.method_7909());
        return provider == null ? ""
                : String.format("%ntint: layer 0 %08x, layer 1 %08x", provider.getColor(stack, 0), provider.getColor(stack, 1));
    }

    private static String describe(class_1799 stack) {
        var components = stack.method_57380();
        return class_7923.field_41178.method_10221(stack.method_7909()) + "*" + stack.method_7947()
                + (components.isEmpty() ? "" : " " + components);
    }

    private String name(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        return translate("item." + id.namespace() + "." + id.method_12832());
    }

    private String translate(String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    /** The stack a slot names: namespace:path, or namespace:path*N for a stack of N. */
    private static class_1799 stack(String slot) {
        String[] parts = slot.split("\\*");
        class_1799 stack = new class_1799(item(parts[0]));
        if (parts.length > 1)
            stack.method_7939(Integer.parseInt(parts[1]));
        return stack;
    }

    /** The item an id names; one the game does not hold yet is registered as a plain item, as the full game would hold it. */
    private static class_1792 item(String id) {
        class_2960 key = id(id);
        class_1792 item = class_7923.field_41178.method_10223(key);
        return item != null ? item
                : class_2378.method_10230(class_7923.field_41178, key, new class_1792(new class_1792.class_1793()));
    }

    private static class_2960 id(String id) {
        String[] parts = id.split(":", 2);
        return parts.length == 2 ? class_2960.method_60655(parts[0], parts[1]) : class_2960.method_60655("minecraft", id);
    }

    private List<Object> entrypoints(String type) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(type))
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        return created;
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/" + resource), UTF_8))
                .getAsJsonObject();
    }
}
