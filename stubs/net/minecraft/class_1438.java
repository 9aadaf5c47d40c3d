// Stand-in for Minecraft's MooshroomEntity (class_1438), a kind of class_10730.
package net.minecraft;

public class class_1438 extends class_10730 {
}
