// Stand-in for Minecraft's class_1456, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_1456 extends class_1309 {
}
