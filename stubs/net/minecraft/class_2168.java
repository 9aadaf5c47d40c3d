// Stand-in for Minecraft's ServerCommandSource (class_2168): a player (or none) with a permission
// level; keeps the feedback and errors sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    /** Stand-in helper: every message, as "[feedback] text" or "[error] text". */
    public final List<String> messages = new ArrayList<>();
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9213(class_2561 message) {
        messages.add("[error] " + message.getString());
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        messages.add("[feedback] " + feedback.get().getString());
    }
}
