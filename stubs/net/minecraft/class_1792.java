// Stand-in for Minecraft's Item (class_1792), with its Settings (class_1793) and TooltipContext
// (class_9635). Stack sizes and combat stats are taken but not modelled.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
    }

    /** Stand-in helper: the name's translation key, from the registry key. */
    public String translationKey() {
        return "item." + key.value().namespace() + "." + key.value().path();
    }

    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.PASS;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
            Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return this;
        }
    }

    public interface class_9635 {
        /** Stand-in helper: the context the host hands to tooltips. */
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
