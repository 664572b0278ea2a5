/*
 * Contract for a weather effect: init once, then update with elapsed time and render each frame.
 */
package engine.weather;

import org.newdawn.slick.Graphics;

public interface IWeather {
	public void init();

	public void update(int delta);

	public void render(Graphics g);
}
