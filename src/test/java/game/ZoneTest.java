/*
 * Tests checkpoints and respawn, battery charging on respawn, the credits at the exit, pausing,
 * the walkthrough, the way back to the menu and the object generator, each on a fresh game. It
 * shares FLOOR, BY_NPC, dialog and bringMeteorite with QuestTest. Pause checks drop an object with
 * spawnNow and compare its y over frames, and screens are checked through GameHarness.watch
 * counters that grow while they are shown.
 */
package game;

import static game.GameHarness.controller;
import static game.GameHarness.robot;
import static game.QuestTest.FLOOR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.common.SimpleObjectGenerator;
import engine.common.Vector2;
import engine.elements.ZoneController;
import engine.enums.ESimpleObject;
import engine.interfaces.ILevelObject;
import engine.objects.SimpleObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/** Jobs 13 to 15: zones and respawn, pause, walkthrough and menu, scattering objects. */
class ZoneTest {

	private GameHarness h;

	@BeforeEach
	void newGame() throws Exception {
		h = GameHarness.newGame().settle();
		// Drains the opening dialog so it cannot interfere with the messages and freezes these
		// tests check.
		QuestTest.dialog();
	}

	/**
	 * The robot's position is read from its body part.
	 */
	private float x() {
		return robot().getRobotParts().get("body").getWorldX();
	}

	@Test
	void enteringACheckpointSaysSoAndRespawnPutsTheRobotThere() throws Exception {
		// a message on screen keeps the next ones queued where the test can read them
		controller().getSystemMsgContainer().addMessage("-");
		h.frames(1);
		// Respawning at x = 2050 enters the checkpoint zone, and P later puts the robot back at
		// the checkpoint, within 5 pixels of x = 2000.
		h.respawnAt(2050, FLOOR);
		List<String> messages = new ArrayList<String>();
		// Drains the system messages, which must include the checkpoint notice.
		for (String m; (m = controller().getSystemMsgContainer().getMessage()) != null;) {
			messages.add(m);
		}
		assertTrue(messages.contains("Dosahli jste zachytneho bodu."), messages.toString());
		h.input.tap(Input.KEY_P);
		h.frames(1);
		assertEquals(2000, x(), 5);
	}

	@Test
	void theEntranceIsTheRespawnPointUntilACheckpointIsEntered() {
		// the level lists its entrance before its checkpoint
		ZoneController zones = new ZoneController();
		zones.init("junkyard");
		assertSame(zones.getEntrance(), zones.getCheckpoint());
	}

	@Test
	void respawnChargesOnlyAnEmptyBattery() throws Exception {
		// A battery with charge left keeps its level across a respawn.
		double kept = robot().getEnergyLevel();
		h.respawn();
		assertEquals(kept, robot().getEnergyLevel(), 0.001);
		// Discharges by ceil(level × max) units, for example 0.5 × 100 gives −50, so the battery
		// ends empty and the respawn charges it to 0.15.
		robot().chargeBatteries(-(int) Math.ceil(robot().getEnergyLevel() * robot().getMaxEnergy()));
		h.respawn();
		assertEquals(0.15, robot().getEnergyLevel(), 0.001);
	}

	@Test
	void exitShowsTheCreditsOnlyWithNoQuestOpen() throws Exception {
		GameHarness.Drawn credits = GameHarness.watch("credits");
		h.respawnAt(QuestTest.BY_NPC, FLOOR);
		QuestTest.dialog();
		h.frames(1);
		// x = 3840 is where the credits would be shown; with quest 1 still open nothing is drawn.
		h.respawnAt(3840, FLOOR);
		QuestTest.dialog();
		assertFalse(controller().getPlayer().getQuestList().isEmpty());
		assertEquals(0, credits.count, "the quest is open");

		// Closing the quest while at the exit brings up the credits within five frames.
		QuestTest.bringMeteorite();
		h.frames(5);
		assertTrue(credits.count > 0);
		// ESC held across one frame on the credits stops the loop, and resume restarts it for the
		// next tests.
		h.input.keyDown(Input.KEY_ESCAPE);
		h.frame();
		h.input.keyUp(Input.KEY_ESCAPE);
		assertFalse(h.isRunning(), "ESC on the credits ends the game");
		h.resume();
	}

