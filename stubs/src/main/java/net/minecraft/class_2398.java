// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
	public static final String field_11205 = "field_11205", field_11237 = "field_11237", field_11251 = "field_11251";
}
