package engine.loaders;

import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.Sound;

/**
 * Nactene zdroje typu Sound podle jmena souboru bez pripony; plni je LoadingState.
 */
public class SoundLoader {

	private static Map<String, Sound> resources = new HashMap<String, Sound>();

	public static void add(String name, Sound resource) {
		// One map is shared by the whole program. A second add under the same name replaces the
		// first, and an unknown name returns null.
		resources.put(name, resource);
	}

	public static Sound getSound(String name) {
		return resources.get(name);
	}
}
