/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry): a small working
 * replacement written from the game's calls, handing all physics to JBox2D 2.1.2.2.
 */
package org.newdawn.fizzy;

import java.util.Collections;
import java.util.List;

import org.jbox2d.dynamics.FixtureDef;

/**
 * A shape made of one JBox2D fixture, described by def.
 */
public abstract class PrimitiveShape implements Shape {

	protected FixtureDef def = new FixtureDef();
	private Body<?> body;

	@Override
	public Body<?> getBody() {
		return body;
	}

	@Override
	public void createInBody(Body<?> body) {
		this.body = body;
		body.getJBoxBody().createFixture(def);
	}

	@Override
	public void setRestitution(float restitution) {
		def.restitution = restitution;
	}

	@Override
	public void setFriction(float friction) {
		def.friction = friction;
	}

	@Override
	public void setDensity(float density) {
		def.density = density;
	}

	@Override
	public List<org.jbox2d.collision.shapes.Shape> getJBoxShapes() {
		return Collections.singletonList(def.shape);
	}
}
