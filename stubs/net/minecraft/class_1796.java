// Stand-in for Minecraft's ItemCooldownManager (class_1796): remembers the cooldown set per item.
// Time does not pass in the stand-in, so a cooldown once set stays.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticks = new HashMap<>();

    public boolean method_7904(class_1799 stack) {
        return ticks.getOrDefault(stack.method_7909(), 0) > 0;
    }

    public void method_62835(class_1799 stack, int duration) {
        ticks.put(stack.method_7909(), duration);
    }
}
