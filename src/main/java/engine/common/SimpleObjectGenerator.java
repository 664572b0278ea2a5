package engine.common;

import engine.enums.ESimpleObject;

import game.objects.factories.SimpleObjectFactory;
import game.states.GameplayState;

import java.util.Random;

import org.newdawn.slick.SlickException;

public class SimpleObjectGenerator {

	/**
	 * Generuje nahodne jednoduche objekty v urcenem prostoru.
	 * 
	 * @param count Pocet generovanych objektu.
	 * @param simpleObject Typ generovanych objektu, viz ESimpleObject
	 * @param upperLeft Levy horni roh oblasti, ve ktere budou objekty generovany.
	 * @param lowerRight Pravy dolni roh oblasti, ve ktere budou objekty generovany.
	 */

	public static void generate (int count, ESimpleObject simpleObject, Vector2 upperLeft, Vector2 lowerRight) {

		// Fixed seeds mean every call places the objects at the same positions for the same count
		// and area.
		Random rx = new Random(1965348795);
		Random ry = new Random(1234975328);

		for (int i=0; i < count; i++) {

			// Separate generators for x and y keep the two sequences independent of each other.
			float x = upperLeft.x + (rx.nextFloat() * (lowerRight.x - upperLeft.x));
			float y = upperLeft.y + (ry.nextFloat() * (lowerRight.y - upperLeft.y));

			try {
				//Vytvori a vlozi do levelu jednoduchy objekt zadaneho typu
				GameplayState.getGameController()
						.getActiveLevel().addObject(
								SimpleObjectFactory.getSimpleObject(x, y, simpleObject));
			} catch (SlickException ex) {}

		}
	}
}
