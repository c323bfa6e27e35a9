/*
 * Appends one client-side tooltip line, and only to stacks of the registered Slateskin item: the
 * balance note while the Shift check passes, otherwise a hint to hold Shift.
 */
package valsaria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SlateskinPotionClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Add enhanced tooltip info when player holds shift
		ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
			// Relies on SlateskinPotion.onInitialize having set the item field first; stacks of
			// every other item get no added line.
			if (stack.method_31574(SlateskinPotion.SlateskinPotion_ITEM)) {
				if (class_437.method_25442()) {
					lines.add(class_2561.method_43470("\u26a0 Balanced for PvP - Heavy defense at mobility cost")
						.method_27695(class_124.field_1065, class_124.field_1056));
				} else {
					lines.add(class_2561.method_43470("Hold \u21e7 Shift for balance info")
						.method_27695(class_124.field_1063, class_124.field_1056));
				}
			}
		});
	}
}
