/*
 * Simulates rain as a fixed pool of drops scattered over the world rectangle. init seeds the pool
 * and loops the rain sound at volume 0.5. update moves the 800 by 600 screen rectangle to the
 * camera, moves every drop by the wind and replaces any that leave the world. render draws streaks
 * for drops inside the screen. init must run first, since it creates the list and the screen
 * rectangle.
 */
package engine.weather;

import engine.common.Vector2;
import engine.loaders.SoundLoader;

import game.states.GameplayState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Rectangle;

public class Rain implements IWeather {

	private List<Drop> drops;
	private Rectangle screen;
	private Rectangle world;
	private Vector2 force;
	private static final int DROPS = 1000;

	public Rain(Vector2 wind, Rectangle world) {
		this.force = wind;
		this.world = world;
	}

	@Override
	public void init() {
		drops = new ArrayList<Drop>();
		screen = new Rectangle(0, 0, 800, 600);
		Random r = new Random();
		for (int i = 0; i < DROPS; i++) {
			// Drops start anywhere in [0,width) by [0,height), with a streak length factor in
			// [0,2).
			drops.add(new Drop(new Vector2(r.nextInt((int)world.getWidth()), r.nextInt((int)world.getHeight())), r.nextFloat() * 2));
		}
		SoundLoader.getSound("rain").loop(1f,0.5f);

	}

	@Override
	public void update(int delta) {
		screen.setLocation(GameplayState.getGameController().getActiveLevel().getCamera().getX(), GameplayState
				.getGameController().getActiveLevel().getCamera().getY());
		for (int i = 0; i < drops.size(); i++) {
			drops.get(i).update(delta);

			// Each leaving drop is replaced at the end, so the count stays at DROPS. The i-- makes
			// the next step visit the element that slid down, and the new drop is also moved later
			// in this same pass.
			if (!world.contains(drops.get(i).position.x, drops.get(i).position.y)) {
				drops.remove(i--);
				Random r = new Random();
				drops.add(new Drop(new Vector2(r.nextInt((int)world.getWidth()), r.nextInt((int) world.getHeight())), r.nextFloat() * 2));
			}
		}
	}

	@Override
	public void render(Graphics g) {
		g.setColor(new Color(200, 200, 200, 100));
		for (int i = 0; i < drops.size(); i++) {
			drops.get(i).render(g);
		}
	}

	private class Drop {

		Vector2 position;
		float length;

		public Drop(Vector2 position, float length) {
			this.position = position;
			this.length = length;
		}

		/**
		 * Each call adds the full wind vector, independent of delta.
		 */
		public void update(int delta) {
			this.position.x += Rain.this.force.x;
			this.position.y += Rain.this.force.y;
		}

		/**
		 * Only the start point is tested against the screen. For wind (1, 8) and length 1.5, the
		 * line runs to an offset of (+1.5, +12).
		 */
		public void render(Graphics g) {
			if (Rain.this.screen.contains(this.position.x, this.position.y)) {
				g.drawLine(this.position.x, this.position.y, this.position.x + force.x * length, this.position.y
						+ force.y * length);
			}
		}
	}
}
