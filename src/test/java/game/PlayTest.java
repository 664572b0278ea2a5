/*
 * JUnit tests that play a fresh game through the shared GameHarness, pressing keys and mouse
 * buttons through its TestInput, advancing frames and then checking the player's robot and level.
 * Each test starts from newGame, lets the robot land and then respawns it at the entrance. Helpers
 * drop crates or items beside the arm anchor, hold a key for a number of frames, or double-click
 * the first inventory slot and report whether the inventory shrank. The checks cover driving and
 * energy, the power limit, brakes, jumping, arm motors, holding, throwing, attaching, inventory
 * items, modules and the jetpack.
 */
package game;

import static game.GameHarness.controller;
import static game.GameHarness.robot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.common.MarkedObject;
import engine.enums.EItemObject;
import engine.enums.ESimpleObject;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.interfaces.IRobot;
import game.objects.Meteorite;
import game.objects.factories.ItemObjectFactory;
import game.objects.factories.SimpleObjectFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/** Jobs 4 to 10: driving, crane, holding, throwing, attaching, inventory and jetpack. */
class PlayTest {

	private GameHarness h;
	private IRobot robot;

	@BeforeEach
	void newGame() throws Exception {
		// The robot must land during the 200 settle frames before P sends it to the entrance for
		// another 100 frames.
		h = GameHarness.newGame().settle().respawn();
		robot = robot();
	}

	private float x() {
		return robot.getRobotParts().get("body").getWorldX();
	}

	private float y() {
		return robot.getRobotParts().get("body").getWorldY();
	}

	private ILevelObject crate(float dx) throws Exception {
		// The crate starts at world y 820 and dx pixels beside the arm anchor; spawn then runs 80
		// frames so it falls and lands.
		return h.spawn(SimpleObjectFactory.getSimpleObject(h.anchorX() + dx, 820, ESimpleObject.WOOD_CRATE_25));
	}

	private ILevelObject item(float dx, EItemObject kind) throws Exception {
		return h.spawn(ItemObjectFactory.get(h.anchorX() + dx, 820, kind));
	}

	/**
	 * A key set with keyDown stays down through every frame run before keyUp, so the game sees it
	 * held.
	 */
	private void drive(int key, int frames) throws Exception {
		h.input.keyDown(key);
		h.frames(frames);
		h.input.keyUp(key);
	}

	@Test
	void driveMovesTheRobotAndDrainsEnergy() throws Exception {
		robot.chargeBatteries(150000);
		double energy = robot.getEnergyLevel();
		float start = x();
		drive(Input.KEY_D, 120);
		assertTrue(x() > start + 60, "D drives right");
		assertTrue(robot.getEnergyLevel() < energy, "driving drains energy");
		float right = x();
		// The body must first go more than 60 pixels right in 120 frames; A then has 240 frames to
		// get more than 60 pixels left of that point.
		drive(Input.KEY_A, 240);
		assertTrue(x() < right - 60, "A drives left");
	}

	@Test
	void powerLimitCapsTheDriveUntilAModuleRaisesIt() throws Exception {
		robot.chargeBatteries(500000);
		h.input.keyDown(Input.KEY_D);
		h.frames(60);
		// With ample charge, the drive power settles at the 20000 limit within 1000; after the
		// power module it should be near 31000, the value getMaxPower reports in the modules test.
		assertEquals(20000, robot.getActualPower(), 1000);
		h.input.keyUp(Input.KEY_D);
		pickedUp(EItemObject.POWER_MODUL);
		assertTrue(useFirstSlot());
		h.respawn();
		h.input.keyDown(Input.KEY_D);
		h.frames(60);
		assertEquals(31000, robot.getActualPower(), 1500);
		h.input.keyUp(Input.KEY_D);
	}

	@Test
	void brakesStopTheRobot() throws Exception {
		robot.chargeBatteries(150000);
		drive(Input.KEY_D, 100);
		h.input.tap(Input.KEY_S);
		h.frames(60);
		assertEquals(0, robot.getRobotParts().get("body").getBody().getJBoxBody().getLinearVelocity().x, 0.2);
	}

