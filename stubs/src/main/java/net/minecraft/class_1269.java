// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public enum class_1269 {
	field_21466, field_5814;

	@Override
	public String toString() { return this == field_5814 ? "FAIL" : "CONSUME"; }
}
