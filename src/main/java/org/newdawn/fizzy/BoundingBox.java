package org.newdawn.fizzy;

import org.jbox2d.collision.AABB;

/**
 * The bounding rectangle for a body
 *
 */
public class BoundingBox {
	/** The lower left point in meters */
	public final Vector lowerLeft;
	/** The upper right point in meters */
	public final Vector upperRight;
	
	/**
	 * Create a new bounding box
	 * 
	 * @param lowerLeft The lower left point in meters
	 * @param upperRight The upper right point in meters
	 */
	public BoundingBox(Vector lowerLeft, Vector upperRight) {
		// The corners are stored as given, with no check that lowerLeft really lies below and left
		// of upperRight.
		this.lowerLeft = lowerLeft;
		this.upperRight = upperRight;
	}
	
	/**
	 * Create a new bounding box from a JBox2D AABB (axis aligned bounding box)
	 * 
	 * @param box The box to convert
	 * @return The new bounding box
	 */
	public static BoundingBox fromAABB(AABB box) {
		// Box2D's lowerBound maps to lowerLeft and upperBound to upperRight.
		return new BoundingBox(Vector.fromVec2(box.lowerBound), Vector.fromVec2(box.upperBound));
	}
}
