// Stand-in for Minecraft's GlowSquidEntity (class_5776), a kind of class_1477.
package net.minecraft;

public class class_5776 extends class_1477 {
}
