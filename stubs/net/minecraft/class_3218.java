// Stand-in for Minecraft's ServerWorld (class_3218): holds entities and counts spawned particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    /** Stand-in helper: every entity added, dead ones included. */
    public final List<class_1297> entities = new ArrayList<>();
    /** Stand-in helper: how many particles have been spawned. */
    public int particles;

    public class_3218() {
        super(false);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.method_19538()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public int method_65096(class_2398 particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles += count;
        return count;
    }
}
