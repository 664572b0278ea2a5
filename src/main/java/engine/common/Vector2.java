package engine.common;

/**
 * Dvourozmerny vektor (bod) v pixelech.
 */
public class Vector2 {

	/**
	 * The fields are public and mutable. Every holder of this instance sees changes to them.
	 */
	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
