/*
 * Registers the scythe item at mod startup under this mod's namespace, then hooks two Fabric
 * events: one adds the item to a creative tab, the other registers the add-kills command whenever
 * commands are built. onInitialize must run before either callback fires, because both use the
 * static item field it assigns.
 */
package dravitec;

import dravitec.command.AddKillsCommand;
import dravitec.item.HeartHarvestScytheItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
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

public class HeartHarvestScythe implements ModInitializer {
	/**
	 * Serves as both the namespace of the item's identifier and the logger name, so changing it
	 * changes the registered identifier.
	 */
	public static final String MOD_ID = "heart-harvest-scythe-4arcabrx";

	// Logger
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Item placeholder
	public static class_1792 HeartHarvestScythe_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Heart Harvest Scythe Mod!");

		// Identifier of the item
		class_2960 id = class_2960.method_60655(MOD_ID, "dravitec");

		// Registry key of the item in the item registry
		class_5321<class_1792> HeartHarvestScytheKey = class_5321.method_29179(class_7924.field_41197, id);

		// Now the item itself, limited to a stack size of one
		HeartHarvestScythe_ITEM = registerItem(
				HeartHarvestScytheKey,
				settings -> new HeartHarvestScytheItem(settings.method_7889(1)),
				new class_1792.class_1793()
						.method_63686(HeartHarvestScytheKey)
						.method_7889(1));

		// Add to creative tabs
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register((itemGroup) -> itemGroup.method_45421(HeartHarvestScythe_ITEM));

		// Register the command.
		CommandRegistrationCallback.EVENT.register(
				(dispatcher, registryAccess, environment) -> AddKillsCommand.register(dispatcher));
	}

	// Register an item method.
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> registryKey,
			Function<class_1792.class_1793, T> itemFactory,
			class_1792.class_1793 settings) {
		// The key is attached before the factory runs, so the constructed item receives settings
		// that already carry its registry key.
		class_1792.class_1793 idSettings = settings.method_63686(registryKey);
		T item = itemFactory.apply(idSettings);

		// Returns the same instance it registers, which onInitialize stores in the static field.
		return class_2378.method_39197(class_7923.field_41178, registryKey, item);
	}

}
