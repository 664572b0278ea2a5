/*
 * Holds weather effects and forwards update and render to each one in the order added. addWeather
 * calls init right after adding, so callers need not initialise an effect themselves.
 */
package engine.weather;

import java.util.ArrayList;
import java.util.List;

import org.newdawn.slick.Graphics;

public class WeatherSystem {

	private List<IWeather> weathers;

	public WeatherSystem() {
		this.weathers = new ArrayList<IWeather>();
	}

	public void update(int delta) {
		for (int i = 0; i < this.weathers.size(); i++) {
			this.weathers.get(i).update(delta);
		}
	}

	public void render(Graphics g) {
		for (int i = 0; i < weathers.size(); i++) {
			weathers.get(i).render(g);
		}
	}

	public void addWeather(IWeather weather) {
		this.weathers.add(weather);
		weather.init();
	}

}
