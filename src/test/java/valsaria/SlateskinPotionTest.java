package valsaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static valsaria.item.SlateskinPotionItem.*;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;

import standin.*;

class SlateskinPotionTest {
	static final String ID = SlateskinPotion.MOD_ID + ":valsaria";

	@BeforeAll
	static void start() throws Exception {
		// Registers the item, its tab entry and its tooltip listener, and loads the lang files;
		// every test relies on these.
		Loader.start();
	}

	/** A new player (a new UUID) drinks one of 3 potions. */
	static Host drink(class_1937 world, boolean creative) {
		Host host = new Host(world);
		host.player.creative = creative;
		host.run("give", ID, "3");
		host.run("use");
		// The use lasts 32 ticks, so the drink ends with the clock at 32.
		host.run("tick", "32");
		return host;
	}

	static String use(Host host) {
		host.world.shown.clear();
		host.run("use");
		return host.world.shown.get(0);
	}

	@Test
	void registersWithMaxStack16InTheFoodAndDrinkTab() {
		class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655(SlateskinPotion.MOD_ID, "valsaria"));
		assertEquals(16, item.maxCount);
		assertEquals(List.of(item), Host.tab());
	}

	@Test
	void tooltipShowsTheLangLinesAndTheAdvancedOnes() {
		Host host = drink(new class_3218(), true);
		assertEquals(List.of("Slateskin Potion", "Skin of slate, feet of lead.", "Effects:", "\u2022 Slowness II (12s)", "\u2022 Absorption II (12s)",
			"\u2022 Resistance II (12s)", "Cooldown: 60s", "Hold \u21e7 Shift for balance info"), host.tooltip(false, false));
		assertEquals(List.of("Duration: 12s | Cooldown: 60s", "Server-side validated"), host.tooltip(false, true).subList(7, 9));
	}

	@Test
	void shiftLineSwapsWithShiftAndStaysOffOtherItems() {
		Host host = drink(new class_3218(), true);
		assertEquals("\u26a0 Balanced for PvP - Heavy defense at mobility cost", host.tooltip(true, false).get(7));
		class_5321<class_1792> plain = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("test", "plain"));
		host.player.setStackInHand(class_1268.field_5808, new class_1799(new class_1792(new class_1792.class_1793().method_63686(plain)), 1));
		assertEquals(List.of("item.test.plain"), host.tooltip(true, false));
	}

	@Test
	void drinkingGivesEffectsSoundParticlesCooldownAndUsesAPotionOutsideCreative() {
		// The count is 2 outside creative, where one potion is used up, and 3 in creative; entries
		// 0 and 1 are the give and use lines.
		for (int count : new int[] {2, 3}) {
			assertEquals("""
				effect slowness amplifier 1 for 240 ticks
				effect absorption amplifier 1 for 240 ticks
				effect resistance amplifier 1 for 240 ticks
				sound armour-equip (players)
				item cooldown %1$s 1200 ticks
				particles field_11251 x20
				particles field_11237 x15
				[overlay] SlateSkin activated! You feel protected but heavy...
				Player holds %2$d x %1$s""".formatted(ID, count), String.join("\n", drink(new class_3218(), count == 3).world.shown.subList(2, 11)));
		}
		assertEquals(3, drink(new class_1937(true), false).world.shown.size());
	}

	@Test
	void refusalTellsTheSecondsLeftRoundedUpUntilTheCooldownEnds() {
		Host host = drink(new class_3218(), false);
		assertEquals("[overlay] SlateSkin Potion on cooldown for 60 seconds!", use(host));
		host.run("tick", "1199");
		// One tick left still rounds up to one second.
		assertEquals("[overlay] SlateSkin Potion on cooldown for 1 seconds!", use(host));
		// A clock of 32 + 1200 ends the cooldown, and a clock of 0, before the drink, leaves none;
		// neither use is ticked to its end, so neither starts a cooldown.
		for (long time : new long[] {host.world.time + 1, 0}) {
			host.world.time = time;
			assertEquals("Player uses 2 x " + ID + " for 32 ticks", use(host));
		}
	}

	@Test
	void cooldownUtilitiesCountDownAndCleanUpOnlyEntriesOlderThan2400Ticks() {
		Host host = drink(new class_3218(), false);
		UUID player = host.player.method_5667();
		class_1937 drinkTime = new class_3218();
		// Entries are kept per player, not per world object, so this copy reads the entry as of
		// the drink time.
		drinkTime.time = host.world.time;
		assertEquals(1200, getRemainingCooldown(host.world, player));
		// The result is zero on a client world, for an unknown player, and at time 0, before the
		// drink.
		assertEquals(0, getRemainingCooldown(new class_1937(true), player) + getRemainingCooldown(host.world, UUID.randomUUID()) + getRemainingCooldown(new class_3218(), player));
		for (long time : new long[] {2400, 2401}) {
			host.world.time = drinkTime.time + time;
			cleanupCooldowns(host.world);
			assertEquals(0, getRemainingCooldown(host.world, player));
			// Cleanup 2400 ticks after the drink keeps the entry, with 1200 ticks left as of the
			// drink; at 2401 the entry is gone.
			assertEquals(time == 2400 ? 1200 : 0, getRemainingCooldown(drinkTime, player));
		}
	}

	@Test
	void auraShowsOnTheServerWhileAllThreeEffectsAreAtAmplifier1() {
		Host host = drink(new class_3218(), false);
		host.world.shown.clear();
		host.run("tick", "40");
		// Five two-particle bursts and two single ones in 40 ticks, which is one burst per 8 and
		// per 20 ticks.
		assertEquals(5, Collections.frequency(host.world.shown, "particles field_11251 x2"));
		assertEquals(2, Collections.frequency(host.world.shown, "particles field_11205 x1"));
		host.run("tick", "200");
		for (Host other : List.of(host, new Host(new class_3218()), new Host(new class_1937(true)))) {
			for (String effect : other == host ? List.<String>of() : List.of(class_1294.field_5909, class_1294.field_5898, class_1294.field_5907)) {
				// The server player gets amplifier 0 and the client player amplifier 1, and
				// neither shows the aura.
				other.player.method_6092(new class_1293(effect, 240, other.world.field_9236 ? 1 : 0, false, true, true));
			}
			other.world.shown.clear();
			other.run("tick", "40");
			assertEquals(List.of(), other.world.shown);
		}
	}
}
