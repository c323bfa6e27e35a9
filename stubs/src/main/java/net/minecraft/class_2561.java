// Stand-in for Minecraft's Text: literal or translatable, with appended text; no styles.
package net.minecraft;

import java.util.*;

public class class_2561 {
	public static final Map<String, String> LANG = new HashMap<>();
	private final String literal, key;
	private final List<class_2561> siblings = new ArrayList<>();

	private class_2561(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public static class_2561 method_43470(String text) { return new class_2561(text, null); }
	public static class_2561 method_43471(String key) { return new class_2561(null, key); }
	/**
	 * This and the next method ignore the formatting, which Minecraft applies to the text's style.
	 */
	public class_2561 method_27692(class_124 formatting) { return this; }
	public class_2561 method_27695(class_124... formattings) { return this; }

	public class_2561 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public String getString() {
		StringBuilder text = new StringBuilder(literal != null ? literal : LANG.getOrDefault(key, key));
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}
}
