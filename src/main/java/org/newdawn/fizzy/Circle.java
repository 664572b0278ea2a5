package org.newdawn.fizzy;

import org.jbox2d.collision.shapes.CircleShape;

/**
 * A shape bases on a circle
 *
 */
public class Circle extends PrimitiveShape {
	/** The shape we're hosting */
	private CircleShape shape; 
	
	/**
	 * Create a new circle
	 * 
	 * @param radius The radius to set for the circle
	 */
	public Circle(float radius) {
		// Uses density 25, restitution 0.9 and friction 0.1.
		this(radius, DEFAULT_DENSITY, DEFAULT_RESTIUTION);
	}
	
	/**
	 * Create a new circle
	 * 
	 * @param radius The radius to set for the circle
	 * @param density The density to set for this circle, in whatever units you like
	 */
	public Circle(float radius, float density) {
		this(radius, density, DEFAULT_RESTIUTION);
	}

	/**
	 * Create a new circle
	 * 
	 * @param radius The radius to set for the circle
	 * @param density The density to set for this circle, in whatever units you like
	 * @param restitution The restitution (bouncy ness) set for the circle (0.0 is solid, 1.0 is bouncy)
	 */
	public Circle(float radius, float density, float restitution) {
		this(radius, density, restitution, DEFAULT_FRICTION);
	}

	/**
	 * Create a new circle
	 * 
	 * @param radius The radius to set for the circle
	 * @param density The density to set for this circle, in whatever units you like
	 * @param restitution The restitution (bouncy ness) set for the circle (0.0 is solid, 1.0 is bouncy)
	 * @param friction The friction for this circle
	 */
	public Circle(float radius, float density, float restitution, float friction) {
		shape = new CircleShape();
		// def.shape holds the same CircleShape kept in shape, so getRadius reads the radius set on
		// the next line.
		def.shape = shape;
		// The radius is given in pixels and stored in meters. getRadius multiplies by
		// PIXELS_PER_METER, so it returns the same value only while the two scale constants stay
		// reciprocal.
		def.shape.m_radius = radius * World.METERS_PER_PIXEL;
		def.density = density;
		def.restitution = restitution;
		def.friction = friction;
	}
	
	/**
	 * Get the radius of this circle in pixels
	 * 
	 * @return The radius in pixels of this circle
	 */
	public float getRadius() {
		return shape.m_radius * World.PIXELS_PER_METER;
	}
}
