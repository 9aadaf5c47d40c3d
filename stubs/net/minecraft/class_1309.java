// Stand-in for Minecraft's LivingEntity (class_1309): health, the max-health attribute and the
// stacks held in each hand. The mod's mixin is merged into this class at load time.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth = new class_1324(20.0);
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health = 20.0F;

    /** Damage: lowers health, and does nothing to an entity that is already dead. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        method_6033(method_6032() - amount);
        return true;
    }

    @Override
    public boolean method_5805() {
        return health > 0.0F;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) maxHealth.method_6201();
    }

    public class_1324 method_5996(class_5134 attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.EMPTY);
    }

    /** Stand-in helper for the host: puts a stack in a hand. */
    public void hold(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    /** Swinging is an animation only; the stand-in has nothing to show. */
    public void method_23667(class_1268 hand, boolean fromServer) {
    }
}