	@Test
	void jumpOnlyFromRestingWheels() throws Exception {
		float ground = y();
		h.input.tap(Input.KEY_W);
		// Screen y grows downward, so five frames after W the body must be more than 10 pixels
		// higher.
		h.frames(5);
		assertTrue(y() < ground - 10, "W lifts the robot");
		float rising = robot.getRobotParts().get("midWheel").getBody().getYVelocity();
		h.input.tap(Input.KEY_W);
		h.frames(1);
		// A second tap in mid-air may not add upward speed: the wheel's vertical velocity may fall
		// at most 1 below its rising value.
		assertTrue(robot.getRobotParts().get("midWheel").getBody().getYVelocity() > rising - 1, "no second jump in the air");
	}

	@Test
	void zeroEnergyStopsTheArmMotorsAndTheDrive() throws Exception {
		h.input.tap(Input.KEY_Q);
		h.input.tap(Input.KEY_E);
		// Q and E switch both arm motors on and 2 selects a figure, so the arm drains energy along
		// with the wheels.
		h.input.tap(Input.KEY_2);
		// the 5000 the robot starts with run out while the arm turns and the wheels drive
		drive(Input.KEY_D, 400);
		assertEquals(0, robot.getEnergyLevel());
		assertFalse(robot.isArmMotorAEnable());
		assertFalse(robot.isArmMotorBEnable());
		float coasting = robot.getRobotParts().get("midWheel").getBody().getAngularVelocity();
		drive(Input.KEY_D, 100);
		// With no energy the mid wheel may not spin up: its angular velocity may rise at most 0.05
		// above the coasting value.
		assertTrue(robot.getRobotParts().get("midWheel").getBody().getAngularVelocity() <= coasting + 0.05, "no drive");
	}

	@Test
	void craneMotorsAndFiguresMoveTheArm() throws Exception {
		robot.chargeBatteries(150000);
		h.input.tap(Input.KEY_Q);
		h.input.tap(Input.KEY_E);
		assertTrue(robot.isArmMotorAEnable() && robot.isArmMotorBEnable());
		h.input.tap(Input.KEY_2);
		h.frames(120);
		assertEquals(2, robot.getFigure());
		float raised = robot.getArmAnchor().y;
		h.input.tap(Input.KEY_1);
		h.frames(120);
		// assertNotEquals with delta 20 requires figure 1 to move the anchor more than 20 pixels
		// from its figure-2 height.
		assertNotEquals(raised, robot.getArmAnchor().y, 20);
		h.input.tap(Input.KEY_Q);
		assertFalse(robot.isArmMotorAEnable());
	}

	@Test
	void rightClickHoldsAndLetsGo() throws Exception {
		ILevelObject crate = crate(40);
		h.pointAt(crate);
		// Pointing alone marks the crate; MarkedObject must hold that very instance.
		assertTrue(MarkedObject.getLevelObject() == crate);
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		assertTrue(robot.isObjectAlreadyHold(crate));
		h.frames(2);
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		assertFalse(robot.isObjectAlreadyHold(crate));

		// The crate is held again, the mouse then moves to an empty spot, which unmarks it, and a
		// right click with nothing marked releases every hold.
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		h.input.moveMouse(400, 50);
		assertFalse(MarkedObject.isMarked());
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		assertEquals(0, robot.getHoldObjectsCount());
	}

	@Test
	void holdingIsLimitedToReachAndCount() throws Exception {
		ILevelObject first = crate(40);
		ILevelObject second = crate(-40);
		h.pointAt(first);
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		h.pointAt(second);
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		assertTrue(robot.isObjectAlreadyHold(second));
		// The hold count stays at one: holding the second crate drops the first.
		assertFalse(robot.isObjectAlreadyHold(first), "the second hold replaces the first");
		assertEquals(1, robot.getHoldObjectsCount());

		// A crate 400 pixels from the anchor lies beyond the holding reach.
		ILevelObject far = crate(400);
		h.pointAt(far);
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		assertFalse(robot.isObjectAlreadyHold(far), "out of reach");
	}

