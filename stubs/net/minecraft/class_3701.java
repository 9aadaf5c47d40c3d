// Stand-in for Minecraft's class_3701, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_3701 extends class_1309 {
}
