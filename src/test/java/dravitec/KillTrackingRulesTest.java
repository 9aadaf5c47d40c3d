/*
 * Tests when a kill counts toward a task. Only a lethal blow from the player while holding the
 * scythe counts, and only until that task completes. A mooshroom or glow squid counts for its own
 * task first, and for its parent's task once its own is done.
 */
package dravitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dravitec.item.HeartHarvestScytheItem;

import java.util.List;

import net.minecraft.class_10730;
import net.minecraft.class_1282;
import net.minecraft.class_1428;

import org.junit.jupiter.api.Test;

import standin.Host;

class KillTrackingRulesTest {
    private final Host host = new Host();

    KillTrackingRulesTest() throws Exception {
    }

    /**
     * Reads a stored count, giving 0 when the scythe has no such key yet.
     */
    private int kills(String key) {
        return HeartHarvestScytheItem.getOrCreateNbt(host.scythe).method_10550(key).orElse(0);
    }

    @Test
    void onlyALethalPlayerBlowWithTheScytheHeldCounts() throws Exception {
        class_1428 chicken = new class_1428();
        // A 1-damage hit from the player lands but leaves the chicken alive, so nothing is
        // counted.
        assertTrue(chicken.method_64397(host.world, host.world.method_48963().method_48802(host.player), 1));
        // A lethal blow whose attacker is not a player does not count either.
        chicken.method_64397(host.world, new class_1282(new class_10730()), 100);
        host.handle("hold main nothing");
        // With the main hand empty, even the player's kill does not count.
        host.handle("kill class_1428");
        assertEquals(0, kills("ChickenKills"));
        // None of the three cases sends the player a message.
        assertTrue(host.player.messages.isEmpty());
    }

    @Test
    void aCompletedTaskNoLongerCounts() throws Exception {
        host.handle("/addkills wolf 9999");
        host.handle("kill class_1493");
        // The 10000th kill completed the task. The next kill adds no count and no message; only
        // the health line is printed.
        assertEquals(List.of("health 20.25 / max health 20.25"), host.handle("kill class_1493"));
        assertEquals(10000, kills("WolfKills"));
    }

    @Test
    void aMooshroomOrGlowSquidCountsForItsOwnTaskBeforeItsParents() throws Exception {
        assertEquals("[action bar] Mooshroom killed: 1/10000", host.handle("kill class_1438").get(0));
        assertEquals("[action bar] Glow Squid killed: 1/10000", host.handle("kill class_5776").get(0));
        // Neither parent task gained from those two kills.
        assertEquals(0, kills("CowKills") + kills("SquidKills"));
        host.handle("/addkills mooshroom 9999");
        // Once the mooshroom task is complete, the same kill goes to the cow task.
        assertEquals("[action bar] Cow killed: 1/10000", host.handle("kill class_1438").get(0));
    }
}
