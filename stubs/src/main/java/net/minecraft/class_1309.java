// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 {
	public int field_6012;
	private final class_1937 world;
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private final class_1799[] hands = new class_1799[2];
	private final Map<String, class_1293> effects = new LinkedHashMap<>();
	private class_1268 activeHand;
	private int useTimeLeft;

	public class_1309(class_1937 world, String name) {
		this.world = world;
		this.name = name;
	}

	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

	public void setStackInHand(class_1268 hand, class_1799 stack) {
		hands[hand.ordinal()] = stack;
		world.show(name + " holds " + stack);
	}

	public void method_6019(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		activeHand = hand;
		useTimeLeft = stack.item.method_7881(stack, this);
		world.show(name + " uses " + stack + " for " + useTimeLeft + " ticks");
	}

	/**
	 * Always stores the effect, replacing any of the same name, and returns true; Minecraft can
	 * refuse an effect or merge it with the current one.
	 */
	public boolean method_6092(class_1293 effect) {
		effects.put(effect.effect, effect);
		world.show("effect " + effect.effect + " amplifier " + effect.method_5578() + " for " + effect.duration + " ticks");
		return true;
	}

	public boolean method_6059(String effect) { return effects.containsKey(effect); }
	public class_1293 method_6112(String effect) { return effects.get(effect); }
	/**
	 * The position is fixed here.
	 */
	public double method_23317() { return 0.5; }
	public double method_23318() { return 64; }
	public double method_23321() { return 0.5; }
	public UUID method_5667() { return uuid; }
	public class_2561 method_5477() { return class_2561.method_43470(name); }
	public class_1937 method_37908() { return world; }

	public void method_5773() {
		field_6012++;
		effects.values().removeIf(effect -> {
			if (--effect.duration > 0) return false;
			world.show("effect " + effect.effect + " expired");
			return true;
		});
		if (activeHand != null && --useTimeLeft <= 0) {
			class_1268 hand = activeHand;
			activeHand = null;
			class_1799 stack = method_5998(hand);
			setStackInHand(hand, stack.item.method_7861(stack, world, this));
		}
	}
}
