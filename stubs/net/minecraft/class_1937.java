// Stand-in for Minecraft's World (class_1937).
package net.minecraft;

public class class_1937 {
    public final boolean field_9236;
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_8109 method_48963() {
        return damageSources;
    }
}
