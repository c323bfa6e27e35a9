/*
 * Defines a drinkable item whose use is gated by a per-player cooldown kept in a static map keyed
 * by player UUID. method_7836 refuses use on the server while the map shows a use less than
 * COOLDOWN_DURATION ticks ago, and otherwise starts the use. method_7861 then applies three
 * effects, records the world time in the map, sets the player's item cooldown, spawns particles,
 * sends a message and shrinks the stack. The map is shared by all players and worlds, entries are
 * removed only by cleanupCooldowns, and getRemainingCooldown reads the same map.
 */
package valsaria.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlateskinPotionItem extends class_1792 {
	private static final Logger LOGGER = LoggerFactory.getLogger("SlateskinPotion");

	/**
	 * Ticks each effect lasts; the advanced tooltip hard-codes the matching "12s", so the two must
	 * be changed together.
	 */
	private static final int EFFECT_DURATION = 240; // 12 seconds (240 ticks)
	/**
	 * Governs both the map check in method_7836 and the player's item cooldown; the tooltip also
	 * hard-codes it as "60s".
	 */
	private static final int COOLDOWN_DURATION = 1200; // 60 seconds (1200 ticks)

	// Server-side cooldown tracking
	private static final String COOLDOWN_KEY = "SlateskinCooldown";
	/**
	 * Maps a player UUID to the world time in ticks when that player last finished drinking; it
	 * grows by one entry per new player until cleanupCooldowns runs.
	 */
	private static final Map<UUID, Long> playerCooldowns = new HashMap<>();

	public SlateskinPotionItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * On the server it returns the refusal result with a message while the map's cooldown is
	 * running. Otherwise, and always on the client, it starts the use, which leaves the effects to
	 * method_7861.
	 */
	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// Server-side only validation
		if (!world.field_9236) {
			// Check cooldown using server-side storage
			long currentTime = world.method_8510();
			UUID playerId = user.method_5667();

			// Check if player is on cooldown
			if (playerCooldowns.containsKey(playerId)) {
				long lastUse = playerCooldowns.get(playerId);
				// A stored time later than the current time counts as no cooldown.
				if (currentTime >= lastUse && currentTime - lastUse < COOLDOWN_DURATION) {
					// Example: last use at 1000, now 1500, so 700 ticks remain and (700 + 19) / 20
					// gives 35 seconds; at 2199 one tick remains and the message shows 1.
					long remainingTicks = COOLDOWN_DURATION - (currentTime - lastUse);
					// Rounded up, so the seconds shown never reach 0 while use is refused.
					long remainingSeconds = (remainingTicks + 19) / 20;

					// Simple cooldown message
					user.method_7353(class_2561.method_43470("SlateSkin Potion on cooldown for " + remainingSeconds + " seconds!")
						.method_27692(class_124.field_1061), true);
					// Returning here skips method_6019, so no drinking starts and method_7861 does
					// not run for this attempt.
					return class_1269.field_5814;
				}
			}
		}

		// Start potion drinking animation
		user.method_6019(hand);
		return class_1269.field_21466;
	}

	/**
	 * Effects, cooldown stamps and the stack decrement all happen only on the server and only for
	 * a player user; the same stack object is returned with its count reduced by one outside
	 * creative mode.
	 */
	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// Server-side validation
		if (!world.field_9236 && user instanceof class_1657 player) {

			// Apply effects
			player.method_6092(new class_1293(class_1294.field_5909, EFFECT_DURATION, 1, false, true, true));
			// All three effects use amplifier 1, which matches the player mixin's check that each
			// amplifier is at least 1.
			player.method_6092(new class_1293(class_1294.field_5898, EFFECT_DURATION, 1, false, true, true));
			player.method_6092(new class_1293(class_1294.field_5907, EFFECT_DURATION, 1, false, true, true));

			// Play drinking sound
			world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14862, class_3419.field_15248, 0.8F, 1.0F);

			// Set server-side cooldown and the item cooldown
			UUID playerId = player.method_5667();
			// The time is stamped when drinking completes, so the refusal window in method_7836
			// counts from the end of drinking.
			playerCooldowns.put(playerId, world.method_8510());
			// This player-held cooldown is set alongside the map entry, but method_7836 checks
			// only the map.
			player.method_7357().method_62835(stack, COOLDOWN_DURATION);

			// Add lightweight particle feedback
			if (world instanceof class_3218 serverWorld) {
				// Activation particles
				serverWorld.method_65096(class_2398.field_11251,
					player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
					20, 0.5, 0.5, 0.5, 0.05);

				// Secondary particles
				serverWorld.method_65096(class_2398.field_11237,
					player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
					15, 0.3, 0.3, 0.3, 0.02);
			}

			// Notify player with enhanced messaging
			player.method_7353(class_2561.method_43470("SlateSkin activated! You feel protected but heavy...")
				.method_27692(class_124.field_1080), true);

			LOGGER.info("Player {} consumed SlateSkin Potion", player.method_5477().getString());
		}

		// Consume the item unless in creative mode
		if (!world.field_9236 && user instanceof class_1657 consumingPlayer && !consumingPlayer.method_68878()) {
			// This runs under the same server and player test as the block above, so client worlds
			// never shrink the stack here.
			stack.method_7934(1);
		}

		return stack;
	}

	// Enhanced tooltip with balance information
	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
		// Basic description
		textConsumer.accept(class_2561.method_43471("item.slateskin-potion-twu6brvr.valsaria.tooltip")
			.method_27692(class_124.field_1080));

		// Wording for these keys comes from translations, not from code.
		textConsumer.accept(class_2561.method_43471("item.slateskin-potion-twu6brvr.valsaria.tooltip.effects")
			.method_27692(class_124.field_1075));

		// Effect breakdown with balance colors
		textConsumer.accept(class_2561.method_43470("\u2022 ").method_27692(class_124.field_1063)
			.method_10852(class_2561.method_43471("item.slateskin-potion-twu6brvr.valsaria.tooltip.slowness")
				.method_27692(class_124.field_1061)));

		textConsumer.accept(class_2561.method_43470("\u2022 ").method_27692(class_124.field_1063)
			.method_10852(class_2561.method_43471("item.slateskin-potion-twu6brvr.valsaria.tooltip.absorption")
				.method_27692(class_124.field_1054)));

		textConsumer.accept(class_2561.method_43470("\u2022 ").method_27692(class_124.field_1063)
			.method_10852(class_2561.method_43471("item.slateskin-potion-twu6brvr.valsaria.tooltip.resistance")
				.method_27692(class_124.field_1078)));

		textConsumer.accept(class_2561.method_43471("item.slateskin-potion-twu6brvr.valsaria.tooltip.cooldown")
			.method_27692(class_124.field_1064));

		// Show technical details when advanced tooltips enabled (F3+H)
		if (type.method_8035()) {
			// Fixed text that does not read EFFECT_DURATION or COOLDOWN_DURATION.
			textConsumer.accept(class_2561.method_43470("Duration: 12s | Cooldown: 60s")
				.method_27692(class_124.field_1064));
			textConsumer.accept(class_2561.method_43470("Server-side validated")
				.method_27692(class_124.field_1077));
		}
	}

	// Drinking use action
	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8946;
	}

	// Use time
	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		return 32; // 1.6 seconds
	}

	// Always show enchantment glint
	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}

	// Server-side cooldown cleanup: drops entries older than twice the cooldown
	public static void cleanupCooldowns(class_1937 world) {
		// Client worlds return at once, so only server time is compared with the stored stamps.
		if (world.field_9236) return;

		long currentTime = world.method_8510();
		// With COOLDOWN_DURATION at 1200, an entry stamped at 1000 is removed once the current
		// time passes 3400; a stamp in the future gives a negative difference and stays.
		playerCooldowns.entrySet().removeIf(entry ->
			currentTime - entry.getValue() > COOLDOWN_DURATION * 2);
	}

	// Get cooldown remaining for a player (utility method)
	public static long getRemainingCooldown(class_1937 world, UUID playerId) {
		// Returns 0 for client worlds and for players without an entry.
		if (world.field_9236 || !playerCooldowns.containsKey(playerId)) {
			return 0;
		}

		long currentTime = world.method_8510();
		long lastUse = playerCooldowns.get(playerId);
		long remaining = COOLDOWN_DURATION - (currentTime - lastUse);

		// The result is in ticks, not the seconds shown in method_7836. Example: last use at 1000
		// and now 1500 gives 700; now 2500 gives -300, clamped to 0; a future stamp also returns
		// 0.
		return currentTime < lastUse ? 0 : Math.max(0, remaining);
	}
}
