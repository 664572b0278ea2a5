package engine.objects;

import engine.elements.Material;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Graphics;

/**
 * Neviditelny staticky objekt (podlaha, zdi, zavesy), natoceny o uhel v radianech.
 */
public class InvisibleStaticObject extends StaticObject {

	public InvisibleStaticObject(float x, float y, Shape shape, Material material, float angle) {
		super(x, y, shape, material);
		// The body exists only after the super constructor, so the rotation is set afterwards.
		body.setRotation(angle);
	}

	@Override
	public void render(Graphics g) {
	}
}
