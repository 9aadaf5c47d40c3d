/*
 * Defines the scythe item, a tool-based weapon with fixed attack values. On the server, using it
 * hits living non-player entities in a box ahead of the user, with closer targets taking more
 * damage. It also outlines that box with particles and starts a cooldown. Per-animal kill counts
 * and completion flags live in a compound on the stack. getOrCreateNbt and updateNbt are the read
 * and write pair that AddKillsCommand uses, and the tooltip sums the same keys when advanced
 * tooltips are on.
 */
package dravitec.item;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class HeartHarvestScytheItem extends class_1792 {

    private static final float EXTRA_DAMAGE = 8.0F; // +4 hearts
    private static final float ATTACK_SPEED = -2.8F;
    private static final int REQUIRED_KILLS = 10000;

    // NBT Keys for Kills
    private static final String COW_KILLS_KEY = "CowKills";
    /**
     * These names must match the keys AddKillsCommand writes. The other 28 animals appear as
     * literal strings in the tooltip sums.
     */
    private static final String CHICKEN_KILLS_KEY = "ChickenKills";
    private static final String PIG_KILLS_KEY = "PigKills";
    // NBT Keys for Task Completion
    private static final String COW_COMPLETED_KEY = "CowTaskCompleted";
    private static final String CHICKEN_COMPLETED_KEY = "ChickenTaskCompleted";
    private static final String PIG_COMPLETED_KEY = "PigTaskCompleted";

    /**
     * Passes the tool material, EXTRA_DAMAGE and ATTACK_SPEED through the settings before the base
     * item is built, so the attack values come from these constants and not from the caller.
     */
    public HeartHarvestScytheItem(class_1792.class_1793 settings) {
        super(settings.method_66333(
                class_9886.field_52590,
                EXTRA_DAMAGE,
                ATTACK_SPEED
        ));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    @Override
    public class_1799 method_7854() {
        // Returns a new stack of this item, not a copy of an existing one.
        return new class_1799(this);
    }

    // --- NBT HANDLING METHODS ---
    public static class_2487 getOrCreateNbt(class_1799 stack) {
        // When the stack has no such component, a new empty compound is returned. It stays off the
        // stack until updateNbt stores it, so callers must write it back to keep any change.
        class_9279 nbtComponent = stack.method_57353().method_58694(class_9334.field_49628);
        if (nbtComponent != null) {
            return nbtComponent.method_57461();
        }
        return new class_2487();
    }

    public static void updateNbt(class_1799 stack, class_2487 nbt) {
        // Wraps the compound in a new component and sets it on the stack, replacing whatever data
        // of that kind was there before.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    private static int gi(class_2487 nbt, String key) {
        // A key with no int value reads as 0, so animals that were never counted add nothing to
        // the tooltip sum.
        return nbt.method_10550(key).orElse(0);
    }

    private static boolean gb(class_2487 nbt, String key) {
        // An absent flag counts as false.
        return nbt.method_10577(key).orElse(false);
    }
    // --- END NBT HANDLING METHODS ---

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // While this stack's cooldown is active, the use fails at once on both sides, with no
        // particles or damage.
        if (user.method_7357().method_7904(stack)) {
            return class_1269.field_5814;
        }

        user.method_23667(hand, true);

        // Only the server world runs the sweep. The client skips to the final return and reports
        // success with no effects and no cooldown.
        if (world instanceof class_3218 server) {
            // Takes the unit look direction of the user, and uses the user's position as the
            // start.
            class_243 forward = user.method_5828(1.0F).method_1029();
            class_243 start = user.method_19538();

            double range = 5.0;
            // AOE area (2.5-block radius)
            class_243 end = start.method_1019(forward.method_1021(range));
            // The box spans from start to start plus five blocks along the look, grown by 2.5 on
            // every side. Example: at (0,64,0) looking along +X, end is (5,64,0), so the box
            // covers x from -2.5 to 7.5, y from 61.5 to 66.5 and z from -2.5 to 2.5.
            class_238 area = new class_238(start, end).method_1009(2.5, 2.5, 2.5);

            // Particle box trace
            double minX = area.field_1323;
            double maxX = area.field_1320;
            double minY = area.field_1322;
            double maxY = area.field_1325;
            double minZ = area.field_1321;
            double maxZ = area.field_1324;
            double step = 0.5;

            // The three loops walk the twelve box edges in 0.5 steps, one particle per point with
            // no spread. These are the four edges along x, then along z, then along y. In the
            // example above, each x edge gets 21 points.
            for (double x = minX; x <= maxX; x += step) {
                server.method_65096(class_2398.field_11201, x, minY, minZ, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, x, minY, maxZ, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, x, maxY, minZ, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, x, maxY, maxZ, 1, 0, 0, 0, 0);
            }
            for (double z = minZ; z <= maxZ; z += step) {
                server.method_65096(class_2398.field_11201, minX, minY, z, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, maxX, minY, z, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, minX, maxY, z, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, maxX, maxY, z, 1, 0, 0, 0, 0);
            }
            for (double y = minY; y <= maxY; y += step) {
                server.method_65096(class_2398.field_11201, minX, y, minZ, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, minX, y, maxZ, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, maxX, y, minZ, 1, 0, 0, 0, 0);
                server.method_65096(class_2398.field_11201, maxX, y, maxZ, 1, 0, 0, 0, 0);
            }

            // Entity sweep
            List<class_1309> targets = server.method_8390(
                    class_1309.class,
                    area,
                    e -> e.method_5805() && e != user && !(e instanceof class_1657)
            );

            // Sort by distance to prioritize closer targets
            targets.sort(Comparator.comparingDouble(e -> e.method_5858(user)));

            // Targets are the live entities in the box that are neither the user nor players,
            // sorted by squared distance to the user, which gives the same order as distance. This
            // base then drops by one for each earlier target.
            float baseDamage = 6.0F; // 3 hearts
            int index = 0;
            for (class_1309 target : targets) {
                // The nearest six take 6, 5, 4, 3, 2 and 1, and every further target takes 1.
                float dmg = Math.max(1.0F, baseDamage - index); // scale down by 1 per target, min 1
                // The damage source is built from the user, and a burst of five particles appears
                // at each target's mid-height.
                target.method_64397(server, server.method_48963().method_48802(user), dmg);
                server.method_65096(class_2398.field_11201, target.method_23317(), target.method_23323(0.5), target.method_23321(), 5, 0.3, 0.3, 0.3, 0.0);
                index++;
            }

            // The 60-tick cooldown is set after every server-side sweep, even when no entity was
            // hit.
            user.method_7357().method_62835(stack, 60); // 3s
            return class_1269.field_5812;
        }

        // Client-side: do nothing
        return class_1269.field_5812;
    }

    // --- TOOLTIP LOGIC ---
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        
        // Ensure NBT is loaded to calculate total/completed counts for debug
        class_2487 nbt = getOrCreateNbt(stack);
        
        // Visuals & Instruction
        textConsumer.accept(class_2561.method_43471("item.heart-harvest-scythe-4arcabrx.dravitec.tooltip")
                          .method_27695(class_124.field_1080, class_124.field_1056));
                          
        // Describe the ability and the Shift-key requirement
        textConsumer.accept(class_2561.method_43471("tooltip.heart-harvest-scythe-4arcabrx.ability")
                          .method_27692(class_124.field_1076));

        textConsumer.accept(class_2561.method_43471("tooltip.heart-harvest-scythe-4arcabrx.hold_shift")
                          .method_27695(class_124.field_1054, class_124.field_1056));

        // Debug info (advanced tooltips only)
        if (type.method_8035()) {
            // The compound read at the top of this method is only used inside this advanced block.
            textConsumer.accept(class_2561.method_43470("")); // Spacer

            // Calculate total kills
            int totalKills = gi(nbt, COW_KILLS_KEY) + gi(nbt, CHICKEN_KILLS_KEY) + gi(nbt, PIG_KILLS_KEY) +
                             gi(nbt, "RabbitKills") + gi(nbt, "ArmadilloKills") + gi(nbt, "AxolotlKills") +
                             gi(nbt, "BatKills") + gi(nbt, "BeeKills") + gi(nbt, "CamelKills") +
                             gi(nbt, "GoatKills") + gi(nbt, "CatKills") + gi(nbt, "CodKills") +
                             gi(nbt, "SalmonKills") + gi(nbt, "DolphinKills") + gi(nbt, "DonkeyKills") +
                             gi(nbt, "FoxKills") + gi(nbt, "FrogKills") + gi(nbt, "GlowSquidKills") +
                             gi(nbt, "SquidKills") + gi(nbt, "HorseKills") + gi(nbt, "LlamaKills") +
                             gi(nbt, "MooshroomKills") + gi(nbt, "MuleKills") + gi(nbt, "OcelotKills") +
                             gi(nbt, "PandaKills") + gi(nbt, "ParrotKills") + gi(nbt, "PolarBearKills") +
                             gi(nbt, "SheepKills") + gi(nbt, "TurtleKills") + gi(nbt, "WolfKills") +
                             gi(nbt, "SnifferKills");

            // Calculate completed tasks
            int completedTasks = (gb(nbt, COW_COMPLETED_KEY) ? 1 : 0) + 
                                 (gb(nbt, CHICKEN_COMPLETED_KEY) ? 1 : 0) + 
                                 (gb(nbt, PIG_COMPLETED_KEY) ? 1 : 0) + 
                                 (gb(nbt, "RabbitTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "ArmadilloTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "AxolotlTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "BatTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "BeeTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "CamelTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "GoatTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "CatTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "CodTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "SalmonTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "DolphinTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "DonkeyTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "FoxTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "FrogTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "GlowSquidTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "SquidTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "HorseTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "LlamaTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "MooshroomTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "MuleTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "OcelotTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "PandaTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "ParrotTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "PolarBearTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "SheepTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "TurtleTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "WolfTaskCompleted") ? 1 : 0) +
                                 (gb(nbt, "SnifferTaskCompleted") ? 1 : 0);

            // The total adds the counts under all 31 kill keys, and a missing key adds 0.
            textConsumer.accept(class_2561.method_43470("Debug: Total Kills: " + totalKills).method_27692(class_124.field_1063));
            // Each true completion flag among the 31 keys adds 1, which matches the fixed /31.
            textConsumer.accept(class_2561.method_43470("Debug: Completed Tasks: " + completedTasks + "/31").method_27692(class_124.field_1063));
            
            // Display calculated max health bonus (0.25 max health per completed task)
            double healthBonus = completedTasks * 0.25;
            // Derived from this stack's flags (for example, 3 flags give 0.75), not read from the
            // player's max-health attribute.
            textConsumer.accept(class_2561.method_43470("Debug: Health Bonus: +" + healthBonus).method_27692(class_124.field_1064));
        }
    }
}
