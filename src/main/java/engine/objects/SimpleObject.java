/*
 * A dynamic physics object whose caller-chosen type tag and still image are stored as its body's
 * user data; it adds no behaviour of its own.
 */
package engine.objects;

import engine.elements.Material;
import engine.enums.EObjectType;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SimpleObject extends DynamicObject {

	public SimpleObject(float x, float y, Shape s, Material m, EObjectType ot, Image im) throws SlickException {
		super(x, y, s, m);
		this.body.setUserData(new DataObject(ot, im));
	}

}
