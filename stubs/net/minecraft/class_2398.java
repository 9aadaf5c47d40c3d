// Stand-in for Minecraft's ParticleTypes (class_2398); an instance stands for a particle type.
package net.minecraft;

public final class class_2398 {
    public static final class_2398 field_11201 = new class_2398();
}
