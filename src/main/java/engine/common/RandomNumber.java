package engine.common;

import java.util.Random;

public class RandomNumber {

	private double min = 0, max = 0;

	/**
	 * Konstruktor
	 *
	 * @param min Minimalni hodnota vygenerovaneho cisla.
	 * @param max Maximalni hodnota vygenerovaneho cisla.
	 */

	public RandomNumber (double min, double max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Konstruktor
	 *
	 * @param max Maximalni hodnota vygenerovaneho cisla.
	 */

	public RandomNumber (double max) {
		// Only max is set, so the range runs from 0 to max.
		this.max = max;
	}

	/**
	 * Generuje nahodne cislo typu double.
	 * 
	 * @return Nahodne cislo.
	 */

	public double getRandomDouble () {

		// The result lies in [min, max), and a new Random is created on each call.
		return this.min + (new Random().nextDouble() * (this.max - this.min));
	}

	/**
	 * Generuje nahodne cislo typu float.
	 * 
	 * @return Nahodne cislo.
	 */

	public float getRandomFloat () {

		return (float) getRandomDouble();
	}

	/**
	 * Generuje nahodne cislo typu integer.
	 * 
	 * @return Nahodne cislo.
	 */

	public int getRandomInt () {
		// Rounding makes both min and max reachable; for example, 0..2 gives 0, 1 and 2 with
		// weights 1/4, 1/2 and 1/4.
		return (int)Math.round(this.min + (new Random().nextDouble() * (this.max - this.min)));
	}
}