	@Test
	void wheelChangesTheHeldDistance() throws Exception {
		ILevelObject crate = crate(60);
		h.pointAt(crate);
		h.input.click(Input.MOUSE_RIGHT_BUTTON, 1);
		float length = lengthOfHold();
		h.input.wheel(-120);
		// A wheel change of -120 lengthens the newest distance joint by 0.12 meters, 0.001 per
		// wheel unit; the hold is taken to be the last joint in the level's list.
		assertEquals(length + 0.12f, lengthOfHold(), 0.001);
	}

	private float lengthOfHold() {
		return ((org.jbox2d.dynamics.joints.DistanceJoint) controller().getActiveLevel().getJoints()
				.get(controller().getActiveLevel().getJoints().size() - 1)).m_length;
	}

	@Test
	void throwPushesTheObjectOncePerCoolDown() throws Exception {
		ILevelObject first = crate(40);
		ILevelObject second = crate(-40);
		throwUp(first);
		assertTrue(first.getBody().getYVelocity() < -5, "thrown up");
		assertFalse(MarkedObject.isMarked());
		throwUp(second);
		// The second throw comes during the cool-down, so its crate must not get an upward
		// velocity below -1; after 40 frames the same throw succeeds.
		assertTrue(second.getBody().getYVelocity() > -1, "cool-down");
		h.frames(40);
		throwUp(second);
		assertTrue(second.getBody().getYVelocity() < -5, "thrown after the cool-down");
	}

	/** Drags from the object up and away from the robot, a short way: a gentle throw. */
	private void throwUp(ILevelObject object) {
		h.pointAt(object);
		h.input.mouseDown(Input.MOUSE_LEFT_BUTTON);
		// The 20-pixel step points away from the anchor on whichever side the object lies; click
		// count 0 keeps the release from reporting a click.
		h.input.moveMouse(h.input.getMouseX() + (object.getLocalCenterX() > h.anchorX() ? 20 : -20), h.input.getMouseY() - 20);
		h.input.mouseUp(Input.MOUSE_LEFT_BUTTON, 0);
	}

	@Test
	void middleDragAttachesAndDetaches() throws Exception {
		ILevelObject a = crate(40);
		ILevelObject b = crate(-40);
		ILevelObject c = crate(0);
		h.pointAt(a);
		h.input.mouseDown(Input.MOUSE_MIDDLE_BUTTON);
		h.pointAt(b);
		h.input.mouseUp(Input.MOUSE_MIDDLE_BUTTON, 0);
		// A middle drag from one crate to another makes one attachment.
		assertEquals(1, robot.getAttachObjectsCount());

		h.pointAt(c);
		h.input.mouseDown(Input.MOUSE_MIDDLE_BUTTON);
		h.pointAt(a);
		h.input.mouseUp(Input.MOUSE_MIDDLE_BUTTON, 0);
		// A second attachment is refused at the limit of one, and the dialog shows the refusal.
		assertEquals(1, robot.getAttachObjectsCount());
		assertTrue(QuestTest.dialog().contains("Bohuzel vic objektu spojit nedokazu.."));

		h.pointAt(b);
		h.input.mouseDown(Input.MOUSE_MIDDLE_BUTTON);
		// Pressing and releasing on an attached crate without moving detaches it.
		h.input.mouseUp(Input.MOUSE_MIDDLE_BUTTON, 0);
		assertEquals(0, robot.getAttachObjectsCount());
	}

