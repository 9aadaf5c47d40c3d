/*
 * Runs each feature end to end through the Host. Loading registers the scythe in the item
 * registry, the combat tab and the /addkills command. Kills from the command or from the scythe
 * complete a task at 10000 and add 0.25 max health. Right-click damages nearby creatures and then
 * starts a cooldown. The tooltip shows debug totals in advanced mode and the task grid while Shift
 * is held.
 */
package dravitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dravitec.item.HeartHarvestScytheItem;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Host;

/** One test a job, each through the host stand-in as the start runs it. */
class JobsTest {
    private final Host host = new Host();

    JobsTest() throws Exception {
    }

    @Test
    void loadingRegistersTheItemInTheCombatTabAndTheCommand() throws Exception {
        // Looks up the entry stored under the mod's identifier and checks that it is the same
        // object as the mod's static item field.
        Object item = class_7923.field_41178.entries.get(new class_2960("heart-harvest-scythe-4arcabrx", "dravitec"));
        assertSame(HeartHarvestScythe.HeartHarvestScythe_ITEM, item);
        assertTrue(item instanceof HeartHarvestScytheItem);
        // Exactly one stack reaches the combat tab, so the item is added once.
        assertEquals(1, host.combatTab.stacks.size());
        assertSame(item, host.scythe.method_7909());
        // A working command shows that loading registered it.
        assertEquals("[feedback] Cow kills set to 5/10000", host.handle("/addkills cow 5").get(0));
    }

    @Test
    void addKillsCompletesTheTaskAndRaisesMaxHealth() throws Exception {
        assertEquals("[feedback] Cow kills set to 9999/10000", host.handle("/addkills cow 9999").get(0));
        // 9999 plus 1 reaches 10000 and completes the task in the same call, raising max health
        // from 20 to 20.25.
        assertEquals(List.of("[feedback] Cow task completed! +0.25 Max Health", "health 20.25 / max health 20.25"),
                host.handle("/addkills cow 1"));
        host.handle("/addkills pig 1");
        // 1 + 2147483647 would wrap negative in int arithmetic. The task must still complete, so
        // the count cannot overflow past the target.
        assertEquals("[feedback] Pig task completed! +0.25 Max Health", host.handle("/addkills pig 2147483647").get(0));
    }

    @Test
    void aKillWithTheScytheCountsAndTheLastOneCompletesTheTask() throws Exception {
        // A chicken kill with the scythe held counts 1 and is reported on the action bar.
        assertEquals("[action bar] Chicken killed: 1/10000", host.handle("kill class_1428").get(0));
        host.handle("/addkills cow 9999");
        // The 10000th cow kill reports in chat instead of the action bar, and it raises max
        // health.
        assertEquals(List.of("[chat] Cow slaying task completed! +0.25 Max Health", "health 20.25 / max health 20.25"),
                host.handle("kill class_10730"));
        // The count stops at exactly 10000.
        assertEquals(10000, HeartHarvestScytheItem.getOrCreateNbt(host.scythe).method_10550("CowKills").orElseThrow());
    }

    @Test
    void rightClickSweepsTheAreaWithParticlesAndStartsTheCooldown() throws Exception {
        // One creature sits two blocks along x at height 64, inside the sweep.
        host.handle("spawn class_1472 2 64 0");
        List<String> out = host.handle("use");
        assertEquals("use: SUCCESS, 177 particles", out.get(0));
        // 14 = 20 - 6: as the only target, and so the nearest, it takes the full 6.
        assertEquals("class_1472 at 2.0 64.0 0.0: health 14.0", out.get(2));
        // A second use within the 3-second cooldown fails and shows no particles.
        assertEquals("use: FAIL, 0 particles", host.handle("use").get(0));
    }

    @Test
    void theItemsOwnTooltipShowsDebugTotalsWhenAdvanced() throws Exception {
        host.handle("/addkills cow 10000");
        host.handle("/addkills pig 7");
        // Total kills 10007 = 10000 cow + 7 pig. Only the cow task is complete, 1 of 31, so the
        // bonus is +0.25.
        assertEquals(List.of("Heart Harvest Scythe",
                "Kill animals with it to complete their tasks.",
                "Right-click: damages every living creature that is not a player in an area in front of you, nearest first: 6 to the first, 1 less to each next one, never less than 1. Cooldown: 3 seconds.",
                "Hold Shift to see the tasks",
                "",
                "Debug: Total Kills: 10007",
                "Debug: Completed Tasks: 1/31",
                "Debug: Health Bonus: +0.25",
                "health 20.25 / max health 20.25"), host.handle("tooltip advanced"));
    }

    @Test
    void withShiftTheClientTooltipShowsTheTaskGrid() throws Exception {
        host.handle("/addkills cow 10000");
        List<String> lines = host.handle("tooltip shift");
        assertEquals("Kill animals with it to complete their tasks.", lines.get(0));
        // With Shift the grid shows two tasks per line: a check mark with "(Completed)" for a done
        // task and a circle for an open one.
        assertTrue(lines.contains("✓ Cow: 10000/10000 (Completed) ◯ Chicken: 0/10000"), lines::toString);
        assertTrue(lines.contains("Reward: +0.25 max health for each completed task, once per player"));
    }
}
