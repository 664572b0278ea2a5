package org.newdawn.fizzy;

import java.util.List;

/**
 * A representation of a shape we might attach to a body
 *
 */
public interface Shape {

	/** The default density */
	public static final float DEFAULT_DENSITY = 25;
	/** The default restitution - bouncy ness */
	public static final float DEFAULT_RESTIUTION = 0.9f;
	/** The default friction */
	public static final float DEFAULT_FRICTION = 0.1f;
	
	/**
	 * Get the body this shape is currently used in
	 * 
	 * @return The body this shape is used in
	 */
	public Body<?> getBody();
	
	/**
	 * Create jBox fixtures for this shape
	 * 
	 * @param jBody The body hosting this fixture
	 */
	public void createInBody(Body<?> jBody);
	
	/**
	 * Set the restitution for this shape
	 * 
	 * @param restitution The new restitution value for this shape (0.0 solid, 1.0 bouncey)
	 */
	public void setRestitution(float restitution);

	/**
	 * Set the Friction for this shape
	 * 
	 * @param friction The new friction value for this shape
	 */
	public void setFriction(float friction);
	
	/**
	 * Set the Density for this shape
	 * 
	 * @param density The new density value for this shape
	 */
	public void setDensity(float density);
	
	/**
	 * Get the jbox2d equivalient of this shape
	 * 
	 * @return the jbox shapes representing this shape
	 */
	public List<org.jbox2d.collision.shapes.Shape> getJBoxShapes();
}
