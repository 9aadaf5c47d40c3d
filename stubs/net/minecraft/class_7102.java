// Stand-in for Minecraft's class_7102, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_7102 extends class_1309 {
}
