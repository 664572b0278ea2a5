package engine.common;

/**
 * Dvojice objektu stejneho typu.
 */
public class Pair<T> {

	/**
	 * Both elements may be null, which they are after the no-argument constructor.
	 */
	private T first;
	private T second;

	public Pair() {
	}

	/**
	 * Kopie dvojice, zmeny puvodni dvojice se kopie netykaji.
	 */
	public Pair(Pair<T> pair) {
		// Only the references are copied. Setting an element on the original later leaves the copy
		// alone, but both still point to the same element objects.
		this.first = pair.first;
		this.second = pair.second;
	}

	public T getFirst() {
		return first;
	}

	public T getSecond() {
		return second;
	}

	public void setFirst(T first) {
		this.first = first;
	}

	public void setSecond(T second) {
		this.second = second;
	}
}
