/*
 * Tests how Shift and the advanced flag change the tooltip. With neither, only the item's four
 * lines show. With both, the whole list is replaced by the wrapped ability text, a 16-row task
 * grid, the reward line and the debug totals. Other items' tooltips are left alone.
 */
package dravitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

import standin.Host;

class TooltipRulesTest {
    private final Host host = new Host();

    TooltipRulesTest() throws Exception {
    }

    @Test
    void withoutShiftAndBasicOnlyTheItemsOwnLines() {
        assertEquals(4, host.tooltip(host.scythe, false, false).size());
    }

    @Test
    void withShiftAndAdvancedTheWholeListIsReplaced() throws Exception {
        host.handle("/addkills fox 12");
        List<String> lines = host.tooltip(host.scythe, true, true);
        String ability = class_2561.method_43471("tooltip.heart-harvest-scythe-4arcabrx.ability").getString();
        // The ability text is taken from index 4 up to 16 lines above the Sniffer row. Joined with
        // spaces, it must equal the full translated ability string.
        List<String> wrapped = lines.subList(4, lines.indexOf("◯ Sniffer: 0/10000") - 16);
        assertEquals(ability, String.join(" ", wrapped));
        // Each wrapped line must be at most 250 wide, and there must be more than one, so the text
        // was really split.
        wrapped.forEach(line -> assertTrue(class_310.method_1551().field_1772.method_1727(line) <= 250, line));
        assertTrue(wrapped.size() > 1);

        List<String> grid = lines.stream().filter(line -> line.contains("/10000")).toList();
        // 31 tasks at two per row give 16 rows, and the last row holds only Sniffer.
        assertEquals(16, grid.size());
        // Row 8 pairs Donkey with Fox, whose count shows the 12 kills added above.
        assertTrue(grid.get(7).startsWith("◯ Donkey: 0/10000") && grid.get(7).endsWith("◯ Fox: 12/10000"), grid.get(7));
        assertEquals("◯ Sniffer: 0/10000", grid.get(15));
        // With no task complete the bonus is +0.0, while total kills already shows the 12.
        assertEquals(List.of("Reward: +0.25 max health for each completed task, once per player", "",
                "Debug: Total Kills: 12", "Debug: Completed Tasks: 0/31", "Debug: Health Bonus: +0.0"),
                lines.subList(lines.size() - 5, lines.size()));
    }

    @Test
    void otherItemsTooltipsAreUntouched() {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, new class_2960("minecraft", "stick"));
        class_1799 stick = new class_1799(new class_1792(new class_1792.class_1793().method_63686(key)));
        // The stick keeps only its name key, so the mod's tooltip listener adds nothing to other
        // items.
        assertEquals(List.of("item.minecraft.stick"), host.tooltip(stick, true, true));
    }
}
