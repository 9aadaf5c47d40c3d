/*
 * Registers an /addkills command that adds a number of kills for one animal to the Heart Harvest
 * Scythe held by the player who runs it. The animal word is lowercased and mapped to a pair of NBT
 * key names. The stack's compound is read through HeartHarvestScytheItem.getOrCreateNbt, changed,
 * and written back with updateNbt. The first time a count reaches REQUIRED_KILLS, the code sets
 * the stack's completion flag, passes a per-animal tag to the player and adds 0.25 to the
 * max-health base value. After that, the tag stops any further bonus for that animal, even on
 * another scythe.
 */
package dravitec.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dravitec.item.HeartHarvestScytheItem;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class AddKillsCommand {

    /**
     * A count of exactly 10000 completes the task, because the check below uses >=.
     */
    private static final int REQUIRED_KILLS = 10000;

    /**
     * Builds addkills <animal> <number>, where animal is a single word and number is an int of at
     * least 0. The parser rejects negative amounts before execute runs, and the source must pass a
     * check at level 2.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("addkills")
                .requires(src -> src.method_9259(2))
                .then(class_2170.method_9244("animal", StringArgumentType.word())
                        .then(class_2170.method_9244("number", IntegerArgumentType.integer(0))
                                .executes(AddKillsCommand::execute))));
    }

    /**
     * Returns 1 when the stack was updated or the task was already complete. Returns 0 for each
     * refusal (non-player source, no scythe in either hand, unknown animal), and a refusal leaves
     * the stack untouched.
     */
    private static int execute(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();

        if (player == null) {
            source.method_9213(class_2561.method_43470("This command can only be run by a player"));
            return 0;
        }

        // Lowercasing with Locale.ROOT matches the same way under any default locale, so COWS
        // becomes cows, and mapAnimal then turns it into cow.
        String animal = StringArgumentType.getString(ctx, "animal").toLowerCase(Locale.ROOT);
        int amount = IntegerArgumentType.getInteger(ctx, "number");

        // One hand is tried first and then the other. When both hold a scythe, only the first
        // stack found is changed.
        class_1799 stack = player.method_5998(class_1268.field_5808);
        if (!(stack.method_7909() instanceof HeartHarvestScytheItem)) {
            stack = player.method_5998(class_1268.field_5810);
            if (!(stack.method_7909() instanceof HeartHarvestScytheItem)) {
                source.method_9213(class_2561.method_43470("Hold the Heart Harvest Scythe to use this command."));
                return 0;
            }
        }

        Keys keys = mapAnimal(animal);
        if (keys == null) {
            source.method_9213(class_2561.method_43470("Unknown animal: " + animal));
            source.method_9226(() -> class_2561.method_43470("Valid: cow, chicken, pig, rabbit, armadillo, axolotl, bat, bee, camel, goat, cat, cod, salmon, dolphin, donkey, fox, frog, glow_squid, squid, horse, llama, mooshroom, mule, ocelot, panda, parrot, polar_bear, sheep, turtle, wolf, sniffer"), false);
            return 0;
        }

        // Edits below go to this compound and reach the stack only through updateNbt, which each
        // path that changes the compound calls.
        class_2487 nbt = HeartHarvestScytheItem.getOrCreateNbt(stack);

        // A player command tag marks the task as permanently completed for this player
        String personalcompleted = tagFor(keys.completedKey);
        if (player.method_5752().contains(personalcompleted)) {
            // Sync local nbt, but DO NOT apply health again
            if (!nbt.method_10577(keys.completedKey).orElse(false)) {
                // Setting the flag here keeps the tooltip's completed count in step with the
                // player's tag, for example when this player holds a scythe that never recorded
                // the task.
                nbt.method_10556(keys.completedKey, true);
                player.method_5780(personalcompleted);
                HeartHarvestScytheItem.updateNbt(stack, nbt);
            }
            source.method_9226(() -> class_2561.method_43470(capitalize(animal) + " task is already permanently completed for you in this world.")
                    .method_27692(class_124.field_1061), false);
            return 1;
        }

        // Update kills (clamped to 0 and Integer.MAX_VALUE)
        int current = nbt.method_10550(keys.killsKey).orElse(0);
        // The amount is never negative, so the lower clamp only applies when the stored value is
        // negative. The sum is taken as a long, so a sum past Integer.MAX_VALUE stores the maximum.
        int newValue = (int) Math.max(0, Math.min(Integer.MAX_VALUE, (long) current + amount));
        nbt.method_10569(keys.killsKey, newValue);

        // Suppose a stack already carries the flag but the player lacks the tag, such as one
        // completed by someone else. That stack only has its count raised and goes to the else
        // branch, with no bonus and no tag.
        boolean wasCompleted = nbt.method_10577(keys.completedKey).orElse(false);

        // Example: a stored 9995 plus 10 gives 10005, which is at least 10000, and with no flag
        // set this branch runs. Any later run finds the tag and returns earlier.
        if (newValue >= REQUIRED_KILLS && !wasCompleted) {
            nbt.method_10556(keys.completedKey, true);
            player.method_5780(personalcompleted);

            // One-time +0.25 permanent max health bonus
            class_1324 maxHealth = player.method_5996(class_5134.field_23716);
            if (maxHealth != null) {
                // Writes the attribute's base value back with 0.25 added. When the attribute
                // lookup is null, the flag and tag are still set, so that animal's bonus is never
                // given.
                maxHealth.method_6192(maxHealth.method_6201() + 0.25);
                player.method_6033(player.method_6063());
            }

            source.method_9226(() -> class_2561.method_43470(capitalize(animal) + " task completed! +0.25 Max Health")
                    .method_27692(class_124.field_1060), false);
        } else {
            // Reports the total after adding, not the amount that was typed.
            source.method_9226(() -> class_2561.method_43470(capitalize(animal) + " kills set to " + newValue + "/" + REQUIRED_KILLS)
                    .method_27692(class_124.field_1054), false);
        }

        HeartHarvestScytheItem.updateNbt(stack, nbt);
        return 1;
    }

    /**
     * Builds one tag per animal from its completion key, so the tag name follows any change to
     * that key.
     */
    private static String tagFor(String completedKey) {
        return "heart-harvest-scythe-4arcabrx:completed:" + completedKey;
    }

    /**
     * Pairs the kill-count key with the completion-flag key for one animal.
     */
    private record Keys(String killsKey, String completedKey) {}

    /**
     * Strips a single trailing s so that plural input matches. No listed name ends in s, so
     * singular names are unchanged, but foxes becomes foxe and returns null. Both spellings of the
     * two-word animals map to the same keys.
     */
    private static Keys mapAnimal(String s) {
        if (s.endsWith("s")) {
            s = s.substring(0, s.length() - 1);
        }
        return switch (s) {
            case "cow" -> new Keys("CowKills", "CowTaskCompleted");
            case "chicken" -> new Keys("ChickenKills", "ChickenTaskCompleted");
            case "pig" -> new Keys("PigKills", "PigTaskCompleted");
            case "rabbit" -> new Keys("RabbitKills", "RabbitTaskCompleted");
            case "armadillo" -> new Keys("ArmadilloKills", "ArmadilloTaskCompleted");
            case "axolotl" -> new Keys("AxolotlKills", "AxolotlTaskCompleted");
            case "bat" -> new Keys("BatKills", "BatTaskCompleted");
            case "bee" -> new Keys("BeeKills", "BeeTaskCompleted");
            case "camel" -> new Keys("CamelKills", "CamelTaskCompleted");
            case "goat" -> new Keys("GoatKills", "GoatTaskCompleted");
            case "cat" -> new Keys("CatKills", "CatTaskCompleted");
            case "cod" -> new Keys("CodKills", "CodTaskCompleted");
            case "salmon" -> new Keys("SalmonKills", "SalmonTaskCompleted");
            case "dolphin" -> new Keys("DolphinKills", "DolphinTaskCompleted");
            case "donkey" -> new Keys("DonkeyKills", "DonkeyTaskCompleted");
            case "fox" -> new Keys("FoxKills", "FoxTaskCompleted");
            case "frog" -> new Keys("FrogKills", "FrogTaskCompleted");
            case "glow_squid", "glowsquid" -> new Keys("GlowSquidKills", "GlowSquidTaskCompleted");
            case "squid" -> new Keys("SquidKills", "SquidTaskCompleted");
            case "horse" -> new Keys("HorseKills", "HorseTaskCompleted");
            case "llama" -> new Keys("LlamaKills", "LlamaTaskCompleted");
            case "mooshroom" -> new Keys("MooshroomKills", "MooshroomTaskCompleted");
            case "mule" -> new Keys("MuleKills", "MuleTaskCompleted");
            case "ocelot" -> new Keys("OcelotKills", "OcelotTaskCompleted");
            case "panda" -> new Keys("PandaKills", "PandaTaskCompleted");
            case "parrot" -> new Keys("ParrotKills", "ParrotTaskCompleted");
            case "polar_bear", "polarbear" -> new Keys("PolarBearKills", "PolarBearTaskCompleted");
            case "sheep" -> new Keys("SheepKills", "SheepTaskCompleted");
            case "turtle" -> new Keys("TurtleKills", "TurtleTaskCompleted");
            case "wolf" -> new Keys("WolfKills", "WolfTaskCompleted");
            case "sniffer" -> new Keys("SnifferKills", "SnifferTaskCompleted");
            default -> null;
        };
    }

    /**
     * Uppercases only the first character of the typed word, so cows shows as Cows and glow_squid
     * as Glow_squid. Empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
