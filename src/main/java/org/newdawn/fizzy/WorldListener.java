package org.newdawn.fizzy;

/**
 * A listener to collisions between bodies
 *
 */
public interface WorldListener {
	/**
	 * Notification that two fixtures have collided
	 * 
	 * @param event The collision event
	 */
	public void collided(CollisionEvent event);

	/**
	 * Notification that two fixtures have separated
	 * 
	 * @param event The separation event
	 */
	public void separated(CollisionEvent event);
}
