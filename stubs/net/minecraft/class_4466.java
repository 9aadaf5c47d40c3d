// Stand-in for Minecraft's class_4466, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_4466 extends class_1309 {
}
