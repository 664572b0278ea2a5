/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry): a small working
 * replacement written from the game's calls, handing all physics to JBox2D 2.1.2.2.
 */
package org.newdawn.fizzy;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

/**
 * The physics world. The game gives sizes and places in pixels; the world works in meters.
 */
public class World {

	/**
	 * Twelve pixels make one meter: the robot's wheel torque then climbs the junkyard's ramps while
	 * its jump impulses lift it about its own height.
	 */
	public static final float PIXELS_PER_METER = 12;
	public static final float METERS_PER_PIXEL = 1 / PIXELS_PER_METER;

	/** What happens to a body that leaves the bounds. */
	public enum OutOfBoundsBehavior {
		DEACTIVATE
	}

	private final org.jbox2d.dynamics.World jboxWorld = new org.jbox2d.dynamics.World(new Vec2(0, 10), true);
	private final List<Body<?>> bodies = new ArrayList<Body<?>>();
	private int iterations = 8;
	private float left, top, right, bottom;
	private OutOfBoundsBehavior outOfBoundsBehavior;

	/** Bounds in pixels. */
	public void setBounds(float x, float y, float width, float height) {
		left = x;
		top = y;
		right = x + width;
		bottom = y + height;
	}

	/** Gravity pulls down the screen, towards growing y. */
	public void setGravity(float gravity) {
		jboxWorld.setGravity(new Vec2(0, gravity));
	}

	public void setIterations(int iterations) {
		this.iterations = iterations;
	}

	public void setOutOfBoundsBehavior(OutOfBoundsBehavior behavior) {
		this.outOfBoundsBehavior = behavior;
	}

	public org.jbox2d.dynamics.World getJBoxWorld() {
		return jboxWorld;
	}

	/** Creates the body in this world at its place. */
	public void add(Body<?> body) {
		body.addToWorld(jboxWorld);
		bodies.add(body);
	}

	/** Destroys the body, and with it its joints. */
	public void remove(Body<?> body) {
		if (bodies.remove(body)) {
			jboxWorld.destroyBody(body.getJBoxBody());
		}
	}

	public void update(float seconds) {
		jboxWorld.step(seconds, iterations, iterations);
		if (outOfBoundsBehavior == OutOfBoundsBehavior.DEACTIVATE) {
			for (Body<?> body : bodies) {
				Vec2 p = body.getJBoxBody().getPosition();
				float x = p.x * PIXELS_PER_METER;
				float y = p.y * PIXELS_PER_METER;
				if (x < left || x > right || y < top || y > bottom) {
					body.setActive(false);
				}
			}
		}
	}
}
