/*
 * Draws a level's layered scenery from images keyed by the level name plus a suffix. Deeper layers
 * are placed at a larger fraction of the camera position, so on screen they scroll more slowly
 * than the world. A camera must be set before any drawing.
 */
package engine.level;

import engine.loaders.ImageLoader;

import org.newdawn.slick.Graphics;

public class LevelBackground {

    private String name;
    private Camera camera;

    public LevelBackground(String name) {
        this.name = name;
    }

    /**
     * Must be called before drawBackground. With camera x at 1000 and the caller translating by
     * -1000, layer z4 lands at screen x -100 (0.9 × 1000 − 1000), moving at a tenth of world
     * speed.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Rysowanie obrazow po warstwach. 4 warstwa najnizej
     */
    public void drawBackground(Graphics g) {
        // tlo z 4 warstwa, kolejnosc : camera/wspolczynnik
        g.drawImage(ImageLoader.getImage(name + "_z4"),
                (int) (camera.getX() * 0.90), (int) (camera.getY() * 0.90));

        // tlo z 3 warstwa
        g.drawImage(ImageLoader.getImage(name + "_z3"),
                (int) (camera.getX() * 0.60), (int) (camera.getY() * 0.80) - 300);

        // tlo z 2 warstwa
        g.drawImage(ImageLoader.getImage(name + "_z2"),
                (int) (camera.getX() * 0.20), 0.00f);

        // tlo z 1 warstwa
        g.drawImage(ImageLoader.getImage(name + "_z1"),
                (int) (camera.getX() * 0.10), 0.00f);

        // obraz glowny
        g.drawImage(ImageLoader.getImage(name + "_main"),
                0.00f, 0.00f);
    }

    /**
     * Draws the main foreground image at the world origin, covering whatever was drawn before it.
     */
    public void drawForeground(Graphics g) {
        // f1
        g.drawImage(ImageLoader.getImage(name + "_main_f1"), 0, 0);
    }
}
