package engine.loaders;

import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.Music;

/**
 * Nactene zdroje typu Music podle jmena souboru bez pripony; plni je LoadingState.
 */
public class MusicLoader {

	private static Map<String, Music> resources = new HashMap<String, Music>();

	public static void add(String name, Music resource) {
		// One map is shared by the whole program. A second add under the same name replaces the
		// first, and an unknown name returns null.
		resources.put(name, resource);
	}

	public static Music getMusic(String name) {
		return resources.get(name);
	}
}
