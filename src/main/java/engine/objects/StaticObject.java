package engine.objects;

import engine.elements.Material;

import org.newdawn.fizzy.Shape;

/**
 * Nepohyblivy objekt levelu: totez co DynamicObject, ale se statickym telem. Teziste statickeho
 * tela je v jeho pocatku.
 */
public class StaticObject extends DynamicObject {

	public StaticObject(float x, float y, Shape shape, Material material) {
		// true makes the body static; everything else matches DynamicObject.
		super(x, y, shape, material, true);
	}
}
