// Stand-in for Minecraft's Screen (class_437): Shift is whatever the host sets.
package net.minecraft;

public class class_437 {
    /** Stand-in helper: set by the host when Shift is held. */
    public static boolean shiftDown;

    public static boolean method_25442() {
        return shiftDown;
    }
}
