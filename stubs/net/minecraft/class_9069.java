// Stand-in for Minecraft's class_9069, one of the animals the mod counts (see shared/host-names.md).
package net.minecraft;

public class class_9069 extends class_1309 {
}
