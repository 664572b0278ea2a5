/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry): a small working
 * replacement written from the game's calls.
 */
package org.newdawn.fizzy;

import org.jbox2d.common.Vec2;

/**
 * A point in meters.
 */
public class Vector {

	public final float x;
	public final float y;

	public Vector(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static Vector fromVec2(Vec2 v) {
		return new Vector(v.x, v.y);
	}
}
