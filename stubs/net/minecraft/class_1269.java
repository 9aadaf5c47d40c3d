// Stand-in for Minecraft's ActionResult (class_1269); PASS is what an item without a use returns.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5814, PASS
}
