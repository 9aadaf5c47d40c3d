// Stand-in for Minecraft's class_8153, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_8153 extends class_1309 {
}
