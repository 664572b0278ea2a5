package engine.loaders;

import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.Image;

/**
 * Nactene zdroje typu Image podle jmena souboru bez pripony; plni je LoadingState.
 */
public class ImageLoader {

	private static Map<String, Image> resources = new HashMap<String, Image>();

	public static void add(String name, Image resource) {
		// One map is shared by the whole program. A second add under the same name replaces the
		// first, and an unknown name returns null.
		resources.put(name, resource);
	}

	public static Image getImage(String name) {
		return resources.get(name);
	}
}
