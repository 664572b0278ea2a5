/*
 * Builds a hanging chain of linked physics objects in the active level, which must already exist,
 * and keeps the revolute joints between them. Links are created top to bottom with neighbours
 * joined. fixTo hangs the top link on an object, and addLast hangs an object from the bottom link.
 * cut removes a joint by list index, and collisionsOff puts the links in their own filter group.
 */
package game.objects;

import engine.common.JointFactory;
import engine.enums.ESimpleObject;
import engine.interfaces.ILevelObject;

import game.objects.factories.SimpleObjectFactory;
import game.states.GameplayState;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.newdawn.fizzy.World;
import org.newdawn.slick.SlickException;

public class ChainObject {

	private List<ILevelObject> parts;
	/**
	 * Joints in creation order: indices 0 to size-2 join links, and later ones come from fixTo and
	 * addLast.
	 */
	private List<Joint> joints;

	private int size = 0;

	public ChainObject(float x, float y, int size) throws SlickException {
		this.size = size;
		this.parts = new ArrayList<ILevelObject>();
		this.joints = new ArrayList<Joint>();
		init(x, y);
	}

	/**
	 * Each link starts 5 pixels above the previous link's bottom, so neighbours overlap; with
	 * height 20 from y 100, links sit at 100, 115 and 130. Anchors are the new link's local centre
	 * x and world y, converted from pixels to metres.
	 */
	private void init(float x, float y) throws SlickException {
		float next_y = y;
		ILevelObject prev_lo = null;
		for (int i = 0; i < this.size; i++) {
			ILevelObject lo = SimpleObjectFactory.getSimpleObject(x, next_y, ESimpleObject.CHAIN_7);
			this.parts.add(lo);
			GameplayState.getGameController().getActiveLevel().addObject(lo);
			if (prev_lo != null) {
				RevoluteJoint joint = JointFactory.createRevoluteJoint(lo.getBody().getJBoxBody(), prev_lo.getBody()
						.getJBoxBody(),
						new Vec2(lo.getLocalCenterX() * World.METERS_PER_PIXEL, lo.getWorldY() * World.METERS_PER_PIXEL));
				this.joints.add(joint);
			}
			prev_lo = lo;
			next_y += lo.getHeight() - 5;
		}
	}

	/**
	 * Needs at least one link; with size 0, get(0) throws.
	 */
	public void fixTo(ILevelObject o) {
		RevoluteJoint joint = JointFactory.createRevoluteJoint(this.parts.get(0).getBody().getJBoxBody(), o.getBody()
				.getJBoxBody(),
				new Vec2(this.parts.get(0).getLocalCenterX() * World.METERS_PER_PIXEL, this.parts.get(0).getWorldY()
						* World.METERS_PER_PIXEL));
		this.joints.add(joint);
	}

	public void addLast(ILevelObject o) {
		RevoluteJoint joint = JointFactory.createRevoluteJoint(this.parts.get(this.parts.size() - 1).getBody()
				.getJBoxBody(), o.getBody().getJBoxBody(),
				new Vec2(this.parts.get(this.parts.size() - 1).getLocalCenterX() * World.METERS_PER_PIXEL, this.parts
						.get(this.parts.size() - 1).getLocalCenterY()
						* World.METERS_PER_PIXEL));
		this.joints.add(joint);
	}

	/**
	 * Links then collide only with fixtures carrying 0x0008 in both category and mask, such as
	 * each other.
	 */
	public void collisionsOff() {
		for (int i = 0; i < this.parts.size(); i++) {
			this.parts.get(i).getBody().getJBoxBody().m_fixtureList.m_filter.categoryBits = 0x0008;
			this.parts.get(i).getBody().getJBoxBody().m_fixtureList.m_filter.maskBits = 0x0008;
		}
	}

	/**
	 * Removal shifts later joints down one index, so indices taken before a cut are off by one
	 * afterwards.
	 */
	public void cut(int index) {
		GameplayState.getGameController().getActiveLevel().getWorld().getJBoxWorld().destroyJoint(this.joints.get(index));
		this.joints.remove(index);
	}

}
