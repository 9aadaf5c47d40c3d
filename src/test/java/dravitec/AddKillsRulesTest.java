/*
 * Tests the /addkills command's edge cases through the Host. A completed task raises max health
 * once and later runs only report it. A plural animal name and the off hand are accepted. The
 * command refuses a console source, an unknown animal, a negative count, a low permission level
 * and a player who is not holding the scythe.
 */
package dravitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dravitec.item.HeartHarvestScytheItem;

import java.util.List;

import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

import standin.Host;

class AddKillsRulesTest {
    /**
     * The command tag the player gets when the cow task completes; the first test checks for it
     * after the first run.
     */
    private static final String COW_TAG = "heart-harvest-scythe-4arcabrx:completed:CowTaskCompleted";
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own Host and
     * no kills or tags carry over.
     */
    private final Host host = new Host();

    /**
     * Declared because the field initializer's new Host() throws a checked exception, and Java
     * then requires each constructor to declare it.
     */
    AddKillsRulesTest() throws Exception {
    }

    @Test
    void completionRewardsOnceAndALaterRunOnlyReportsIt() throws Exception {
        host.handle("/addkills cow 10000");
        assertTrue(host.player.method_5752().contains(COW_TAG));
        // The second run must not add another reward: max health stays 20.25, the base 20 plus one
        // 0.25.
        assertEquals(List.of("[feedback] Cow task is already permanently completed for you in this world.",
                "health 20.25 / max health 20.25"), host.handle("/addkills cow 10000"));
        // The stored count stays 10000 after two runs of 10000, not 20000.
        assertEquals(10000, HeartHarvestScytheItem.getOrCreateNbt(host.scythe).method_10550("CowKills").orElseThrow());
    }

    @Test
    void aPluralNameAndTheOffHandWork() throws Exception {
        host.handle("hold main nothing");
        host.handle("hold off scythe");
        // "sheeps" is taken as sheep. With the main hand empty, the scythe in the off hand is
        // used.
        assertEquals("[feedback] Sheeps kills set to 3/10000", host.handle("/addkills sheeps 3").get(0));
        assertEquals(3, HeartHarvestScytheItem.getOrCreateNbt(host.scythe).method_10550("SheepKills").orElseThrow());
    }

    @Test
    void refusals() throws Exception {
        // A level-4 source with no entity passes the permission check. It is still refused as a
        // non-player, and the error lands in the source's messages instead of being thrown.
        class_2168 console = new class_2168(null, 4);
        host.dispatcher.execute("addkills cow 1", console);
        assertEquals(List.of("[error] This command can only be run by a player"), console.messages);

        assertEquals("[error] Unknown animal: dragon", host.handle("/addkills dragon 1").get(0));
        // Sent again because each handle call returns only its own output; here the second line
        // lists the valid names.
        assertTrue(host.handle("/addkills dragon 1").get(1).startsWith("[feedback] Valid: cow, chicken, pig,"));
        // -1 is stopped by the integer argument's minimum of 0 before the command body runs.
        assertEquals("[error] Integer must not be less than 0, found -1", host.handle("/addkills cow -1").get(0));
        // Level 1 fails the command's requirement, so the dispatcher throws instead of reporting
        // an error.
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("addkills cow 1", new class_2168(host.player, 1)));

        host.handle("hold main nothing");
        assertEquals("[error] Hold the Heart Harvest Scythe to use this command.", host.handle("/addkills cow 1").get(0));
        // A refused command leaves max health at the base 20.
        assertEquals(20.0F, host.player.method_6063());
    }
}
