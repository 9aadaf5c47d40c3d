// Stand-in for Minecraft's EntityAttributes (class_5134); an instance stands for an attribute.
package net.minecraft;

public final class class_5134 {
    public static final class_5134 field_23716 = new class_5134();
}
