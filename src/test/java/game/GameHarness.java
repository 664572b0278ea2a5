package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.elements.GameController;
import engine.enums.ESimpleObject;
import engine.interfaces.ILevelObject;
import engine.interfaces.IRobot;
import engine.level.Camera;
import engine.loaders.ImageLoader;
import game.objects.factories.SimpleObjectFactory;
import game.states.GameplayState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.KeyListener;
import org.newdawn.slick.MouseListener;
import org.newdawn.slick.SlickException;

/**
 * The real Game in a real Slick container (one window per test JVM), advanced frame by frame.
 * Input events are handed to the listeners the game registers, the way Slick's Input would.
 */
public class GameHarness extends AppGameContainer {

	private static GameHarness instance;

	public final Game game;
	public final TestInput input;

	private GameHarness(Game game) throws SlickException {
		// The 800x600 window must match the 600 passed to TestInput.
		super(game, 800, 600, false);
		this.game = game;
		this.input = new TestInput();
		// The game's listeners and polls go to TestInput, not to the real keyboard and mouse.
		super.input = this.input;
		// Frames render even when the window has no focus.
		setAlwaysRender(true);
		// No minimum interval, so each gameLoop call also runs update.
		setMinimumLogicUpdateInterval(0);
		setup();
	}

	/** The shared game, started once and run until the main menu shows. */
	public static synchronized GameHarness get() throws SlickException {
		if (instance == null) {
			instance = new GameHarness(new Game());
			// Loading takes one frame per data file. With more files than roughly 300, the
			// assertion fails.
			instance.frames(300);
			assertEquals(Game.MAIN_MENU_STATE, instance.game.getCurrentStateID());
		}
		return instance;
	}

	/** Starts a fresh game from the main menu, as a player clicks NEW GAME. */
	public static GameHarness newGame() throws Exception {
		GameHarness h = get();
		// the credits stay once a game is complete (the flag is only ever set); each test plays a
		// game of its own
		java.lang.reflect.Field complete = GameplayState.class.getDeclaredField("gameComplete");
		complete.setAccessible(true);
		complete.set(null, false);
		// Presses left unread by an earlier test must not fire in this one.
		h.input.keysPressed.clear();
		if (h.game.getCurrentStateID() != Game.MAIN_MENU_STATE) {
			h.game.enterState(Game.MAIN_MENU_STATE);
			h.frames(1);
		}
		// (400, 320) must lie on the NEW GAME button.
		h.input.moveMouse(400, 320);
		h.input.mouseDown(Input.MOUSE_LEFT_BUTTON);
		h.frames(1);
		// Click count 1 makes listeners see a click before the release. The frame between lets the
		// menu poll the press.
		h.input.mouseUp(Input.MOUSE_LEFT_BUTTON, 1);
		h.frames(1);
		assertEquals(Game.GAMEPLAY_STATE, h.game.getCurrentStateID());
		return h;
	}

	public static GameController controller() {
		return GameplayState.getGameController();
	}

	public static IRobot robot() {
		return controller().getPlayer().getLevelObject();
	}

	/** Lets the robot land on the floor. */
	public GameHarness settle() throws SlickException {
		return frames(200);
	}

	/** P: the robot back at the entrance, clear of the items that fall under it at the start. */
	public GameHarness respawn() throws SlickException {
		input.tap(Input.KEY_P);
		return frames(100);
	}

	/** Adds an object made by the game's factories beside the crane ball and lets it land. */
	public ILevelObject spawn(ILevelObject object) throws SlickException {
		controller().getActiveLevel().addObject(object);
		// 80 frames let a new object fall and come to rest.
		frames(80);
		return object;
	}

	/** A wooden crate added at the place, not yet fallen. */
	public ILevelObject spawnNow(float x, float y) throws SlickException {
		ILevelObject crate = SimpleObjectFactory.getSimpleObject(x, y, ESimpleObject.WOOD_CRATE_25);
		// No frame runs, so the crate is still at (x, y).
		controller().getActiveLevel().addObject(crate);
		return crate;
	}

	public float anchorX() {
		return robot().getArmAnchor().x;
	}

	/** Moves the mouse over the object, which marks it. */
	public void pointAt(ILevelObject object) {
		Camera camera = controller().getActiveLevel().getCamera();
		// Level pixels become screen pixels through the camera. The cast cuts off the fraction.
		input.moveMouse((int) camera.WorldXToScreenX(object.getLocalCenterX()), (int) camera.WorldYToScreenY(object.getLocalCenterY()));
	}

	/** Puts the robot at the given place the way P respawns it at a checkpoint. */
	public GameHarness respawnAt(float x, float y) throws SlickException {
		// Held objects are let go before the player leaves the level, then the robot is rebuilt
		// and added back.
		robot().releaseAllObjects();
		controller().getActiveLevel().removePlayer();
		robot().reinit(x, y);
		controller().getActiveLevel().addPlayer(controller().getPlayer());
		return frames(100);
	}

