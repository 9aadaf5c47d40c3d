// Stand-in for the game's part in running the mod, and the start: it runs the entrypoints that
// fabric.mod.json names, fires the command and creative-tab events, puts a player holding the combat
// tab's stack into a server world, then plays the player's actions read from standard input, one a
// line, and prints what the mod sends back. Run it with the LoaderAgent, so the mixin is applied.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_7706;

public class Host {
    private static final Map<class_1269, String> RESULTS =
            Map.of(class_1269.field_5812, "SUCCESS", class_1269.field_5814, "FAIL", class_1269.PASS, "PASS");
    private static boolean modLoaded;

    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222();
    public final class_2168 source = new class_2168(player, 2);
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final FabricItemGroupEntries combatTab = new FabricItemGroupEntries();
    public final class_1799 scythe;

    /** Loads the mod once per process, as the game does, then sets up a new world. */
    public Host() throws Exception {
        loadMod();
        // Fabric passes a registry access and a registration environment here; this host passes
        // null for both.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combatTab);
        // The scythe is whatever stack the mod adds first to the combat tab.
        scythe = combatTab.stacks.get(0);
        player.place(new class_243(0, 64, 0), new class_243(1, 0, 0));
        player.hold(class_1268.field_5808, scythe);
        world.entities.add(player);
    }

    private static synchronized void loadMod() throws Exception {
        if (modLoaded) {
            return;
        }
        // Each entry is cast to a plain class name and both lists are read without a check; Fabric
        // Loader also takes adapter objects and missing lists.
        Map<?, ?> entrypoints = (Map<?, ?>) LoaderAgent.modJson().get("entrypoints");
        for (Object name : (List<?>) entrypoints.get("main")) {
            ((ModInitializer) Class.forName((String) name).getConstructor().newInstance()).onInitialize();
        }
        for (Object name : (List<?>) entrypoints.get("client")) {
            ((ClientModInitializer) Class.forName((String) name).getConstructor().newInstance()).onInitializeClient();
        }
        modLoaded = true;
    }

    /** Plays one action and returns what it printed, a line each. */
    public List<String> handle(String line) throws Exception {
        List<String> out = new ArrayList<>();
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                source.method_9213(class_2561.method_43470(e.getMessage()));
            }
        } else if (words[0].equals("kill")) {
            class_1309 target = animal(words[1]);
            // Deals damage equal to the target's full health, from the player's attack source, to
            // a newly built animal that is never added to the world.
            target.method_64397(world, world.method_48963().method_48802(player), target.method_6032());
        } else if (words[0].equals("spawn")) {
            class_1309 animal = animal(words[1]);
            animal.place(new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4])), new class_243(1, 0, 0));
            world.entities.add(animal);
        } else if (words[0].equals("use")) {
            int particles = world.particles;
            class_1792 item = player.method_5998(class_1268.field_5808).method_7909();
            // An empty hand gives PASS without calling any item.
            class_1269 result = item == null ? class_1269.PASS : item.method_7836(world, player, class_1268.field_5808);
            out.add("use: " + RESULTS.get(result) + ", " + (world.particles - particles) + " particles");
            for (class_1297 entity : world.entities) {
                class_243 pos = entity.method_19538();
                out.add(entity.getClass().getSimpleName() + " at " + pos.x + " " + pos.y + " " + pos.z
                        + ": health " + ((class_1309) entity).method_6032());
            }
        } else if (words[0].equals("hold")) {
            // Any hand word but "off" means the main hand; any item word but "scythe" leaves that
            // hand empty.
            player.hold(words[1].equals("off") ? class_1268.field_5810 : class_1268.field_5808,
                    words[2].equals("scythe") ? scythe : class_1799.EMPTY);
        } else if (words[0].equals("tooltip")) {
            out.addAll(tooltip(player.method_5998(class_1268.field_5808), line.contains("shift"), line.contains("advanced")));
        } else {
            out.add("unknown action: " + line);
        }
        // Draining both message lists keeps each action's output to what that action sent.
        out.addAll(player.messages);
        out.addAll(source.messages);
        player.messages.clear();
        source.messages.clear();
        out.add("health " + player.method_6032() + " / max health " + player.method_6063());
        return out;
    }

    /** The tooltip the client shows for a stack: its name, the item's own lines, then the callback's. */
    public List<String> tooltip(class_1799 stack, boolean shift, boolean advanced) {
        if (stack.method_7909() == null) {
            return List.of("(empty hand)");
        }
        // The Shift flag stays set after this call returns.
        class_437.shiftDown = shift;
        class_1836 type = advanced ? class_1836.ADVANCED : class_1836.BASIC;
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471(stack.method_7909().translationKey()));
        stack.method_7909().method_67187(stack, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, lines::add, type);
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.DEFAULT, type, lines);
        return lines.stream().map(class_2561::getString).toList();
    }

    private static class_1309 animal(String className) throws ReflectiveOperationException {
        return (class_1309) Class.forName("net.minecraft." + className).getConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                host.handle(line).forEach(System.out::println);
            }
        }
    }
}