	@Test
	void itemGoesIntoTheInventoryAndIsUsed() throws Exception {
		IInventoryItem battery = (IInventoryItem) item(40, EItemObject.LARGE_BATTERY);
		h.pointAt((ILevelObject) battery);
		// A left click on an item picks it up: it leaves the level and enters the inventory.
		h.input.click(Input.MOUSE_LEFT_BUTTON, 1);
		assertEquals(1, controller().getPlayer().getInventory().size());
		assertFalse(controller().getActiveLevel().getObjects().contains(battery));
		assertEquals("Nalezen predmet: Energeticka baterie", controller().getSystemMsgContainer().getMessage());

		h.input.tap(Input.KEY_I);
		assertFalse(controller().getPlayer().getInventory().isVisible());
		h.input.tap(Input.KEY_I);
		h.frames(2);

		double energy = robot.getEnergyLevel();
		// A double click at this screen position, on the battery's slot, must add more than 0.5
		// energy and empty the inventory.
		h.input.moveMouse(40, 120);
		h.input.doubleClick(Input.MOUSE_LEFT_BUTTON);
		assertTrue(robot.getEnergyLevel() > energy + 0.5);
		assertTrue(controller().getPlayer().getInventory().isEmpty());
	}

	private IInventoryItem pickedUp(EItemObject kind) throws Exception {
		IInventoryItem item = (IInventoryItem) ItemObjectFactory.get(h.anchorX(), 820, kind);
		controller().getPlayer().getInventory().addItem(item);
		return item;
	}

	private boolean useFirstSlot() {
		int before = controller().getPlayer().getInventory().size();
		// Success is judged only by the inventory shrinking after a double click at (30, 110).
		h.input.moveMouse(30, 110);
		h.input.doubleClick(Input.MOUSE_LEFT_BUTTON);
		return controller().getPlayer().getInventory().size() < before;
	}

	@Test
	void modulesRaiseTheirLimitsAndLeaveWhenUsed() throws Exception {
		pickedUp(EItemObject.HOLD_MODUL);
		pickedUp(EItemObject.ATTACH_MODUL);
		pickedUp(EItemObject.POWER_MODUL);
		pickedUp(EItemObject.ANTI_GRAVITY_BATTERY);
		// The assertions rely on each used item leaving the first slot to the next item in the
		// order they were added.
		assertTrue(useFirstSlot());
		assertEquals(2, robot.getMaxHoldObjects());
		assertTrue(useFirstSlot());
		assertEquals(2, robot.getMaxAttachObjects());
		assertTrue(useFirstSlot());
		assertEquals(31000, robot.getMaxPower());
		assertTrue(useFirstSlot(), "a jetpack battery used before the module is spent");
		// The anti-gravity battery is spent even without the jetpack module, leaving the jetpack
		// charge at 0.
		assertEquals(0, robot.getJetpackEnergyLevel());

		controller().getPlayer().getInventory().addItem((IInventoryItem) controller().getActiveLevel().getObjects().stream()
				.filter(o -> o instanceof Meteorite).findFirst().get());
		assertFalse(useFirstSlot(), "the meteorite has no use and stays");
	}

	@Test
	void jetpackLiftsWhileSpaceIsHeld() throws Exception {
		robot.chargeBatteries(150000);
		pickedUp(EItemObject.ANTIGRAVITY_MODUL);
		pickedUp(EItemObject.ANTI_GRAVITY_BATTERY);
		// The antigravity module must be used first to make the jetpack ready; the battery then
		// charges it to at least 0.2.
		assertTrue(useFirstSlot());
		assertTrue(robot.isJetpackReady());
		assertTrue(useFirstSlot());
		double charge = robot.getJetpackEnergyLevel();
		assertTrue(charge >= 0.2);
		float ground = y();
		h.input.keyDown(Input.KEY_SPACE);
		h.frames(100);
		assertTrue(y() < ground - 40, "lifted");
		assertTrue(robot.getJetpackEnergyLevel() < charge);
		h.input.keyUp(Input.KEY_SPACE);
		// Releasing SPACE turns the jetpack off at once, and 60 frames later its charge has not
		// changed.
		assertFalse(robot.isJetpackOn());
		double left = robot.getJetpackEnergyLevel();
		h.frames(60);
		assertEquals(left, robot.getJetpackEnergyLevel());
	}
}
