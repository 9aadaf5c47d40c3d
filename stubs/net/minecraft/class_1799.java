// Stand-in for Minecraft's ItemStack (class_1799): an item and its components.
package net.minecraft;

public final class class_1799 {
    /** Stand-in helper: what an empty hand holds. */
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;
    private final class_9323 components = new class_9323();

    public class_1799(class_1935 item) {
        this.item = (class_1792) item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_9323 method_57353() {
        return components;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        return components.set(type, value);
    }
}
