// Stand-in for Minecraft's class_1472, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_1472 extends class_1309 {
}
