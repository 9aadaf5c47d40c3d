// Stand-in for Minecraft's class_5762, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_5762 extends class_1309 {
}
