// Stand-in for Minecraft's class_7689, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_7689 extends class_1309 {
}
