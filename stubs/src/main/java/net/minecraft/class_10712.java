// Stand-in for Minecraft's TooltipDisplayComponent, only passed through.
package net.minecraft;

public class class_10712 {
}