	/** Puts a counting copy of a loaded image into the loader, to see whether the game draws it. */
	public static Drawn watch(String name) {
		Drawn drawn = new Drawn(ImageLoader.getImage(name));
		// The copy replaces the loaded image under the same name, so the game draws it from then
		// on.
		ImageLoader.add(name, drawn);
		return drawn;
	}

	public static class Drawn extends Image {

		public int count;

		Drawn(Image image) {
			super(image);
		}

		@Override
		public void draw(float x, float y, Color filter) {
			// Only calls to draw(x, y, filter) are counted.
			count++;
			super.draw(x, y, filter);
		}
	}

	public GameHarness frames(int count) throws SlickException {
		for (int i = 0; i < count; i++) {
			frame();
			// A stopped game fails the test at the frame where it stopped.
			assertTrue(running(), "the game stopped");
		}
		return this;
	}

	/** One frame: input poll, update and render. */
	public void frame() throws SlickException {
		gameLoop();
	}

	public boolean isRunning() {
		return running();
	}

	public void resume() {
		// Lets frames run again after the game stopped the container.
		running = true;
	}

	/** Keyboard and mouse that the tests set, dispatching events to the registered listeners. */
	public static class TestInput extends Input {

		private final Set<Integer> keysDown = new HashSet<Integer>();
		private final Set<Integer> keysPressed = new HashSet<Integer>();
		private final Set<Integer> buttonsDown = new HashSet<Integer>();
		private final Set<Integer> buttonsPressed = new HashSet<Integer>();
		private int mouseX, mouseY;

		TestInput() {
			super(600);
		}

		@Override
		public boolean isKeyDown(int key) {
			return keysDown.contains(key);
		}

		@Override
		public boolean isKeyPressed(int key) {
			// A press reads true only once, the way a polled press is used up.
			return keysPressed.remove(key);
		}

		@Override
		public boolean isMouseButtonDown(int button) {
			return buttonsDown.contains(button);
		}

		@Override
		public boolean isMousePressed(int button) {
			return buttonsPressed.remove(button);
		}

		@Override
		public int getMouseX() {
			return mouseX;
		}

		@Override
		public int getMouseY() {
			return mouseY;
		}

		@SuppressWarnings("unchecked")
		private ArrayList<KeyListener> keyListeners() {
			// Input keeps its listeners in untyped lists. Copying them lets a listener add or
			// remove listeners during dispatch.
			return new ArrayList<KeyListener>(keyListeners);
		}

		@SuppressWarnings("unchecked")
		private ArrayList<MouseListener> mouseListeners() {
			return new ArrayList<MouseListener>(mouseListeners);
		}

		public void keyDown(int key) {
			keysDown.add(key);
			keysPressed.add(key);
			for (KeyListener l : keyListeners()) {
				if (l.isAcceptingInput()) {
					// Tests give no typed character, so a space is passed.
					l.keyPressed(key, ' ');
				}
			}
		}

		public void keyUp(int key) {
			keysDown.remove(key);
			for (KeyListener l : keyListeners()) {
				if (l.isAcceptingInput()) {
					l.keyReleased(key, ' ');
				}
			}
		}

		public void tap(int key) {
			keyDown(key);
			keyUp(key);
		}

		public void moveMouse(int x, int y) {
			int oldX = mouseX, oldY = mouseY;
			mouseX = x;
			mouseY = y;
			for (MouseListener l : mouseListeners()) {
				if (l.isAcceptingInput()) {
					// With any button held, a move is reported as a drag.
					if (buttonsDown.isEmpty()) {
						l.mouseMoved(oldX, oldY, x, y);
					} else {
						l.mouseDragged(oldX, oldY, x, y);
					}
				}
			}
		}

		public void mouseDown(int button) {
			buttonsDown.add(button);
			buttonsPressed.add(button);
			for (MouseListener l : mouseListeners()) {
				if (l.isAcceptingInput()) {
					l.mousePressed(button, mouseX, mouseY);
				}
			}
		}

		/** Releases the button; a click count above 0 first reports a click, as Slick does. */
		public void mouseUp(int button, int clickCount) {
			buttonsDown.remove(button);
			// A press not polled before release is dropped.
			buttonsPressed.remove(button);
			for (MouseListener l : mouseListeners()) {
				// Every listener gets mouseClicked before any gets mouseReleased. Click count 0
				// reports no click, as after a drag.
				if (clickCount > 0 && l.isAcceptingInput()) {
					l.mouseClicked(button, mouseX, mouseY, clickCount);
				}
			}
			for (MouseListener l : mouseListeners()) {
				if (l.isAcceptingInput()) {
					l.mouseReleased(button, mouseX, mouseY);
				}
			}
		}

		public void click(int button, int clickCount) {
			mouseDown(button);
			mouseUp(button, clickCount);
		}

		public void doubleClick(int button) {
			// A double click reports count 1, then count 2.
			click(button, 1);
			click(button, 2);
		}

		public void wheel(int change) {
			for (MouseListener l : mouseListeners()) {
				if (l.isAcceptingInput()) {
					l.mouseWheelMoved(change);
				}
			}
		}
	}
}
