// Stand-in for Minecraft's Entity (class_1297): position, look direction and command tags only.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 look = new class_243(1, 0, 0);
    private final Set<String> tags = new HashSet<>();

    /** Stand-in helper for the host: puts the entity at a spot, facing along a direction. */
    public void place(class_243 pos, class_243 look) {
        this.pos = pos;
        this.look = look;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_5828(float tickDelta) {
        return look;
    }

    public double method_5858(class_1297 other) {
        double dx = pos.x - other.pos.x, dy = pos.y - other.pos.y, dz = pos.z - other.pos.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5805() {
        return true;
    }

    public double method_23317() {
        return pos.x;
    }

    /** The stand-in's bodies are one block tall. */
    public double method_23323(double heightScale) {
        return pos.y + heightScale;
    }

    public double method_23321() {
        return pos.z;
    }

    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }
}
