/*
 * Adds a progress page to the client tooltip of the scythe item, built from the data stored on the
 * stack. When the shift check passes, the existing lines are replaced by a header, two detail
 * lines, the ability text wrapped to a pixel width, 31 per-mob kill tasks in two aligned columns,
 * and a reward line. Each task reads a kill counter and a completion flag through gi and gb,
 * formats them with taskLine, and the rows are aligned by measuring the left column with the
 * client font. In advanced tooltip mode a debug footer sums the same counters and flags again.
 */
package dravitec;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * The class runs only on the client, and its only work is the single tooltip listener registered
 * in onInitializeClient; the helper methods below keep no state between calls.
 */
@Environment(EnvType.CLIENT)
public class HeartHarvestScytheClient implements ClientModInitializer {

    // kills required per task
    private static final int REQUIRED_KILLS = 10000;

    // mob keys
    private static final String COW_KILLS_KEY = "CowKills";
    /**
     * Each task pairs a Kills key for an int counter with a TaskCompleted key for a boolean flag.
     * A key with no entry in the stack's data reads as 0 or false through gi and gb, so a
     * misspelled key quietly shows zero progress instead of failing. REQUIRED_KILLS above is used
     * in this class only as the target printed in each task line.
     */
    private static final String CHICKEN_KILLS_KEY = "ChickenKills";
    private static final String PIG_KILLS_KEY = "PigKills";
    /**
     * Completion flags are read separately from the counters, so the done or not-done state of a
     * task does not depend on its stored count.
     */
    private static final String COW_COMPLETED_KEY = "CowTaskCompleted";
    private static final String CHICKEN_COMPLETED_KEY = "ChickenTaskCompleted";
    private static final String PIG_COMPLETED_KEY = "PigTaskCompleted";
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
    /**
     * Declaration order here has no effect on display order, which comes only from the sequence of
     * taskTexts.add calls further down.
     */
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

    // 按最大渲染宽度对文本换行
    private static List<String> wrapStringByWidth(String raw, class_327 tr, int maxWidth) {
        // Greedy word wrap: words are added to the current line until the candidate, measured with
        // tr.method_1727, exceeds maxWidth, and then the line is flushed. For "aa bb cc", where
        // "aa bb" fits but "aa bb cc" does not, the result is ["aa bb", "cc"].
        List<String> out = new ArrayList<>();
        // Null or empty input returns an empty list, so the caller then adds no ability lines at
        // all.
        if (raw == null || raw.isEmpty()) return out;
        // Splitting on a single space turns runs of spaces into empty words. Those keep the extra
        // spaces inside a line, while leading ones vanish because an empty line gets no separator.
        String[] words = raw.split(" ");
        StringBuilder line = new StringBuilder();
        for (String w : words) {
            String candidate = line.length() == 0 ? w : (line + " " + w);
            // The line.length() > 0 guard stops a single word wider than maxWidth from flushing an
            // empty line; such a word instead sits alone on a line that overflows the width.
            if (tr.method_1727(candidate) > maxWidth && line.length() > 0) {
                // The current line is complete once adding w would overflow, so it is stored
                // before being reset.
                out.add(line.toString());
                line.setLength(0);
                // The word that did not fit starts the next line instead of being dropped.
                line.append(w);
            } else {
                if (line.length() > 0) line.append(" ");
                line.append(w);
            }
        }
        // Flush the last partial line, which the loop itself never adds.
        if (line.length() > 0) out.add(line.toString());
        return out;
    }

