// Stand-in for Minecraft's PlayerEntity (class_1657): keeps the messages sent to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    /** Stand-in helper: every message sent, as "[chat] text" or "[action bar] text". */
    public final List<String> messages = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();

    public void method_7353(class_2561 text, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "[chat] ") + text.getString());
    }

    public class_1796 method_7357() {
        return cooldowns;
    }
}
