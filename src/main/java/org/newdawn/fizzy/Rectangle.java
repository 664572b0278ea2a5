package org.newdawn.fizzy;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;

/**
 * A shape bases on a rectangle
  *
 */
public class Rectangle extends PolygonBasedShape {
	/** The width of this rectangle in pixels */
	private float width;
	/** The height of this rectangle in pixels */
	private float height;
	/** The shape we're hosting */
	private PolygonShape shape;
	
	/**
	 * Create a new rectangle
	 * 
	 * @param width The width to set for this rectangle
	 * @param height The height to set for this rectangle
	 */
	public Rectangle(float width, float height) {
		// Uses density 25, restitution 0.9 and friction 0.1.
		this(width, height, DEFAULT_DENSITY, DEFAULT_RESTIUTION);
	}
	
	/**
	 * Create a new rectangle
	 * 
	 * @param width The width to set for this rectangle
	 * @param height The height to set for this rectangle
	 * @param density The density to set for this rectangle, in whatever units you like
	 */
	public Rectangle(float width, float height, float density) {
		this(width, height, density, DEFAULT_RESTIUTION);
	}

	/**
	 * Create a new box
	 * 
	 * @param width The width to set for this rectangle
	 * @param height The height to set for this rectangle
	 * @param density The density to set for this rectangle, in whatever units you like
	 * @param restitution The restitution (bouncy ness) set for the rectangle (0.0 is solid, 1.0 is bouncy)
	 */
	public Rectangle(float width, float height, float density, float restitution) {
		this(width, height, density, restitution, DEFAULT_FRICTION);
	}

	/**
	 * Create a new box
	 * 
	 * @param width The width to set for this box
	 * @param height The height to set for this box
	 * @param density The density to set for this box, in whatever units you like
	 * @param restitution The restitution (bouncy ness) set for the box (0.0 is solid, 1.0 is bouncy)
	 * @param friction The friction for this box
	 */
	public Rectangle(float width, float height, float density, float restitution, float friction) {
		shape = new PolygonShape();
		def.shape = shape;
		// setAsBox takes half extents and a centre in meters. Putting the centre at half the size
		// places one corner at the body origin, so the box spans 0 to width and 0 to height. For
		// 40 by 40 pixels, the half extents are 20 and the centre is (20, 20), each times
		// METERS_PER_PIXEL.
		shape.setAsBox(width * World.METERS_PER_PIXEL / 2, height * World.METERS_PER_PIXEL / 2, new Vec2(width * World.METERS_PER_PIXEL / 2, height * World.METERS_PER_PIXEL / 2), 0);
		def.density = density;
		def.restitution = restitution;
		def.friction = friction;
		
		// The size is kept in pixels for the getters and for applyOffset, which rebuild the meter
		// values from it.
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Get the width of this rectangle in pixels
	 * 
	 * @return The width of this box in pixels
	 */
	public float getWidth() {
		return width;
	}
	
	/**
	 * Get the height of this rectangle in pixels
	 * 
	 * @return The height of this box in pixels
	 */
	public float getHeight() {
		return height;
	}
	
	/**
	 * @see org.newdawn.fizzy.PolygonBasedShape#applyOffset(float, float, float)
	 */
	@Override
	protected void applyOffset(float x, float y, float t) {
		// The offset in pixels is added on top of the half-size shift. A 40 by 40 box with offset
		// (10, 0) gets its centre at (30, 20) pixels, converted to meters. The angle given to
		// setAsBox stays 0.
		shape.setAsBox(width * World.METERS_PER_PIXEL / 2, height * World.METERS_PER_PIXEL / 2, new Vec2((x * World.METERS_PER_PIXEL)+ (width * World.METERS_PER_PIXEL / 2), (y* World.METERS_PER_PIXEL) + (height * World.METERS_PER_PIXEL / 2)), 0);
	}
}
