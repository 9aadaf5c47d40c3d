// Stand-in for Minecraft's class_1495, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_1495 extends class_1309 {
}