    // 辅助方法用于生成任务行
    private static class_2561 taskLine(boolean completed, String transKey, int kills) {
        // The completed flag alone picks the branch. A stored count of 10000 without the flag
        // still renders as in progress, and a completed task always shows 10000/10000 whatever
        // count is stored. The fixed strings are literal text, while transKey and the completed
        // label are translation keys resolved in the client language.
        if (completed) {
            return class_2561.method_43470("✓ ").method_27692(class_124.field_1060)
                    .method_10852(class_2561.method_43471(transKey).method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470(": " + REQUIRED_KILLS + "/" + REQUIRED_KILLS).method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470(" (").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43471("tooltip.heart-harvest-scythe-4arcabrx.completed").method_27692(class_124.field_1060))
                    .method_10852(class_2561.method_43470(")").method_27692(class_124.field_1080));
        } else {
            // In-progress lines print the raw counter, so 2500 kills render as ": 2500/10000".
            // Counts above the target are printed as they are, with no clamping.
            return class_2561.method_43470("◯ ").method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43471(transKey).method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470(": " + kills + "/" + REQUIRED_KILLS).method_27692(class_124.field_1054));
        }
    }

    // 辅助方法用于获取NBT数据
    private static int gi(class_2487 nbt, String key){
        // A missing key reads as 0 through the returned value's default, which is how a stack
        // without data shows every task at zero.
        return nbt.method_10550(key).orElse(0);
    }
    /**
     * Same pattern for flags: an absent key counts as not completed, both in the task list and in
     * the debug total.
     */
    private static boolean gb(class_2487 nbt, String key){
        return nbt.method_10577(key).orElse(false);
    }

    // 主要初始化方法
    @Override
    public void onInitializeClient() {
        // The listener runs for every tooltip the client builds, so it first filters to the scythe
        // item and leaves all other tooltips untouched.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.method_31574(HeartHarvestScythe.HeartHarvestScythe_ITEM)) {
                // 从物品组件读取 NBT
                class_9279 nbtComponent = stack.method_57353().method_58694(class_9334.field_49628);
                // Start from an empty compound so the readers below never get null. If the stack
                // has no data component, every counter reads 0 and every flag reads false.
                class_2487 nbt = new class_2487();
                if (nbtComponent != null) {
                    // This compound is the single source for every gi and gb call below, and it is
                    // fetched again each time the tooltip is built.
                    nbt = nbtComponent.method_57461();
                }

                // Everything that follows, including the task list and the debug footer, sits
                // inside the shiftDown branch despite the indentation, so without it the scythe's
                // tooltip gets no extra lines at all.
                boolean shiftDown = class_437.method_25442();

                    if (shiftDown) {
                        // Clearing first makes this page replace every line already in the list,
                        // rather than appending to it.
                        lines.clear(); // 清除其他物品提示
                        // method_27695 applies two formats at once to the header.
                        lines.add(class_2561.method_43471("item.heart-harvest-scythe-4arcabrx.dravitec.tooltip").method_27695(class_124.field_1080, class_124.field_1056));
                        // Empty literals serve as blank spacer lines between sections.
                        lines.add(class_2561.method_43470(""));
                        // line 1
                        lines.add(class_2561.method_43471("item.heart-harvest-scythe-4arcabrx.dravitec.tooltip.detail1").method_27692(class_124.field_1075));
                        // line 2
                        lines.add(class_2561.method_43471("item.heart-harvest-scythe-4arcabrx.dravitec.tooltip.detail2").method_27692(class_124.field_1078));
                        // 添加文本换行处理
                        class_327 tr = class_310.method_1551().field_1772;
                        // The 250 limit applies only to the ability text. Task rows are never
                        // wrapped, so a long translated task name widens the tooltip instead.
                        int maxWidth = 250;
                        // getString resolves the translation in the current language before
                        // wrapping, so break points are computed on the displayed text, and each
                        // piece is then re-added as a plain literal.
                        String abilityStr = class_2561.method_43471("tooltip.heart-harvest-scythe-4arcabrx.ability").getString();
                        List<String> wrappedAbility = wrapStringByWidth(abilityStr, tr, maxWidth);
                        for (String s : wrappedAbility) {
                            // Every wrapped piece becomes its own tooltip line, and all pieces
                            // share one format.
                            lines.add(class_2561.method_43470(s).method_27692(class_124.field_1076));
                        }
                    
                    // 两列对齐布局，task完成后显示✓图标，完成是green color
                    lines.add(class_2561.method_43470(""));

                    // 收集 task lines，然后显示
                    List<class_2561> taskTexts = new ArrayList<>();
                    // The fixed order of these adds also fixes the column layout. Even positions
                    // (cow, pig, armadillo…) form the left column and odd positions (chicken,
                    // rabbit, axolotl…) the right, so inserting a task moves every later task to
                    // the other column.
                    int cowKills = gi(nbt, COW_KILLS_KEY);
                    boolean cowCompleted = gb(nbt, COW_COMPLETED_KEY);
                    taskTexts.add(taskLine(cowCompleted, "tooltip.heart-harvest-scythe-4arcabrx.cow_task", cowKills));

                    int chickenKills = gi(nbt, CHICKEN_KILLS_KEY);
                    boolean chickenCompleted = gb(nbt, CHICKEN_COMPLETED_KEY);
                    taskTexts.add(taskLine(chickenCompleted, "tooltip.heart-harvest-scythe-4arcabrx.chicken_task", chickenKills));

                    int pigKills = gi(nbt, PIG_KILLS_KEY);
                    boolean pigCompleted = gb(nbt, PIG_COMPLETED_KEY);
                    taskTexts.add(taskLine(pigCompleted, "tooltip.heart-harvest-scythe-4arcabrx.pig_task", pigKills));

                    int rabbitKills = gi(nbt, RABBIT_KILLS_KEY);
                    boolean rabbitCompleted = gb(nbt, RABBIT_COMPLETED_KEY);
                    taskTexts.add(taskLine(rabbitCompleted, "tooltip.heart-harvest-scythe-4arcabrx.rabbit_task", rabbitKills));

                    int armadilloKills = gi(nbt, ARMADILLO_KILLS_KEY);
                    boolean armadilloCompleted = gb(nbt, ARMADILLO_COMPLETED_KEY);
                    taskTexts.add(taskLine(armadilloCompleted, "tooltip.heart-harvest-scythe-4arcabrx.armadillo_task", armadilloKills));

                    int axolotlKills = gi(nbt, AXOLOTL_KILLS_KEY);
                    boolean axolotlCompleted = gb(nbt, AXOLOTL_COMPLETED_KEY);
                    taskTexts.add(taskLine(axolotlCompleted, "tooltip.heart-harvest-scythe-4arcabrx.axolotl_task", axolotlKills));

                    int batKills = gi(nbt, BAT_KILLS_KEY);
                    boolean batCompleted = gb(nbt, BAT_COMPLETED_KEY);
                    taskTexts.add(taskLine(batCompleted, "tooltip.heart-harvest-scythe-4arcabrx.bat_task", batKills));

                    int beeKills = gi(nbt, BEE_KILLS_KEY);
                    boolean beeCompleted = gb(nbt, BEE_COMPLETED_KEY);
                    taskTexts.add(taskLine(beeCompleted, "tooltip.heart-harvest-scythe-4arcabrx.bee_task", beeKills));

                    int camelKills = gi(nbt, CAMEL_KILLS_KEY);
                    boolean camelCompleted = gb(nbt, CAMEL_COMPLETED_KEY);
                    taskTexts.add(taskLine(camelCompleted, "tooltip.heart-harvest-scythe-4arcabrx.camel_task", camelKills));

                    int goatKills = gi(nbt, GOAT_KILLS_KEY);
                    boolean goatCompleted = gb(nbt, GOAT_COMPLETED_KEY);
                    taskTexts.add(taskLine(goatCompleted, "tooltip.heart-harvest-scythe-4arcabrx.goat_task", goatKills));

                    int catKills = gi(nbt, CAT_KILLS_KEY);
                    boolean catCompleted = gb(nbt, CAT_COMPLETED_KEY);
                    taskTexts.add(taskLine(catCompleted, "tooltip.heart-harvest-scythe-4arcabrx.cat_task", catKills));

                    int codKills = gi(nbt, COD_KILLS_KEY);
                    boolean codCompleted = gb(nbt, COD_COMPLETED_KEY);
                    taskTexts.add(taskLine(codCompleted, "tooltip.heart-harvest-scythe-4arcabrx.cod_task", codKills));

                    int salmonKills = gi(nbt, SALMON_KILLS_KEY);
                    boolean salmonCompleted = gb(nbt, SALMON_COMPLETED_KEY);
                    taskTexts.add(taskLine(salmonCompleted, "tooltip.heart-harvest-scythe-4arcabrx.salmon_task", salmonKills));

                    int dolphinKills = gi(nbt, DOLPHIN_KILLS_KEY);
                    boolean dolphinCompleted = gb(nbt, DOLPHIN_COMPLETED_KEY);
                    taskTexts.add(taskLine(dolphinCompleted, "tooltip.heart-harvest-scythe-4arcabrx.dolphin_task", dolphinKills));

                    int donkeyKills = gi(nbt, DONKEY_KILLS_KEY);
                    boolean donkeyCompleted = gb(nbt, DONKEY_COMPLETED_KEY);
                    taskTexts.add(taskLine(donkeyCompleted, "tooltip.heart-harvest-scythe-4arcabrx.donkey_task", donkeyKills));

                    int foxKills = gi(nbt, FOX_KILLS_KEY);
                    boolean foxCompleted = gb(nbt, FOX_COMPLETED_KEY);
                    taskTexts.add(taskLine(foxCompleted, "tooltip.heart-harvest-scythe-4arcabrx.fox_task", foxKills));

                    int frogKills = gi(nbt, FROG_KILLS_KEY);
                    boolean frogCompleted = gb(nbt, FROG_COMPLETED_KEY);
                    taskTexts.add(taskLine(frogCompleted, "tooltip.heart-harvest-scythe-4arcabrx.frog_task", frogKills));

                    int glowSquidKills = gi(nbt, GLOW_SQUID_KILLS_KEY);
                    boolean glowSquidCompleted = gb(nbt, GLOW_SQUID_COMPLETED_KEY);
                    taskTexts.add(taskLine(glowSquidCompleted, "tooltip.heart-harvest-scythe-4arcabrx.glow_squid_task", glowSquidKills));

                    int squidKills = gi(nbt, SQUID_KILLS_KEY);
                    boolean squidCompleted = gb(nbt, SQUID_COMPLETED_KEY);
                    taskTexts.add(taskLine(squidCompleted, "tooltip.heart-harvest-scythe-4arcabrx.squid_task", squidKills));

                    int horseKills = gi(nbt, HORSE_KILLS_KEY);
                    boolean horseCompleted = gb(nbt, HORSE_COMPLETED_KEY);
                    taskTexts.add(taskLine(horseCompleted, "tooltip.heart-harvest-scythe-4arcabrx.horse_task", horseKills));

                    int llamaKills = gi(nbt, LLAMA_KILLS_KEY);
                    boolean llamaCompleted = gb(nbt, LLAMA_COMPLETED_KEY);
                    taskTexts.add(taskLine(llamaCompleted, "tooltip.heart-harvest-scythe-4arcabrx.llama_task", llamaKills));

                    int mooshroomKills = gi(nbt, MOOSHROOM_KILLS_KEY);
                    boolean mooshroomCompleted = gb(nbt, MOOSHROOM_COMPLETED_KEY);
                    taskTexts.add(taskLine(mooshroomCompleted, "tooltip.heart-harvest-scythe-4arcabrx.mooshroom_task", mooshroomKills));

                    int muleKills = gi(nbt, MULE_KILLS_KEY);
                    boolean muleCompleted = gb(nbt, MULE_COMPLETED_KEY);
                    taskTexts.add(taskLine(muleCompleted, "tooltip.heart-harvest-scythe-4arcabrx.mule_task", muleKills));

                    int ocelotKills = gi(nbt, OCELOT_KILLS_KEY);
                    boolean ocelotCompleted = gb(nbt, OCELOT_COMPLETED_KEY);
                    taskTexts.add(taskLine(ocelotCompleted, "tooltip.heart-harvest-scythe-4arcabrx.ocelot_task", ocelotKills));

                    int pandaKills = gi(nbt, PANDA_KILLS_KEY);
                    boolean pandaCompleted = gb(nbt, PANDA_COMPLETED_KEY);
                    taskTexts.add(taskLine(pandaCompleted, "tooltip.heart-harvest-scythe-4arcabrx.panda_task", pandaKills));

                    int parrotKills = gi(nbt, PARROT_KILLS_KEY);
                    boolean parrotCompleted = gb(nbt, PARROT_COMPLETED_KEY);
                    taskTexts.add(taskLine(parrotCompleted, "tooltip.heart-harvest-scythe-4arcabrx.parrot_task", parrotKills));

                    int polarBearKills = gi(nbt, POLAR_BEAR_KILLS_KEY);
                    boolean polarBearCompleted = gb(nbt, POLAR_BEAR_COMPLETED_KEY);
                    taskTexts.add(taskLine(polarBearCompleted, "tooltip.heart-harvest-scythe-4arcabrx.polar_bear_task", polarBearKills));

                    int sheepKills = gi(nbt, SHEEP_KILLS_KEY);
                    boolean sheepCompleted = gb(nbt, SHEEP_COMPLETED_KEY);
                    taskTexts.add(taskLine(sheepCompleted, "tooltip.heart-harvest-scythe-4arcabrx.sheep_task", sheepKills));

                    int turtleKills = gi(nbt, TURTLE_KILLS_KEY);
                    boolean turtleCompleted = gb(nbt, TURTLE_COMPLETED_KEY);
                    taskTexts.add(taskLine(turtleCompleted, "tooltip.heart-harvest-scythe-4arcabrx.turtle_task", turtleKills));

                    int wolfKills = gi(nbt, WOLF_KILLS_KEY);
                    boolean wolfCompleted = gb(nbt, WOLF_COMPLETED_KEY);
                    taskTexts.add(taskLine(wolfCompleted, "tooltip.heart-harvest-scythe-4arcabrx.wolf_task", wolfKills));

                    // Sniffer is the 31st task, at index 30. With an odd count it ends up alone on
                    // the last row, with no padding and no right-hand entry.
                    int snifferKills = gi(nbt, SNIFFER_KILLS_KEY);
                    boolean snifferCompleted = gb(nbt, SNIFFER_COMPLETED_KEY);
                    taskTexts.add(taskLine(snifferCompleted, "tooltip.heart-harvest-scythe-4arcabrx.sniffer_task", snifferKills));

                    // 计算左列最大宽度用于对齐
                    int leftWidth = 0;
                    // Only even indices are measured, because only left-column entries get
                    // padding. method_27525 measures the whole styled line, including the status
                    // symbol and the count.
                    for (int i = 0; i < taskTexts.size(); i += 2) {
                        int w = class_310.method_1551().field_1772.method_27525(taskTexts.get(i));
                        leftWidth = Math.max(leftWidth, w);
                    }
                    // 填充空格以在左列和右列之间创建最小间距
                    int padding = 8; // 大约8像素的间距
                    // Each pass emits one row that holds tasks i and i+1.
                    for (int i = 0; i < taskTexts.size(); i += 2) {
                        // Starting from an empty literal gives a new line object onto which the
                        // gap and the right entry are appended.
                        class_5250 line = class_2561.method_43470("").method_10852(taskTexts.get(i));
                        // This bound check is what lets the odd final task print without a
                        // partner.
                        if (i + 1 < taskTexts.size()) {
                            int w = class_310.method_1551().field_1772.method_27525(taskTexts.get(i));
                            // The gap is counted in whole spaces: (leftWidth + padding - w)
                            // divided by the width of one space, rounded down. With leftWidth 120,
                            // w 100 and a 4-pixel space, (120 + 8 - 100) / 4 = 7 spaces. Because
                            // the division floors, right-hand entries line up only to within one
                            // space width.
                            int spacesNeeded = Math.max(0, (leftWidth + padding - w) / class_310.method_1551().field_1772.method_1727(" "));
                            line = line.method_10852(class_2561.method_43470(" ".repeat(spacesNeeded))).method_10852(taskTexts.get(i + 1));
                        }
                        lines.add(line);
                    }
                    lines.add(class_2561.method_43470(""));
                    // The reward line is added after the tasks whatever their state; the number of
                    // finished tasks does not change it.
                    lines.add(class_2561.method_43471("tooltip.heart-harvest-scythe-4arcabrx.reward").method_27692(class_124.field_1065));
                    // Debug：调试信息（仅在高级模式下）
                    if (type.method_8035()) {
                        lines.add(class_2561.method_43470(""));
                        int totalKills = 0;
                        // Sum of all 31 counters, where any missing key adds 0.
                        totalKills += gi(nbt, COW_KILLS_KEY) + gi(nbt, CHICKEN_KILLS_KEY) + gi(nbt, PIG_KILLS_KEY);
                        totalKills += gi(nbt, RABBIT_KILLS_KEY) + gi(nbt, ARMADILLO_KILLS_KEY) + gi(nbt, AXOLOTL_KILLS_KEY) + gi(nbt, BAT_KILLS_KEY) + gi(nbt, BEE_KILLS_KEY) + gi(nbt, CAMEL_KILLS_KEY) + gi(nbt, GOAT_KILLS_KEY);
                        totalKills += gi(nbt, CAT_KILLS_KEY) + gi(nbt, COD_KILLS_KEY) + gi(nbt, SALMON_KILLS_KEY) + gi(nbt, DOLPHIN_KILLS_KEY) + gi(nbt, DONKEY_KILLS_KEY) + gi(nbt, FOX_KILLS_KEY) + gi(nbt, FROG_KILLS_KEY) + gi(nbt, GLOW_SQUID_KILLS_KEY) + gi(nbt, SQUID_KILLS_KEY);
                        totalKills += gi(nbt, HORSE_KILLS_KEY) + gi(nbt, LLAMA_KILLS_KEY) + gi(nbt, MOOSHROOM_KILLS_KEY) + gi(nbt, MULE_KILLS_KEY) + gi(nbt, OCELOT_KILLS_KEY) + gi(nbt, PANDA_KILLS_KEY) + gi(nbt, PARROT_KILLS_KEY) + gi(nbt, POLAR_BEAR_KILLS_KEY) + gi(nbt, SHEEP_KILLS_KEY) + gi(nbt, TURTLE_KILLS_KEY) + gi(nbt, WOLF_KILLS_KEY) + gi(nbt, SNIFFER_KILLS_KEY);

                        // Each true flag adds 1, giving a count from 0 to 31.
                        int completedTasks = 0;
                        completedTasks += gb(nbt, COW_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, CHICKEN_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, PIG_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, RABBIT_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, ARMADILLO_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, AXOLOTL_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, BAT_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, BEE_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, CAMEL_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, GOAT_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, CAT_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, COD_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, SALMON_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, DOLPHIN_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, DONKEY_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, FOX_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, FROG_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, GLOW_SQUID_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, SQUID_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, HORSE_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, LLAMA_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, MOOSHROOM_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, MULE_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, OCELOT_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, PANDA_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, PARROT_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, POLAR_BEAR_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, SHEEP_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, TURTLE_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, WOLF_COMPLETED_KEY) ? 1 : 0;
                        completedTasks += gb(nbt, SNIFFER_COMPLETED_KEY) ? 1 : 0;

                        lines.add(class_2561.method_43470("Debug: Total Kills: " + totalKills).method_27692(class_124.field_1063));
                        // The denominator 31 is written by hand and equals the number of tasks
                        // added to taskTexts. It does not follow from the list, so it must be
                        // changed together with the task list.
                        lines.add(class_2561.method_43470("Debug: Completed Tasks: " + completedTasks + "/31").method_27692(class_124.field_1063));
                        // The bonus is completedTasks times 0.25 as a double: 4 tasks show "+1.0"
                        // and all 31 show "+7.75". It is computed here only for display.
                        lines.add(class_2561.method_43470("Debug: Health Bonus: +" + (completedTasks * 0.25)).method_27692(class_124.field_1064));
                        }
                    }
            }
        });
    }
}
