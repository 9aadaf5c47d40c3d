// Stand-in for Minecraft's class_6053, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_6053 extends class_1309 {
}
