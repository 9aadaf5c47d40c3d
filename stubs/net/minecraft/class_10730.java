// Stand-in for Minecraft's class_10730, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_10730 extends class_1309 {
}
