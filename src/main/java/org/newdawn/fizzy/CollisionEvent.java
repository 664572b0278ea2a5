package org.newdawn.fizzy;

/**
 * An event triggered when two bodies are involved in a collision
 *
 */
public class CollisionEvent {
	/** The first body involed */
	private Body<?> bodyA;
	/** The secondbody involed */
	private Body<?> bodyB;
	/** The contact describing the collision */
	private FizzyContact contact;
	
	/**
	 * Create a new event describing the collision
	 * 
	 * @param bodyA The first body involed
	 * @param bodyB The secondbody involed
	 * @param contact The contact describing the collision
	 */
	CollisionEvent(Body<?> bodyA, Body<?> bodyB, FizzyContact contact) {
		// A and B keep the order the caller passes. A listener should use contains rather than
		// assume which side its body is on.
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		this.contact = contact;
	}
	
	/**
	 * The first body involed
	 * 
	 * @return The first body involed
	 */
	public Body<?> getBodyA() {
		return bodyA;
	}
	
	/**
	 * The secondbody involed
	 * 
	 * @return The secondbody involed
	 */
	public Body<?> getBodyB() {
		return bodyB;
	}
	
	/**
	 * The contact describing the collision
	 * 
	 * @return The contact describing the collision
	 */
	public FizzyContact getContact() {
		return contact;
	}
	
	/**
	 * Check if a given body is involeved in this collision event
	 * 
	 * @param current The body to check for
	 * @return True if the body is involed in this collision
	 */
	public boolean contains(Body<?> current) {
		// Compares by identity, not equals, so only the exact body instances match.
		return bodyA == current || bodyB == current;
	}
}
