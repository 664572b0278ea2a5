/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry): a small working
 * replacement written from the game's calls, handing all physics to JBox2D 2.1.2.2.
 */
package org.newdawn.fizzy;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;

/**
 * A convex polygon given by its points in pixels against the body's origin, in the order JBox2D
 * wants (counter-clockwise in its axes).
 */
public class Polygon extends PolygonBasedShape {

	private PolygonShape shape = new PolygonShape();
	private Vec2[] points = new Vec2[0];

	public Polygon() {
		def.shape = shape;
		def.density = DEFAULT_DENSITY;
		def.restitution = DEFAULT_RESTIUTION;
		def.friction = DEFAULT_FRICTION;
	}

	public void setPoints(Vec2[] points) {
		this.points = points;
		applyOffset(0, 0, 0);
	}

	@Override
	protected void applyOffset(float x, float y, float t) {
		Vec2[] vertices = new Vec2[points.length];
		for (int i = 0; i < points.length; i++) {
			vertices[i] = new Vec2((points[i].x + x) * World.METERS_PER_PIXEL, (points[i].y + y) * World.METERS_PER_PIXEL);
		}
		shape.set(vertices, vertices.length);
	}
}
