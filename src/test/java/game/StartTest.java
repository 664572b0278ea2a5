/*
 * Tests starting the game, quitting from the main menu and building a new game, all on the shared
 * GameHarness. The start test scans the main sources for loader calls with literal names and
 * checks each resource loads, then checks names the code builds at run time. The new-game test
 * counts level objects by type against the line prefixes of the junkyard init file, then checks
 * the NPC's quest, the robot's parts and the first dialog line.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.interfaces.ILevelObject;
import engine.loaders.ImageLoader;
import engine.loaders.MusicLoader;
import engine.loaders.SoundLoader;
import engine.objects.InvisibleStaticObject;
import engine.objects.SimpleObject;
import engine.objects.VisibleStaticObject;
import game.objects.NPC;
import game.states.GameplayState;
import game.states.MainMenuState;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/** Jobs 1 to 3: start, quit, new game. */
class StartTest {

	@Test
	void startLoadsEveryResourceTheCodeNamesAndShowsTheMenu() throws Exception {
		// get() starts the game once and runs it until the main menu is the current state
		assertTrue(GameHarness.get().game.getState(Game.MAIN_MENU_STATE) instanceof MainMenuState);
		// Group 1 is the loader call and group 2 its literal argument; names built at run time
		// never match, so they are checked one by one below.
		Pattern call = Pattern.compile("(ImageLoader.getImage|SoundLoader.getSound|MusicLoader.getMusic)\\(\"([^\"]+)\"\\)");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			// The cast turns the stream into an Iterable for the for-each loop, and
			// try-with-resources closes the directory walk.
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				Matcher m = call.matcher(Files.readString(file));
				while (m.find()) {
					// The loader is chosen by the prefix of group 1: Image, then Sound, otherwise
					// Music.
					Object resource = m.group(1).startsWith("Image") ? ImageLoader.getImage(m.group(2))
							: m.group(1).startsWith("Sound") ? SoundLoader.getSound(m.group(2)) : MusicLoader.getMusic(m.group(2));
					assertNotNull(resource, m.group(2));
				}
			}
		}
		for (String composed : new String[] { "junkyard_z1", "junkyard_z2", "junkyard_z3", "junkyard_z4", "junkyard_main",
				"junkyard_main_f1", "wood_crate_60_1", "wood_crate_60_2", "wood_crate_60_3" }) {
			assertNotNull(ImageLoader.getImage(composed), composed);
		}
	}

	@Test
	void quitClosesTheGame() throws Exception {
		GameHarness h = GameHarness.get();
		h.game.enterState(Game.MAIN_MENU_STATE);
		h.frames(1);
		// A full press, frame and release at this menu position must stop the game loop.
		h.input.moveMouse(400, 370);
		h.input.mouseDown(Input.MOUSE_LEFT_BUTTON);
		h.frame();
		h.input.mouseUp(Input.MOUSE_LEFT_BUTTON, 1);
		assertFalse(h.isRunning());
		// resume restarts the harness so later tests can keep using the same game.
		h.resume();
	}

	@Test
	void newGameBuildsTheJunkyard() throws Exception {
		GameHarness.newGame();
		List<ILevelObject> objects = GameplayState.getGameController().getActiveLevel().getObjects();
		List<String> lines = Files.readAllLines(Paths.get("data/inits/levels/junkyard"));
		// Each SI line yields exactly one invisible static object.
		assertEquals(lines.stream().filter(l -> l.startsWith("SI")).count(),
				objects.stream().filter(o -> o instanceof InvisibleStaticObject).count());
		// The visible static objects number one more than the SV lines.
		assertEquals(lines.stream().filter(l -> l.startsWith("SV")).count() + 1,
				objects.stream().filter(o -> o instanceof VisibleStaticObject).count());
		NPC npc = (NPC) objects.stream().filter(o -> o instanceof NPC).findFirst().get();
		assertEquals("První setkání", GameplayState.getGameController().getQuestContainer().getQuest(npc).getName());
		// level simple objects, three ramps and the chain's 25 links
		assertEquals(lines.stream().filter(l -> l.startsWith("SO")).count() + 3 + 25,
				objects.stream().filter(o -> o instanceof SimpleObject).count());
		// The robot has 14 parts, all placed in the level, with its body within 5 pixels of x =
		// 350.
		assertEquals(14, GameHarness.robot().getRobotParts().size());
		assertTrue(objects.containsAll(GameHarness.robot().getRobotParts().values()));
		assertEquals(350, GameHarness.robot().getRobotParts().get("body").getWorldX(), 5);
		// the first line "?: @#! " is already on screen
		assertEquals("?: Kde .. kde to jsem ?", GameplayState.getGameController().getDialogContainer().getMessage());
	}
}
