// Stand-in for Minecraft's NbtCompound (class_2487): numbers under keys; a boolean is a byte.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Number> values = new HashMap<>();

    public Optional<Integer> method_10550(String key) {
        return Optional.ofNullable(values.get(key)).map(Number::intValue);
    }

    public Optional<Boolean> method_10577(String key) {
        return Optional.ofNullable(values.get(key)).map(n -> n.byteValue() != 0);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /** Stand-in helper: a copy of this compound. */
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
