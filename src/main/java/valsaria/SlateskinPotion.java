/*
 * Registers one item when the mod initializes. It builds an identifier and a registry key from
 * MOD_ID, creates a SlateskinPotionItem through registerItem, stores it in the static
 * SlateskinPotion_ITEM and adds it to one item group's entries through a Fabric event. The client
 * tooltip code compares stacks against that static field, so onInitialize has to run before that
 * code is used.
 */
package valsaria;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import valsaria.item.SlateskinPotionItem;

public class SlateskinPotion implements ModInitializer {
	public static final String MOD_ID = "slateskin-potion-twu6brvr";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it from registerItem's return value, so only the registered
	 * instance is ever stored here.
	 */
	public static class_1792 SlateskinPotion_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Slateskin Potion Mod!");

		// Register the item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "valsaria");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Create and register the item using the helper method
		SlateskinPotion_ITEM = registerItem(itemKey,
			settings -> new SlateskinPotionItem(settings.method_7889(16)),
			new class_1792.class_1793().method_63686(itemKey).method_7889(16));

		// Add to creative inventory
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
			entries.method_45421(SlateskinPotion_ITEM);
		});

		LOGGER.info("Slateskin Potion registered successfully!");
	}

	// Helper method for item registration
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The key is applied to the settings again before the factory runs, so the item is built
		// with settings that carry the same key it is registered under, whatever the caller
		// passed.
		T item = factory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
