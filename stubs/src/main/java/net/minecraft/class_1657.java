// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	public boolean creative;
	private final class_1796 cooldowns = new class_1796();

	public class_1657(class_1937 world, String name) {
		super(world, name);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		method_37908().show((overlay ? "[overlay] " : "[chat] ") + message.getString());
	}

	public class_1796 method_7357() { return cooldowns; }
	public boolean method_68878() { return creative; }

	// Declared here: the mixin targets it.
	@Override
	public void method_5773() {
		super.method_5773();
	}

	/** Stand-in for Minecraft's ItemCooldownManager: it shows the cooldown and refuses nothing. */
	public class class_1796 {
		public void method_62835(class_1799 stack, int duration) {
			method_37908().show("item cooldown " + stack.item.id + " " + duration + " ticks");
		}
	}
}
