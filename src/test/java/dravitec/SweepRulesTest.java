/*
 * Tests the sweep's order and damage. Creatures in the box are hit nearest first for 6, 5, 4, 3,
 * 2, 1, 1. One creature beyond reach and another player keep full health.
 */
package dravitec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import standin.Host;

class SweepRulesTest {
    @Test
    void nearestFirstFromSixDownToOneAndOnlyAnimalsInTheBox() throws Exception {
        Host host = new Host();
        // Spawned farthest first, so spawn order is the reverse of distance order. The output
        // lists entities in spawn order.
        for (int x = 7; x >= 1; x--) {
            host.handle("spawn class_1452 " + x + " 64 0");
        }
        // At x 9 it lies outside the box and stays at 20.
        host.handle("spawn class_1452 9 64 0");
        class_3222 other = new class_3222();
        other.place(new class_243(1, 64, 1), new class_243(1, 0, 0));
        host.world.entities.add(other);

        List<String> out = host.handle("use");
        // x 1 is nearest and takes 6. Each farther one takes 1 less, never below 1, so x 6 and x 7
        // both drop to 19.
        assertEquals(List.of("class_1452 at 7.0 64.0 0.0: health 19.0", "class_1452 at 6.0 64.0 0.0: health 19.0",
                "class_1452 at 5.0 64.0 0.0: health 18.0", "class_1452 at 4.0 64.0 0.0: health 17.0",
                "class_1452 at 3.0 64.0 0.0: health 16.0", "class_1452 at 2.0 64.0 0.0: health 15.0",
                "class_1452 at 1.0 64.0 0.0: health 14.0", "class_1452 at 9.0 64.0 0.0: health 20.0",
                "class_3222 at 1.0 64.0 1.0: health 20.0"), out.subList(2, 11));
    }
}
