// Stand-in for Minecraft's class_4019, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_4019 extends class_1309 {
}
