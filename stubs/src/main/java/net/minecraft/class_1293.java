// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
	public final String effect;
	public int duration;
	private final int amplifier;

	/**
	 * Ignores the three flags, which Minecraft keeps.
	 */
	public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int method_5578() { return amplifier; }
}
