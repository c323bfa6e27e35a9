// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	public long time;
	public final List<String> shown = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public long method_8510() { return time; }

	/**
	 * Only records the sound; nothing plays, unlike Minecraft.
	 */
	public void method_60511(class_1657 source, double x, double y, double z, String sound, String category, float volume, float pitch) {
		show("sound " + sound + " (" + category + ")");
	}

	public void show(String what) {
		shown.add(what);
		System.out.println(what);
	}
}
