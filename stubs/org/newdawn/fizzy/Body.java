/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry): a small working
 * replacement written from the game's calls, handing all physics to JBox2D 2.1.2.2.
 */
package org.newdawn.fizzy;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;

/**
 * A body made of one shape, placed in pixels, carrying user data of type T. Forces, impulses and
 * velocities are in JBox2D's units.
 */
public class Body<T> {

	private final Shape shape;
	private final float x, y;
	private final boolean isStatic;
	private org.jbox2d.dynamics.Body jboxBody;
	private T userData;

	/**
	 * @param shape The shape of the body
	 * @param x The x of the body's origin in pixels
	 * @param y The y of the body's origin in pixels
	 * @param isStatic True for a body that never moves
	 */
	public Body(Shape shape, float x, float y, boolean isStatic) {
		this.shape = shape;
		this.x = x;
		this.y = y;
		this.isStatic = isStatic;
	}

	void addToWorld(org.jbox2d.dynamics.World world) {
		BodyDef def = new BodyDef();
		def.type = isStatic ? BodyType.STATIC : BodyType.DYNAMIC;
		def.position.set(x * World.METERS_PER_PIXEL, y * World.METERS_PER_PIXEL);
		jboxBody = world.createBody(def);
		jboxBody.m_userData = this;
		shape.createInBody(this);
	}

	public org.jbox2d.dynamics.Body getJBoxBody() {
		return jboxBody;
	}

	public void setUserData(T userData) {
		this.userData = userData;
	}

	public T getUserData() {
		return userData;
	}

	public void setActive(boolean active) {
		jboxBody.setActive(active);
	}

	/** Turns the body about its origin to the angle in radians. */
	public void setRotation(float angle) {
		jboxBody.setTransform(jboxBody.getPosition(), angle);
	}

	public void applyTorque(float torque) {
		jboxBody.applyTorque(torque);
	}

	/** Pushes the body at its centre of mass. */
	public void applyImpulse(float x, float y) {
		jboxBody.applyLinearImpulse(new Vec2(x, y), jboxBody.getWorldCenter());
	}

	public void setVelocity(float x, float y) {
		jboxBody.setLinearVelocity(new Vec2(x, y));
	}

	public float getYVelocity() {
		return jboxBody.getLinearVelocity().y;
	}

	public float getAngularVelocity() {
		return jboxBody.getAngularVelocity();
	}

	public void setAngularVelocity(float velocity) {
		jboxBody.setAngularVelocity(velocity);
	}
}
