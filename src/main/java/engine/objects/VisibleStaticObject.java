/*
 * A static physics object with a caller-given type tag and an image or animation in its body's
 * user data. It limits collisions to one filter group and shifts its reported local centre.
 */
package engine.objects;

import engine.elements.Material;
import engine.enums.EObjectType;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;

public class VisibleStaticObject extends StaticObject {

	public VisibleStaticObject(float x, float y, Shape shape, EObjectType ot, Image image, Material material) {
		super(x, y, shape, material);
		this.body.setUserData(new DataObject(ot, image));
		// Box2D lets two fixtures collide only if each one's category bits overlap the other's
		// mask bits. Here only the head of the fixture list is set, so it meets only fixtures
		// carrying 0x0002 in both.
		this.body.getJBoxBody().m_fixtureList.m_filter.categoryBits = 0x0002;
		this.body.getJBoxBody().m_fixtureList.m_filter.maskBits = 0x0002;
	}

	public VisibleStaticObject(float x, float y, Shape shape, EObjectType ot, Animation animation, Material material) {
		super(x, y, shape, material);
		this.body.setUserData(new DataObject(ot, animation));
		this.body.getJBoxBody().m_fixtureList.m_filter.categoryBits = 0x0002;
		this.body.getJBoxBody().m_fixtureList.m_filter.maskBits = 0x0002;
	}

	/**
	 * Adds half the width to the parent's value; for example, parent 100 and width 40 give 120.
	 */
	@Override
	public float getLocalCenterX() {
		return super.getLocalCenterX() + (super.getWidth() / 2);
	}

	@Override
	public float getLocalCenterY() {
		return super.getLocalCenterY() + (super.getHeight() / 2);
	}

}
