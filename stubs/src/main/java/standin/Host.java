// Stand-in for the game: one world and player, driven by console commands.
package standin;

import java.io.*;
import java.util.*;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Host {
	public final class_1937 world;
	public final class_1657 player;

	public Host(class_1937 world) {
		this.world = world;
		player = new class_1657(world, "Player");
	}

	public static void main(String[] args) throws Exception {
		Loader.start();
		Host host = new Host(new class_3218());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				host.run(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("Cannot run " + line + ": " + e);
			}
		}
	}

	public void run(String... words) {
		List<String> options = List.of(words);
		class_1799 held = player.method_5998(class_1268.field_5808);
		if (words[0].matches("use|tooltip") && (held == null || held.count <= 0)) {
			System.out.println("Nothing in hand");
			return;
		}
		switch (words[0]) {
			case "" -> { }
			case "tab" -> tab().forEach(item -> System.out.println(item.id));
			case "give" -> {
				String[] id = words[1].split(":");
				class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655(id[0], id[1]));
				if (item == null) System.out.println("Unknown item: " + words[1]);
				else player.setStackInHand(class_1268.field_5808, new class_1799(item, Math.min(Integer.parseInt(words[2]), item.maxCount)));
			}
			case "tooltip" -> tooltip(options.contains("shift"), options.contains("advanced")).forEach(System.out::println);
			case "use" -> System.out.println("use: " + held.item.method_7836(world, player, class_1268.field_5808));
			case "tick" -> {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					world.time++;
					player.method_5773();
				}
			}
			case "creative" -> System.out.println("creative: " + (player.creative = !player.creative));
			default -> System.out.println("Unknown command: " + words[0]);
		}
	}

	public static List<class_1792> tab() {
		ItemGroupEvents.FabricItemGroupEntries entries = new ItemGroupEvents.FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	public List<String> tooltip(boolean shift, boolean advanced) {
		class_437.shiftDown = shift;
		class_1799 stack = player.method_5998(class_1268.field_5808);
		List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471("item." + stack.item.id.namespace() + "." + stack.item.id.path())));
		// Passes null for the tooltip context and display component, which the game supplies.
		stack.item.method_67187(stack, null, null, lines::add, () -> advanced);
		ItemTooltipCallback.EVENT.listeners.forEach(listener -> listener.getTooltip(stack, null, () -> advanced, lines));
		return lines.stream().map(class_2561::getString).toList();
	}
}
