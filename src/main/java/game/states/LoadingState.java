/*
 * Collects the files of data/images, data/sounds and data/music in init, then loads one per update
 * call. Each file is registered with the loader that matches its parent directory, under its name
 * up to the last dot. render draws a progress bar for the count loaded so far. Once the list is
 * used up, the next update creates, initialises and enters the main menu state.
 */
package game.states;

import engine.loaders.ImageLoader;
import engine.loaders.MusicLoader;
import engine.loaders.SoundLoader;

import game.Game;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

/**
 * Nahraje vsechny obrazky, zvuky a hudbu z adresare data (jmeno zdroje je jmeno souboru bez
 * pripony), po jednom souboru za snimek s ukazatelem prubehu, pak zaregistruje hlavni menu a
 * vstoupi do nej.
 */
public class LoadingState extends BasicGameState {

	private final int stateID;
	private final List<File> files = new ArrayList<File>();
	private int loaded = 0;

	public LoadingState(int stateID) {
		this.stateID = stateID;
	}

	@Override
	public int getID() {
		return stateID;
	}

	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		for (String dir : new String[] { "data/images", "data/sounds", "data/music" }) {
			File[] list = new File(dir).listFiles();
			// listFiles returns null when the path is not a readable directory; that aborts
			// startup.
			if (list == null) {
				throw new SlickException("Adresar " + dir + " chybi.");
			}
			// listFiles promises no order, so sorting fixes the load order within each directory.
			Arrays.sort(list);
			files.addAll(Arrays.asList(list));
		}
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics graphics) throws SlickException {
		graphics.setColor(Color.white);
		graphics.drawString("Nahravani... " + loaded + "/" + files.size(), 330, 270);
		graphics.drawRect(250, 300, 300, 20);
		// The bar width follows progress: after 5 of 20 files it is 300 * 5 / 20 = 75 pixels.
		graphics.fillRect(250, 300, 300f * loaded / files.size(), 20);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		if (loaded < files.size()) {
			File file = files.get(loaded++);
			String path = file.getPath();
			// Only the last extension is cut off, so "a.b.png" is registered as "a.b"; a name
			// without a dot makes lastIndexOf return -1 and substring throw.
			String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
			String dir = file.getParentFile().getName();
			if (dir.equals("images")) {
				ImageLoader.add(name, new Image(path));
			} else if (dir.equals("sounds")) {
				SoundLoader.add(name, new Sound(path));
			} else {
				// Any directory other than images and sounds, which here means music, is loaded as
				// Music.
				MusicLoader.add(name, new Music(path));
			}
			return;
		}
		// Slick inicializuje jen stavy registrovane pred spustenim kontejneru, proto init zde.
		MainMenuState menu = new MainMenuState(Game.MAIN_MENU_STATE);
		sbg.addState(menu);
		menu.init(gc, sbg);
		sbg.enterState(Game.MAIN_MENU_STATE);
	}
}
