/*
 * Counts kills made with a HeartHarvestScytheItem, one counter per tracked entity class, and gives
 * the killing class_1657 a one-time +0.25 attribute bonus when a counter reaches 10000. An
 * injection at the return of the damage method of class_1309 filters the call. It needs a hit
 * reported as successful that leaves method_6032 at or below zero, a damage source whose
 * method_5529 result is a class_1657, and a scythe in either hand. It then hands off to
 * handleScytheKill. That method reads the scythe's compound and walks an else-if chain of
 * instanceof tests, in which only the first open task matching the target is counted. It then
 * writes the compound back and, on completion, tags the player and raises the attribute. Progress
 * is stored on the item stack, while the gate that stops a task from paying twice is a tag on the
 * player, built by tagFor.
 */
package dravitec.mixin;

import dravitec.item.HeartHarvestScytheItem;

import net.minecraft.class_10730;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1420;
import net.minecraft.class_1428;
import net.minecraft.class_1431;
import net.minecraft.class_1433;
import net.minecraft.class_1438;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1453;
import net.minecraft.class_1456;
import net.minecraft.class_1462;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1477;
import net.minecraft.class_1481;
import net.minecraft.class_1493;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1500;
import net.minecraft.class_1501;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3701;
import net.minecraft.class_4019;
import net.minecraft.class_4466;
import net.minecraft.class_5134;
import net.minecraft.class_5762;
import net.minecraft.class_5776;
import net.minecraft.class_6053;
import net.minecraft.class_7102;
import net.minecraft.class_7689;
import net.minecraft.class_8153;
import net.minecraft.class_9069;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Members here are merged into class_1309, so everything they need is held in constants; this
 * class keeps no per-entity state of its own, and all progress lives either in the scythe's
 * compound or in the player's tags.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {
    /**
     * Threshold every per-type counter is compared against with >=. For example, a stored count of
     * 9999 becomes 10000 on the next counted kill, which takes the completion path.
     */
    private static final int REQUIRED_KILLS = 10000;
    /**
     * Keys ending in Kills name int counters in the scythe's compound. Each is paired with a key
     * ending in TaskCompleted, which is written as a boolean on the stack and also passed to
     * tagFor to build the player tag. The 62 key constants form 31 such pairs, one per branch of
     * handleScytheKill.
     */
    private static final String COW_KILLS_KEY = "CowKills";
    private static final String CHICKEN_KILLS_KEY = "ChickenKills";
    private static final String PIG_KILLS_KEY = "PigKills";
    /**
     * The string value of each TaskCompleted key becomes the suffix of a player tag. Changing one
     * therefore stops matching tags players already hold, and those players could earn that task's
     * bonus again.
     */
    private static final String COW_COMPLETED_KEY = "CowTaskCompleted";
    private static final String CHICKEN_COMPLETED_KEY = "ChickenTaskCompleted";
    private static final String PIG_COMPLETED_KEY = "PigTaskCompleted";
    /**
     * Changing the string value of a Kills key makes existing stacks read a missing entry, which
     * orElse(0) turns into zero, so that count restarts.
     */
    private static final String RABBIT_KILLS_KEY = "RabbitKills";
    private static final String ARMADILLO_KILLS_KEY = "ArmadilloKills";
    private static final String AXOLOTL_KILLS_KEY = "AxolotlKills";
    private static final String BAT_KILLS_KEY = "BatKills";
    private static final String BEE_KILLS_KEY = "BeeKills";
    private static final String CAMEL_KILLS_KEY = "CamelKills";
    private static final String GOAT_KILLS_KEY = "GoatKills";
    private static final String RABBIT_COMPLETED_KEY = "RabbitTaskCompleted";
    private static final String ARMADILLO_COMPLETED_KEY = "ArmadilloTaskCompleted";
    private static final String AXOLOTL_COMPLETED_KEY = "AxolotlTaskCompleted";
    private static final String BAT_COMPLETED_KEY = "BatTaskCompleted";
    private static final String BEE_COMPLETED_KEY = "BeeTaskCompleted";
    private static final String CAMEL_COMPLETED_KEY = "CamelTaskCompleted";
    private static final String GOAT_COMPLETED_KEY = "GoatTaskCompleted";
    private static final String CAT_KILLS_KEY = "CatKills";
    private static final String CAT_COMPLETED_KEY = "CatTaskCompleted";
    private static final String COD_KILLS_KEY = "CodKills";
    private static final String COD_COMPLETED_KEY = "CodTaskCompleted";
    private static final String SALMON_KILLS_KEY = "SalmonKills";
    private static final String SALMON_COMPLETED_KEY = "SalmonTaskCompleted";
    private static final String DOLPHIN_KILLS_KEY = "DolphinKills";
    private static final String DOLPHIN_COMPLETED_KEY = "DolphinTaskCompleted";
    private static final String DONKEY_KILLS_KEY = "DonkeyKills";
    private static final String DONKEY_COMPLETED_KEY = "DonkeyTaskCompleted";
    private static final String FOX_KILLS_KEY = "FoxKills";
    private static final String FOX_COMPLETED_KEY = "FoxTaskCompleted";
    private static final String FROG_KILLS_KEY = "FrogKills";
    private static final String FROG_COMPLETED_KEY = "FrogTaskCompleted";
    private static final String GLOW_SQUID_KILLS_KEY = "GlowSquidKills";
    private static final String GLOW_SQUID_COMPLETED_KEY = "GlowSquidTaskCompleted";
    private static final String SQUID_KILLS_KEY = "SquidKills";
    private static final String SQUID_COMPLETED_KEY = "SquidTaskCompleted";
    private static final String HORSE_KILLS_KEY = "HorseKills";
    private static final String HORSE_COMPLETED_KEY = "HorseTaskCompleted";
    private static final String LLAMA_KILLS_KEY = "LlamaKills";
    private static final String LLAMA_COMPLETED_KEY = "LlamaTaskCompleted";
    private static final String MOOSHROOM_KILLS_KEY = "MooshroomKills";
    private static final String MOOSHROOM_COMPLETED_KEY = "MooshroomTaskCompleted";
    private static final String MULE_KILLS_KEY = "MuleKills";
    private static final String MULE_COMPLETED_KEY = "MuleTaskCompleted";
    private static final String OCELOT_KILLS_KEY = "OcelotKills";
    private static final String OCELOT_COMPLETED_KEY = "OcelotTaskCompleted";
    private static final String PANDA_KILLS_KEY = "PandaKills";
    private static final String PANDA_COMPLETED_KEY = "PandaTaskCompleted";
    private static final String PARROT_KILLS_KEY = "ParrotKills";
    private static final String PARROT_COMPLETED_KEY = "ParrotTaskCompleted";
    private static final String POLAR_BEAR_KILLS_KEY = "PolarBearKills";
    private static final String POLAR_BEAR_COMPLETED_KEY = "PolarBearTaskCompleted";
    private static final String SHEEP_KILLS_KEY = "SheepKills";
    private static final String SHEEP_COMPLETED_KEY = "SheepTaskCompleted";
    private static final String TURTLE_KILLS_KEY = "TurtleKills";
    private static final String TURTLE_COMPLETED_KEY = "TurtleTaskCompleted";
    private static final String WOLF_KILLS_KEY = "WolfKills";
    private static final String WOLF_COMPLETED_KEY = "WolfTaskCompleted";
    private static final String SNIFFER_KILLS_KEY = "SnifferKills";
    private static final String SNIFFER_COMPLETED_KEY = "SnifferTaskCompleted";

    /**
     * Runs at each return of damage, after the hit has been applied, so the method_6032 check
     * below sees the value this hit left. The callback's return value is read but never replaced,
     * so the result of damage is unchanged.
     */
    @Inject(method = "damage", at = @At("RETURN"))
    private void heart_harvest_scythe$onDamage(class_3218 world, class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Mixin code is compiled against this class, so this is cast through Object to reach the
        // target type it is merged into at runtime.
        class_1309 self = (class_1309) (Object) this;
        // Counting needs both conditions: damage returned true, and method_6032 is at zero or
        // below afterwards. A rejected hit, or one that leaves the value above zero, returns here
        // without touching any counter.
        if (!cir.getReturnValue() || self.method_6032() > 0.0F) {
            return;
        }
        // Only a source whose method_5529 result is a class_1657 counts. A null result fails
        // instanceof and also returns here.
        if (!(damageSource.method_5529() instanceof class_1657 player)) {
            return;
        }
        // The main hand is tested before the off hand, so with a scythe in both hands only the
        // main-hand stack's counters change.
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        class_1799 offHand = player.method_5998(class_1268.field_5810);
        class_1799 scythe = null;
        if (mainHand.method_7909() instanceof HeartHarvestScytheItem) {
            scythe = mainHand;
        } else if (offHand.method_7909() instanceof HeartHarvestScytheItem) {
            scythe = offHand;
        }
        // Without a scythe in either hand the kill is ignored entirely, so kills with other items
        // never raise any count.
        if (scythe == null) {
            return;
        }
        // When world.field_9236 is true the kill is ignored. The test comes after the hand checks
        // but before any compound is read or written.
        if (world.field_9236) {
            return;
        }
        // At this point the target passed the threshold check, the killer is a class_1657 and the
        // scythe stack is chosen.
        handleScytheKill(world, scythe, self, player);
    }

    /**
     * Counts at most one kill per call. The else-if chain stops at the first branch whose
     * instanceof test matches and whose player tag is absent. A match whose tag is already present
     * does not stop the chain: evaluation moves on to later tests, so a target that is also an
     * instance of a later class can feed that later counter. If no branch matches, the compound is
     * still written back and no reward runs.
     */
    private void handleScytheKill(class_3218 world, class_1799 scythe, class_1309 target, class_1657 player) {
        // The single compound used for the whole call. Branches change it in place, and updateNbt
        // after the chain stores it on the scythe stack.
        class_2487 nbt = HeartHarvestScytheItem.getOrCreateNbt(scythe);
        // taskCompleted and completedJust are set together, only by the branch whose count reaches
        // REQUIRED_KILLS, and are read after the chain.
        boolean taskCompleted = false;
        String completedJust = null;
        // The gate reads the player's tags, not the TaskCompleted flag in the compound. A player
        // who finished a task on one scythe is therefore skipped for that type on every scythe,
        // while another player can still count on a scythe that already holds the flag.
        if (target instanceof class_1438 && !player.method_5752().contains(tagFor(MOOSHROOM_COMPLETED_KEY))) {
            // Mooshroom is tested before cow, so a target matching both class_10730 and class_1438
            // feeds the mooshroom count until that task is done.
            int kills = nbt.method_10550(MOOSHROOM_KILLS_KEY).orElse(0) + 1;
            // The incremented count is stored before the threshold test, so the completing kill
            // leaves the stored value at its new total, for example 10000.
            nbt.method_10569(MOOSHROOM_KILLS_KEY, kills);
            // Because the count lives on the stack and the gate on the player, a scythe handed to
            // another player may already hold 10000 or more. That player's first counted kill of
            // the type then passes >= at once and completes the task for them.
            if (kills >= REQUIRED_KILLS) {
                // The boolean is stored on the stack alongside the count; the gating in this chain
                // looks only at the player tag.
                nbt.method_10556(MOOSHROOM_COMPLETED_KEY, true);
                completedJust = MOOSHROOM_COMPLETED_KEY;
                taskCompleted = true;
                // The completion message passes false as the second argument of method_7353, while
                // every progress message passes true; the two also use different class_124 fields
                // for styling.
                player.method_7353(class_2561.method_43470("Mooshroom slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Mooshroom killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_10730 && !player.method_5752().contains(tagFor(COW_COMPLETED_KEY))) {
            // Reached for class_10730 targets that fail the mooshroom test, and also for targets
            // matching both classes once the player holds the mooshroom tag, since the chain falls
            // through to here.
            int kills = nbt.method_10550(COW_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(COW_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(COW_COMPLETED_KEY, true);
                completedJust = COW_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Cow slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Cow killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1428 && !player.method_5752().contains(tagFor(CHICKEN_COMPLETED_KEY))) {
            // Same steps as every branch: read the count with a default of zero, add one, store
            // it, then either mark completion or report progress, e.g. "Chicken killed: 42/10000"
            // after the 42nd counted kill.
            int kills = nbt.method_10550(CHICKEN_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(CHICKEN_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(CHICKEN_COMPLETED_KEY, true);
                completedJust = CHICKEN_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Chicken slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Chicken killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1452 && !player.method_5752().contains(tagFor(PIG_COMPLETED_KEY))) {
            // Each branch reads and writes only its own key, so counts for different types never
            // mix within one compound.
            int kills = nbt.method_10550(PIG_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(PIG_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(PIG_COMPLETED_KEY, true);
                completedJust = PIG_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Pig slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Pig killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1463 && !player.method_5752().contains(tagFor(RABBIT_COMPLETED_KEY))) {
            // Once the player holds the rabbit tag, this test is skipped and the target continues
            // down the chain; if no later class matches, nothing is counted.
            int kills = nbt.method_10550(RABBIT_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(RABBIT_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(RABBIT_COMPLETED_KEY, true);
                completedJust = RABBIT_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Rabbit slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Rabbit killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_9069 && !player.method_5752().contains(tagFor(ARMADILLO_COMPLETED_KEY))) {
            // Counts are plain ints. One is added per counted kill, so the stored values stay far
            // below the int limit at the scale of REQUIRED_KILLS.
            int kills = nbt.method_10550(ARMADILLO_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(ARMADILLO_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(ARMADILLO_COMPLETED_KEY, true);
                completedJust = ARMADILLO_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Armadillo slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Armadillo killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_5762 && !player.method_5752().contains(tagFor(AXOLOTL_COMPLETED_KEY))) {
            // completedJust records which TaskCompleted key tagFor turns into a player tag after
            // the chain; progress kills leave it null.
            int kills = nbt.method_10550(AXOLOTL_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(AXOLOTL_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(AXOLOTL_COMPLETED_KEY, true);
                completedJust = AXOLOTL_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Axolotl slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Axolotl killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1420 && !player.method_5752().contains(tagFor(BAT_COMPLETED_KEY))) {
            // The first counted bat kill on a fresh stack reads a missing key, orElse(0) gives 0,
            // and 1 is stored and reported as "Bat killed: 1/10000".
            int kills = nbt.method_10550(BAT_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(BAT_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(BAT_COMPLETED_KEY, true);
                completedJust = BAT_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Bat slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Bat killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_4466 && !player.method_5752().contains(tagFor(BEE_COMPLETED_KEY))) {
            // Only one kill is counted per damage call, so a single call can advance at most one
            // task.
            int kills = nbt.method_10550(BEE_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(BEE_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(BEE_COMPLETED_KEY, true);
                completedJust = BEE_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Bee slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Bee killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_7689 && !player.method_5752().contains(tagFor(CAMEL_COMPLETED_KEY))) {
            // The camel count is kept separately on each scythe; switching scythes shows a
            // different count in the progress message.
            int kills = nbt.method_10550(CAMEL_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(CAMEL_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(CAMEL_COMPLETED_KEY, true);
                completedJust = CAMEL_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Camel slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Camel killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_6053 && !player.method_5752().contains(tagFor(GOAT_COMPLETED_KEY))) {
            // As in all branches, the progress text reflects this scythe's stored count, not a
            // total across a player's scythes.
            int kills = nbt.method_10550(GOAT_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(GOAT_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(GOAT_COMPLETED_KEY, true);
                completedJust = GOAT_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Goat slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Goat killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1451 && !player.method_5752().contains(tagFor(CAT_COMPLETED_KEY))) {
            // class_1451 is tested before class_3701. If a target were an instance of both, the
            // cat counter would take it until the player holds the cat tag.
            int kills = nbt.method_10550(CAT_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(CAT_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(CAT_COMPLETED_KEY, true);
                completedJust = CAT_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Cat slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Cat killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1431 && !player.method_5752().contains(tagFor(COD_COMPLETED_KEY))) {
            // The cod and salmon branches use separate keys and tags, so completing one has no
            // effect on the other.
            int kills = nbt.method_10550(COD_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(COD_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(COD_COMPLETED_KEY, true);
                completedJust = COD_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Cod slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Cod killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1462 && !player.method_5752().contains(tagFor(SALMON_COMPLETED_KEY))) {
            // The completion text names a fixed +0.25 that matches the amount added in the reward
            // step after the chain.
            int kills = nbt.method_10550(SALMON_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(SALMON_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(SALMON_COMPLETED_KEY, true);
                completedJust = SALMON_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Salmon slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Salmon killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1433 && !player.method_5752().contains(tagFor(DOLPHIN_COMPLETED_KEY))) {
            // After the player holds the dolphin tag, no later branch in this chain tests
            // class_1433, so such kills go uncounted unless the target matches a later test.
            int kills = nbt.method_10550(DOLPHIN_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(DOLPHIN_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(DOLPHIN_COMPLETED_KEY, true);
                completedJust = DOLPHIN_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Dolphin slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Dolphin killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1495 && !player.method_5752().contains(tagFor(DONKEY_COMPLETED_KEY))) {
            int kills = nbt.method_10550(DONKEY_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(DONKEY_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(DONKEY_COMPLETED_KEY, true);
                completedJust = DONKEY_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Donkey slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Donkey killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_4019 && !player.method_5752().contains(tagFor(FOX_COMPLETED_KEY))) {
            // Reaching REQUIRED_KILLS sets both completion variables in the same step, so the
            // reward block sees a matching pair.
            int kills = nbt.method_10550(FOX_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(FOX_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(FOX_COMPLETED_KEY, true);
                completedJust = FOX_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Fox slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Fox killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_7102 && !player.method_5752().contains(tagFor(FROG_COMPLETED_KEY))) {
            // A kill that matches a branch still writes the whole compound back through updateNbt
            // once the chain ends.
            int kills = nbt.method_10550(FROG_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(FROG_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(FROG_COMPLETED_KEY, true);
                completedJust = FROG_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Frog slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Frog killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_5776 && !player.method_5752().contains(tagFor(GLOW_SQUID_COMPLETED_KEY))) {
            int kills = nbt.method_10550(GLOW_SQUID_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(GLOW_SQUID_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(GLOW_SQUID_COMPLETED_KEY, true);
                completedJust = GLOW_SQUID_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Glow Squid slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Glow Squid killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1477 && !player.method_5752().contains(tagFor(SQUID_COMPLETED_KEY))) {
            int kills = nbt.method_10550(SQUID_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(SQUID_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(SQUID_COMPLETED_KEY, true);
                completedJust = SQUID_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Squid slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Squid killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1498 && !player.method_5752().contains(tagFor(HORSE_COMPLETED_KEY))) {
            int kills = nbt.method_10550(HORSE_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(HORSE_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(HORSE_COMPLETED_KEY, true);
                completedJust = HORSE_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Horse slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Horse killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1501 && !player.method_5752().contains(tagFor(LLAMA_COMPLETED_KEY))) {
            int kills = nbt.method_10550(LLAMA_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(LLAMA_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(LLAMA_COMPLETED_KEY, true);
                completedJust = LLAMA_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Llama slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Llama killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1500 && !player.method_5752().contains(tagFor(MULE_COMPLETED_KEY))) {
            int kills = nbt.method_10550(MULE_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(MULE_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(MULE_COMPLETED_KEY, true);
                completedJust = MULE_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Mule slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Mule killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_3701 && !player.method_5752().contains(tagFor(OCELOT_COMPLETED_KEY))) {
            int kills = nbt.method_10550(OCELOT_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(OCELOT_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(OCELOT_COMPLETED_KEY, true);
                completedJust = OCELOT_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Ocelot slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Ocelot killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1440 && !player.method_5752().contains(tagFor(PANDA_COMPLETED_KEY))) {
            int kills = nbt.method_10550(PANDA_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(PANDA_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(PANDA_COMPLETED_KEY, true);
                completedJust = PANDA_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Panda slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Panda killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1453 && !player.method_5752().contains(tagFor(PARROT_COMPLETED_KEY))) {
            int kills = nbt.method_10550(PARROT_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(PARROT_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(PARROT_COMPLETED_KEY, true);
                completedJust = PARROT_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Parrot slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Parrot killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1456 && !player.method_5752().contains(tagFor(POLAR_BEAR_COMPLETED_KEY))) {
            int kills = nbt.method_10550(POLAR_BEAR_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(POLAR_BEAR_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(POLAR_BEAR_COMPLETED_KEY, true);
                completedJust = POLAR_BEAR_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Polar Bear slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Polar Bear killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1472 && !player.method_5752().contains(tagFor(SHEEP_COMPLETED_KEY))) {
            int kills = nbt.method_10550(SHEEP_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(SHEEP_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(SHEEP_COMPLETED_KEY, true);
                completedJust = SHEEP_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Sheep slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Sheep killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1481 && !player.method_5752().contains(tagFor(TURTLE_COMPLETED_KEY))) {
            int kills = nbt.method_10550(TURTLE_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(TURTLE_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(TURTLE_COMPLETED_KEY, true);
                completedJust = TURTLE_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Turtle slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Turtle killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_1493 && !player.method_5752().contains(tagFor(WOLF_COMPLETED_KEY))) {
            int kills = nbt.method_10550(WOLF_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(WOLF_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(WOLF_COMPLETED_KEY, true);
                completedJust = WOLF_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Wolf slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Wolf killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        } else if (target instanceof class_8153 && !player.method_5752().contains(tagFor(SNIFFER_COMPLETED_KEY))) {
            int kills = nbt.method_10550(SNIFFER_KILLS_KEY).orElse(0) + 1;
            nbt.method_10569(SNIFFER_KILLS_KEY, kills);
            if (kills >= REQUIRED_KILLS) {
                nbt.method_10556(SNIFFER_COMPLETED_KEY, true);
                completedJust = SNIFFER_COMPLETED_KEY;
                taskCompleted = true;
                player.method_7353(class_2561.method_43470("Sniffer slaying task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
            } else {
                player.method_7353(class_2561.method_43470("Sniffer killed: " + kills + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), true);
            }
        }

        // Runs on every call, matched or not, so the stack always receives the compound obtained
        // at the start.
        HeartHarvestScytheItem.updateNbt(scythe, nbt);

        // Runs at most once per call, since only one branch can set taskCompleted.
        if (taskCompleted) {
            if (completedJust != null) {
                // Adding the tag is what closes the task for this player: later kills of this type
                // fail the gate and skip its branch.
                player.method_5780(tagFor(completedJust));
            }
            // If method_5996 returns null for class_5134.field_23716, no bonus is applied. The tag
            // and the stack flag are already set by then, so this task will not pay out to this
            // player later.
            class_1324 attr = player.method_5996(class_5134.field_23716);
            if (attr != null) {
                // Reads method_6201, adds 0.25 and passes the sum to method_6192. Each task's tag
                // allows one such increase per player from this code, and all 31 tasks together
                // add 7.75.
                attr.method_6192(attr.method_6201() + 0.25);
                // Called after the attribute change, passing the result of method_6063 to
                // method_6033.
                player.method_6033(player.method_6063());
            }
        }
    }

    // Player tag marking a finished task, so each task rewards a player only once.
    private static String tagFor(String completedKey) {
        // Both the gate checks in handleScytheKill and the tag added after completion build their
        // strings here, so the two always match. For example, COW_COMPLETED_KEY yields the fixed
        // prefix followed by CowTaskCompleted.
        return "heart-harvest-scythe-4arcabrx:completed:" + completedKey;
    }
}
