/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry): a small working
 * replacement written from the game's calls, handing all physics to JBox2D 2.1.2.2.
 */
package org.newdawn.fizzy;

/**
 * A shape whose fixture is a polygon.
 */
public abstract class PolygonBasedShape extends PrimitiveShape {

	/**
	 * Moves the polygon against the body's origin.
	 *
	 * @param x The x offset in pixels
	 * @param y The y offset in pixels
	 * @param t The angle of the polygon
	 */
	protected abstract void applyOffset(float x, float y, float t);
}
