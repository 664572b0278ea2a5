/*
 * Tests the character-information toggle and the NPC's quest on a fresh game driven through
 * GameHarness. Each test respawns the robot beside or away from the NPC, taps keys, steps frames
 * and then drains the dialog queue to see what was said. assertSaid compares what is queued with
 * the lines of quest files under data/quests, while bringMeteorite hands the level's meteorite to
 * the player to finish the quest.
 */
package game;

import static game.GameHarness.controller;
import static game.GameHarness.robot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.enums.EItemObject;
import engine.interfaces.IInventoryItem;
import game.objects.Meteorite;
import game.objects.factories.ItemObjectFactory;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/** Jobs 11 and 12: character information and the NPC's quest. */
class QuestTest {

	/** Robot positions whose centre lies inside and outside the NPC's action area. */
	static final float BY_NPC = 3700, AWAY = 3300, FLOOR = 700;

	private GameHarness h;

	@BeforeEach
	void newGame() throws Exception {
		// Draining the opening dialog after settling means every test sees only the messages its
		// own actions cause.
		h = GameHarness.newGame().settle();
		dialog();
	}

	static List<String> dialog() {
		List<String> messages = new ArrayList<String>();
		// The loop ends only when getMessage returns null, so each call must take a message off
		// the queue; afterwards the container is empty.
		for (String m; (m = controller().getDialogContainer().getMessage()) != null;) {
			messages.add(m);
		}
		return messages;
	}

	static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Paths.get("data/quests/" + file));
	}

	/** The dialog holds the files' lines in turn; the first may already be on screen. */
	static void assertSaid(String... files) throws Exception {
		List<String> expected = new ArrayList<String>();
		for (String file : files) {
			expected.addAll(lines(file));
		}
		List<String> queued = dialog();
		// One line fewer is allowed because the first expected line may already be on screen and
		// so is no longer queued.
		assertTrue(queued.size() >= expected.size() - 1, String.join(", ", files));
		// Compares the tail of the expected lines: with 5 expected and 4 queued, subList(1, 5)
		// must equal the queue.
		assertEquals(expected.subList(expected.size() - queued.size(), expected.size()), queued);
	}

	static void bringMeteorite() {
		// findFirst().get() throws if the level holds no Meteorite, and the cast needs the
		// meteorite to be an inventory item.
		controller().getPlayer().getInventory().addItem((IInventoryItem) controller().getActiveLevel().getObjects().stream()
				.filter(o -> o instanceof Meteorite).findFirst().get());
	}

	@Test
	void characterInformationToggles() throws Exception {
		assertFalse(controller().getPlayer().getCharacterInformation().isVisible());
		h.input.tap(Input.KEY_C);
		assertTrue(controller().getPlayer().getCharacterInformation().isVisible());
		// Walking up to the NPC starts its dialog, which is drained so the second C press is
		// tested with the dialog gone.
		h.respawnAt(BY_NPC, FLOOR);
		dialog();
		h.frames(2);
		h.input.tap(Input.KEY_C);
		assertFalse(controller().getPlayer().getCharacterInformation().isVisible());
	}

	@Test
	void npcGivesTheQuestAndTakesTheMeteorite() throws Exception {
		h.respawnAt(BY_NPC, FLOOR);
		// The NPC's talk freezes the robot and hands out quest 1 at once.
		assertTrue(robot().isFreeze());
		assertNotNull(controller().getPlayer().getQuestList().getQuest(1));
		// Up to 40 ENTER taps, two frames apart, bound the loop so a stuck dialog fails the
		// assertion instead of hanging.
		for (int i = 0; i < 40 && !controller().getDialogContainer().isEmpty(); i++) {
			h.input.tap(Input.KEY_ENTER);
			h.frames(2);
		}
		assertTrue(controller().getDialogContainer().isEmpty(), "ENTER moves the dialog on");
		// The freeze lifts one frame after the dialog empties.
		h.frames(1);
		assertFalse(robot().isFreeze());

		bringMeteorite();
		assertEquals(List.of("Isaac: Aaaano, to bude asi to co hledam."), dialog());
		// One frame later the quest is closed, popularity is 0.04 and the meteorite has left the
		// inventory.
		h.frames(1);
		assertTrue(controller().getPlayer().getQuestList().isEmpty());
		assertEquals(0.04, controller().getPlayer().getPopularity(), 1e-9);
		assertTrue(controller().getPlayer().getInventory().isEmpty());
		assertSaid("quest1_c");
	}

	@Test
	void questIsGivenOnceAndNotDoneIsSaidOnceAVisit() throws Exception {
		h.respawnAt(BY_NPC, FLOOR);
		assertSaid("quest1_a", "quest1_n");
		// Staying beside the NPC for 50 frames neither freezes the robot again nor repeats
		// anything.
		h.frames(50);
		assertFalse(robot().isFreeze());
		assertEquals(List.of(), dialog(), "still there: nothing more");

		// Leaving and coming back counts as a new visit, so the not-done lines come once more.
		h.respawnAt(AWAY, FLOOR).respawnAt(BY_NPC, FLOOR);
		assertSaid("quest1_n");
		h.frames(50);
		assertEquals(List.of(), dialog());

		// An item other than the meteorite does not close the quest, and no second quest is handed
		// out.
		controller().getPlayer().getInventory().addItem((IInventoryItem) ItemObjectFactory.get(BY_NPC, 500, EItemObject.SMALL_BATTERY));
		h.respawnAt(AWAY, FLOOR).respawnAt(BY_NPC, FLOOR);
		assertSaid("quest1_n");
		assertNotNull(controller().getPlayer().getQuestList().getQuest(1));
		assertEquals(1, controller().getPlayer().getQuestList().count());
		assertNull(controller().getPlayer().getQuestList().getQuest(2));
	}
}
