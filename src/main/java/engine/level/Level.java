package engine.level;

import engine.common.MarkedObject;
import engine.common.Vector2;
import engine.elements.ZoneController;
import engine.enums.ELevel;
import engine.interfaces.ILevel;
import engine.interfaces.ILevelObject;
import engine.interfaces.IPlayer;
import engine.interfaces.IRobotPart;
import engine.interfaces.IZoneController;
import engine.objects.InvisibleStaticObject;
import engine.weather.Rain;
import engine.weather.WeatherSystem;

import game.objects.NPC;
import game.objects.factories.ScenarioMaker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jbox2d.dynamics.joints.Joint;
import org.newdawn.fizzy.World;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.KeyListener;
import org.newdawn.slick.MouseListener;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;

/**
 * Holds one playable level: a fizzy physics world, the level objects, joints, camera, weather and
 * zones. It registers itself as a key and mouse listener so hovering the cursor can mark objects.
 */
public class Level implements ILevel, MouseListener, KeyListener {

    /**
     * Cap on entries in the object list; addObject silently drops anything past this count, so a
     * level file with more than 250 lines leaves the extras unlisted.
     */
    public static int MAX_BODIES = 250;

    private WeatherSystem weatherSystem;
    private Camera camera;
    private IPlayer player;

    private World world;
    private List<ILevelObject> objects;
    private List<Joint> joints;
    private Input input;
    private final int width, height;
    private LevelBackground levelBackground = null;
    private ELevel level;
    
    private IZoneController zoneController;

    /**
     * Konstruktor.
     * Ustawia swiat fizyki oraz parametry otoczenia
     *
     * @param width Szerokosc lewela
     * @param height Wysokosc lewela
     * @param gravity Grawytacja
     * @param input Kontrolka klawiatury
     * @param level Poziom
     */
    public Level(float width, float height, float gravity, Input input, ELevel level) throws SlickException {
        this.width = (int) width;
        this.height = (int) height;

        this.levelBackground = new LevelBackground(level.toString());

        this.level = level;

        world = new World();
        // World bounds reach 50 units past the level on every side (-50 to width+50) so bodies
        // near the edges stay active; anything leaving them is deactivated rather than removed.
        world.setBounds(-50, -50, width + 100, height + 100);
        world.setGravity(gravity);
        world.setIterations(30);
        world.getJBoxWorld().setAllowSleep(true);
        world.setOutOfBoundsBehavior(World.OutOfBoundsBehavior.DEACTIVATE);
        this.input = input;

        objects = new ArrayList<ILevelObject>();
        joints = new ArrayList<Joint>();

        weatherSystem = new WeatherSystem();
        zoneController = new ZoneController();
    }

    /**
     * Inicjalizacja lewela
     */
    public void init() {
        zoneController.init(level.toString());
        // The camera needs the level size, and the background below needs the camera, so this must
        // run before setCamera and before any render call.
        camera = new Camera(800, 600, 0, 0, width, height);

        levelBackground.setCamera(camera);

        camera.setOffset(0.00, 400.00);

        input.addKeyListener(this);
        input.addMouseListener(this);

        // wczytanie lewela
        LevelLoader levelLoader = new LevelLoader();
        // LevelLoader and ScenarioMaker add objects through the active level of the game
        // controller, so this instance must already be the active level when init runs.
        levelLoader.init(level.toString());

        // wygenerowanie obiektow
        ScenarioMaker scenarioMaker = new ScenarioMaker();
        scenarioMaker.init(level);

        // pogoda
        weatherSystem.addWeather(new Rain(new Vector2(3, 5), new Rectangle(0, 0, width, height)));
    }

