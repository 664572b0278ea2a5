package engine.level;

import engine.common.Vector2;

import game.states.GameplayState;

/**
 * Kamera: vyrez levelu velikosti obrazovky. Robota hrace drzi vodorovne uprostred obrazovky
 * (posunuteho o offset x) a svisle offset y pixelu od horniho okraje, vzdy uvnitr levelu.
 */
public class Camera {

	/**
	 * All sizes are in pixels. Position (x, y) is the level point drawn at the screen's top-left
	 * corner.
	 */
	private final int screenW, screenH, levelW, levelH;
	private float x, y;
	private double offsetX, offsetY;

	public Camera(int screenW, int screenH, int x, int y, int levelW, int levelH) {
		this.screenW = screenW;
		this.screenH = screenH;
		this.x = x;
		this.y = y;
		this.levelW = levelW;
		this.levelH = levelH;
	}

	public void setOffset(double offsetX, double offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void followPlayer() {
		Vector2 center = GameplayState.getGameController().getPlayer().getLevelObject().getCenter();
		// If the level is no wider than the screen, x stays 0. Example: screen 800, centre 1000,
		// offset 0 gives 1000 - 400 = 600, capped at levelW - 800. screenW / 2 is integer
		// division.
		x = (float) Math.max(0, Math.min(levelW - screenW, center.x - screenW / 2 + offsetX));
		// The player sits offsetY pixels below the top edge. The value is clamped to [0, levelH -
		// screenH] the same way as x.
		y = (float) Math.max(0, Math.min(levelH - screenH, center.y - offsetY));
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float WorldXToScreenX(float worldX) {
		return worldX - x;
	}

	public float WorldYToScreenY(float worldY) {
		return worldY - y;
	}

	public float ScreenXToWorldX(float screenX) {
		return screenX + x;
	}

	public float ScreenYToWorldY(float screenY) {
		return screenY + y;
	}
}
