package engine.common;

public class Clock {

	private int interval;
	private long lastTick;

	/**
	 * Konstruktor tridy.
	 *
	 * @param interval Velikost intervalu.
	 */

	public Clock(int interval) {
		this.interval = interval;
		// The first tick fires only after about two intervals, since isNextTick also subtracts
		// interval from the current time.
		this.lastTick = System.currentTimeMillis() + interval;
	}

	/**
	 * Pokud ubehl nastaveny interval, vraci true a nastavuje novy interval. Jinak false.
	 * @return
	 */

	public boolean isNextTick() {
		// Strictly greater: with interval 100 and lastTick 1000, time 1100 gives false and 1101
		// gives true.
		if (System.currentTimeMillis() - interval > lastTick) {
			lastTick = System.currentTimeMillis();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Prida k aktualnimu intervalu velikost prirustku v milisekundach.
	 * @param increase Velikost prirustku v milisekundach.
	 */

	public void increaseInterval (int increase) {
		interval += increase;
	}

	/**
	 * Resetuje hodiny, vynuci k volani metody isNextTick() pristi vytick hodin.
	 */

	public void notifyNextTick() {
		// With lastTick 0 the check passes on the next call for any realistic clock value.
		this.lastTick = 0;
	}
}
