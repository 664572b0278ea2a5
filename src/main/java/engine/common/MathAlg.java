/*
 * Computes the straight-line distance between two points with Math.hypot of their coordinate
 * differences.
 */
package engine.common;

public class MathAlg {

	/**
	 * Vzdalenost dvou bodu.
	 */
	public static double getDistance(Vector2 a, Vector2 b) {
		return Math.hypot(a.x - b.x, a.y - b.y);
	}
}
