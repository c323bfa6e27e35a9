// Stand-in for Fabric Loader: applies the mixins (as a java agent) and calls the entrypoints of
// every fabric.mod.json on the class path.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.Gson;

import net.fabricmc.api.*;
import net.minecraft.class_2561;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		for (Map<String, Object> mod : mods()) {
			for (Object config : (List<?>) mod.getOrDefault("mixins", List.of())) Mixins.addConfiguration((String) config);
		}
		IMixinTransformer transformer = ((MixinServiceStandin) MixinService.getService()).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/") && !name.startsWith("valsaria/")) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable e) {
					// The JVM would swallow this and load the class untouched: stop instead.
					e.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	/** Loads the languages, then calls the main entrypoints and the client ones. */
	public static void start() throws Exception {
		List<Map<String, Object>> mods = mods();
		for (Map<String, Object> mod : mods) {
			// Reads only en_us.json, where the game loads the chosen language through its resource
			// manager.
			InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id") + "/lang/en_us.json");
			if (lang != null) class_2561.LANG.putAll(read(lang));
		}
		for (String kind : List.of("main", "client")) {
			for (Map<String, Object> mod : mods) {
				Map<String, List<String>> entrypoints = (Map) mod.getOrDefault("entrypoints", Map.of());
				for (String name : entrypoints.getOrDefault(kind, List.of())) {
					// Takes only class names with a public no-argument constructor; Fabric Loader
					// also accepts static fields and methods as entrypoints.
					Object entrypoint = Class.forName(name).getConstructor().newInstance();
					if (entrypoint instanceof ModInitializer main) main.onInitialize();
					else ((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
	}

	private static List<Map<String, Object>> mods() throws IOException {
		List<Map<String, Object>> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) mods.add(read(url.openStream()));
		return mods;
	}

	private static <V> Map<String, V> read(InputStream json) throws IOException {
		try (Reader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) { return new Gson().fromJson(reader, Map.class); }
	}
}
