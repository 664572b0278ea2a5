/*
 * Stand-in for the missing part of the Fizzy wrapper (not served by any registry). CollisionEvent
 * names this type; nothing in the game reads a contact, so it holds nothing.
 */
package org.newdawn.fizzy;

/**
 * The contact of a collision.
 */
public class FizzyContact {
}
