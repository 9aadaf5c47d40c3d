// Stand-in for Minecraft's ComponentMap (class_9323).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9323 {
    private final Map<class_9331<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) values.get(type);
    }

    /**
     * Minecraft's ComponentMap offers no such setter.
     */
    @SuppressWarnings("unchecked")
    <T> T set(class_9331<T> type, T value) {
        return (T) values.put(type, value);
    }
}