    /**
     * Metoda obsluguje zdarzenia na leveleu czyli
     * update kazdego obiektu oraz wymuszanie stalej szybkosci
     * kamery za graczem
     *
     * @param delta licznik czasu
     */
    public void update(int delta) {
        zoneController.update(delta);
        if (player != null) {
            camera.followPlayer();
            player.update(delta);
        }

        // Five fixed sub-steps of 1/160 s advance physics by 1/32 s per frame whatever delta is,
        // so simulation speed follows the frame rate.
        for (int i = 0; i < 5; ++i) {
            world.update(1.0f / 160.0f);
        }

        // Indexed loop reads size on every pass, so objects appended during an update are also
        // updated in the same frame.
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).update(delta); // update kazdego objektu
        }

        weatherSystem.update(delta);
    }

    /**
     * Metoda odpowiada za rysowanie lewela i wszystkich elementow
     * na nim sie znajdujacych przesunietych o wektor kamery.
     *
     * @param g grafika
     */
    public void render(Graphics g) {
        // Everything between push and pop is drawn in world coordinates shifted by the camera;
        // MarkedObject.render relies on this transform being in effect.
        g.pushTransform();
        g.translate(-camera.getX(), -camera.getY());
        // rysuje tlo

        levelBackground.drawBackground(g);

        weatherSystem.render(g);

        // rysuje obiekty
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).render(g);
        }

        // rysuje postac
        if (player != null) {
            player.render(g);
        }

        // podswietla ostatnio markable, o ile on w ogole jest (transform musi byc naruzony)
        MarkedObject.render(g, camera);

        // Foreground is drawn last so it covers the player and the objects.
        levelBackground.drawForeground(g);

        g.popTransform();
    }

    /**
     * Metoda odpowiada za dodawanie do
     * listy obiektow nowych elementow
     *
     * @param o obiekt implementujacy interface ILevelObject
     */
    public void addObject(ILevelObject o) {
        // Objects beyond MAX_BODIES are ignored without any signal to the caller, and their bodies
        // are not removed from the world here.
        if (objects.size() < MAX_BODIES) {
            objects.add(o);
        }
    }

    /**
     * Czysci list wszystkich obiektow i
     * elementow na levelu.
     */
    public void clearLevel() {
        // Removing from the end keeps the remaining indices valid. Each removed object's body is
        // taken out of the physics world; joints and the player are left alone.
        for (int i = objects.size() - 1; i >= 0; i--) {
            world.remove(objects.remove(i).getBody());
        }
    }

    /**
     * Usuwa player'a z lewela czyli wszystkie elementy
     * skladajace sie na player'a
     */
    public void removePlayer() {
        if (player != null) {
            // Every robot part is dropped both from the object list and from the physics world
            // before the player reference is cleared.
            Iterator<Map.Entry<String, IRobotPart>> it = player.getLevelObject().getRobotParts().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, IRobotPart> pairs = it.next();
                objects.remove(pairs.getValue());
                world.remove(pairs.getValue().getBody());
            }
            player = null;
        }
    }

    public World getWorld() {
        return world;
    }

    public void mouseClicked(int button, int x, int y, int clickCount) {
    }

    /**
     * Ustawia objekt player
     *
     * @param player IPlayer, player
     */

    public void addPlayer(IPlayer player) {
        this.player = player;
    }

    public void mouseWheelMoved(int change) {
    }

    public void mousePressed(int button, int x, int y) {
    }

    /*
     * Zaznacza obiekt znajdujacy sie pod kursorem
     */
    private void markObjectAt(int screenX, int screenY) {
        // tworzymy hitboxy kazdemu obiektowi zakladajac ze nie obracaja sie w osi z
        for (int j = 0; j < objects.size(); j++) {
            // pomijamy czesci robota, obiekty niewidzialne i NPC
            if (objects.get(j) instanceof IRobotPart
                    || objects.get(j) instanceof InvisibleStaticObject || objects.get(j) instanceof NPC)
            {
                continue;
            }

            float objectWidth = objects.get(j).getWidth();
            float objectHeight = objects.get(j).getHeight();
            // Hit boxes assume unrotated objects: the centre is converted to screen space and half
            // the size subtracted. Bounds are strict, so a point exactly on an edge misses.
            float objectX = camera.WorldXToScreenX(objects.get(j).getLocalCenterX()) - objectWidth / 2.0f;
            float objectY = camera.WorldYToScreenY(objects.get(j).getLocalCenterY()) - objectHeight / 2.0f;

            // this is an AABB vs point
            if (screenX > objectX && screenX < objectX + objectWidth) {
                if (screenY > objectY && screenY < objectY + objectHeight) {
                    // The first match in list order wins; later overlapping objects cannot be
                    // marked.
                    MarkedObject.setLevelObject(objects.get(j));
                    return;
                }
            }
        }

        // nic nie trafiono - odznaczamy
        MarkedObject.unmark();
    }

    public void mouseReleased(int button, int x, int y) {
    }

    public void mouseMoved(int oldX, int oldY, int newX, int newY) {
        // ekranowe wspolrzedne myszy
        markObjectAt(newX, newY);
    }

    public void mouseDragged(int oldX, int oldY, int newX, int newY) {
        // ekranowe wspolrzedne myszy
        markObjectAt(newX, newY);
    }

    public void setInput(Input input) {
        this.input = input;
    }

    public boolean isAcceptingInput() {
        return true;
    }

    public void inputEnded() {
    }

    public void inputStarted() {
    }

    public void keyPressed(int keyCode, char keyChar) {
    }

    public void keyReleased(int keyCode, char keyChar) {
    }

    @Override
    public List<ILevelObject> getObjects() {
        return objects;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public void addJoints(Joint joint) {
        joints.add(joint);
    }

    @Override
    public List<Joint> getJoints() {
        return joints;
    }
    
    public IZoneController getZoneController() {
        return zoneController;
    }
}