	@Test
	void escapePausesAndResumes() throws Exception {
		GameHarness.Drawn paused = GameHarness.watch("game_paused");
		h.input.tap(Input.KEY_ESCAPE);
		h.frames(2);
		assertTrue(paused.count > 0);
		// The freshly spawned object keeps the same y for 10 paused frames and falls once ESC
		// resumes the game.
		ILevelObject falling = h.spawnNow(1000, 100);
		float y = falling.getWorldY();
		h.frames(10);
		assertEquals(y, falling.getWorldY(), "the world stands still");
		h.input.tap(Input.KEY_ESCAPE);
		h.frames(10);
		assertTrue(falling.getWorldY() > y);
	}

	@Test
	void walkthroughShowsWhileF2AndF3AreHeld() throws Exception {
		GameHarness.Drawn walkthrough = GameHarness.watch("walkthrough");
		h.input.keyDown(Input.KEY_F2);
		h.input.keyDown(Input.KEY_F3);
		h.frames(2);
		assertTrue(walkthrough.count > 0);
		h.input.keyUp(Input.KEY_F2);
		h.input.keyUp(Input.KEY_F3);
		h.frames(1);
		// Once both keys are released the counter stops growing, so the walkthrough is only shown
		// while they are held.
		int shown = walkthrough.count;
		h.frames(2);
		assertEquals(shown, walkthrough.count);
		// the walkthrough paused the game; ESC resumes it
		ILevelObject falling = h.spawnNow(1000, 100);
		float y = falling.getWorldY();
		h.frames(2);
		assertEquals(y, falling.getWorldY());
		h.input.tap(Input.KEY_ESCAPE);
		h.frames(2);
		assertTrue(falling.getWorldY() > y);
	}

	@Test
	void f1LeadsToTheMenuAndNewGameStartsAfresh() throws Exception {
		// The old controller is kept to show that the new game builds a new one.
		engine.elements.GameController old = controller();
		h.input.tap(Input.KEY_F1);
		h.frames(2);
		assertEquals(Game.MAIN_MENU_STATE, h.game.getCurrentStateID());
		GameHarness.newGame().settle();
		assertTrue(controller() != old);
		assertEquals(Game.GAMEPLAY_STATE, h.game.getCurrentStateID());

		// the previous game's player no longer listens: only the new inventory takes the item
		ILevelObject battery = controller().getActiveLevel().getObjects().stream()
				.filter(o -> o instanceof game.objects.BatteryItemObject && robot().isObjectInActionZone(o)).findFirst().get();
		h.pointAt(battery);
		h.input.click(Input.MOUSE_LEFT_BUTTON, 1);
		assertEquals(1, controller().getPlayer().getInventory().size());
		assertTrue(old.getPlayer().getInventory().isEmpty());
	}

	@Test
	void generatorScattersObjectsInTheArea() throws Exception {
		List<ILevelObject> before = new ArrayList<ILevelObject>(controller().getActiveLevel().getObjects());
		// Five 25-pixel crates must all fall inside the rectangle from (1000, 100) to (1200, 300).
		SimpleObjectGenerator.generate(5, ESimpleObject.WOOD_CRATE_25, new Vector2(1000, 100), new Vector2(1200, 300));
		List<ILevelObject> added = new ArrayList<ILevelObject>(controller().getActiveLevel().getObjects());
		added.removeAll(before);
		assertEquals(5, added.size());
		for (ILevelObject o : added) {
			assertTrue(o instanceof SimpleObject);
			assertEquals(25, o.getWidth(), 0.01);
			assertTrue(o.getWorldX() >= 1000 && o.getWorldX() <= 1200 && o.getWorldY() >= 100 && o.getWorldY() <= 300);
		}
	}
}
