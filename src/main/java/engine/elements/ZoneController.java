/*
 * Loads a level's trigger zones from a text file. On each update it runs the logic of every zone
 * that contains the player's center and still asks for it. A checkpoint fires once and becomes the
 * respawn point returned by getCheckpoint, while the entrance is the respawn point from the moment
 * it is added. The exit ends the game when the player's quest list is empty and otherwise stays
 * armed. The zone classes are inner classes so that their logic can set the controller's
 * checkpoint field.
 */
package engine.elements;

import engine.common.TextFileReader;
import engine.common.Vector2;
import engine.interfaces.IZoneController;
import engine.loaders.SoundLoader;

import game.states.GameplayState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.newdawn.slick.geom.Rectangle;

public class ZoneController implements IZoneController {
	
	private List<Zone> zones = new ArrayList<Zone>();
	private Checkpoint checkpoint;
	
	@Override
	public void update(int delta) {
		// With no player there is nothing to test against, so no zone runs.
		if (GameplayState.getGameController().getPlayer() == null) {
			return;
		}
		
		Vector2 center = GameplayState.getGameController().getPlayer().getLevelObject().getCenter();
		for (int i = 0; i < zones.size(); i++) {
			// Every matching zone runs in the same update, in the order the zones were added.
			if (zones.get(i).bounds.contains(center.x, center.y) && zones.get(i).needLogic()) {
				zones.get(i).doLogic();
			}
		}
	}
	
	@Override
	public Vector2 getCheckpoint() {
		// Throws NullPointerException if no entrance has been added and no checkpoint entered yet.
		return checkpoint.initCoords;
	}
	
	@Override
	public Vector2 getEntrance() {
		for (int i = 0; i < zones.size(); i++) {
			if (zones.get(i) instanceof Entrance) {
				// Returns the first entrance added, or null if there is none; getExit works the
				// same way for exits.
				return zones.get(i).initCoords;
			}
		}
		return null;
	}
	
	@Override
	public Vector2 getExit() {
		for (int i = 0; i < zones.size(); i++) {
			if (zones.get(i) instanceof Exit) {
				return zones.get(i).initCoords;
			}
		}
		return null;
	}
	
	public abstract class Zone {
		protected Rectangle bounds;
		protected Vector2 initCoords;
		
		public Zone(Rectangle bounds, Vector2 initCoords) {
			this.bounds = bounds;
			this.initCoords = initCoords;
		}
		
		public abstract boolean needLogic();
		public abstract void doLogic();
		
	}
	
	public class Checkpoint extends Zone {
		
		/**
		 * Cleared after the first entry, so a checkpoint announces itself and becomes the respawn
		 * point only once.
		 */
		protected boolean needLogic = true;

		public Checkpoint(Rectangle bounds, Vector2 initCoords) {
			super(bounds, initCoords);
		}

		@Override
		public void doLogic() {
			// This sets the enclosing controller's field, so the last checkpoint entered wins.
			checkpoint = this;
			needLogic = false;
			
			SoundLoader.getSound("checkpoint").play(1, 0.7f);
			GameplayState.getGameController().getSystemMsgContainer().addMessage("Dosahli jste zachytneho bodu.");
			
		}

		@Override
		public boolean needLogic() {
			return needLogic;
		}
		
	}
	
	public class Entrance extends Checkpoint {

		public Entrance(Rectangle bounds, Vector2 initCoords) {
			super(bounds, initCoords);
		}
		
		@Override
		public void doLogic() {
			super.doLogic();
		}

	}
	
	public class Exit extends Checkpoint {

		public Exit(Rectangle bounds, Vector2 initCoords) {
			super(bounds, initCoords);
		}
		
		@Override
		public void doLogic() {
			// Exit skips Checkpoint's logic, so it never becomes the respawn point; while quests
			// are still listed it keeps needLogic true and is checked again next update.
			if (GameplayState.getGameController().getPlayer().getQuestList().isEmpty()) {
				GameplayState.notifyGameComplete();
			} else {
				needLogic = true;
			}
		}

	}

	@Override
	public void addCheckpoint(Rectangle bounds, Vector2 initPos) {
		// A checkpoint becomes the respawn point only once it is entered.
		zones.add(new Checkpoint(bounds, initPos));
	}

	@Override
	public void addEntrance(Rectangle bounds, Vector2 initPos) {
		// Setting the respawn point here lets P respawn before any checkpoint is entered, and a
		// later entrance replaces it.
		checkpoint = new Entrance(bounds, initPos);
		zones.add(checkpoint);
	}

	@Override
	public void addExit(Rectangle bounds, Vector2 initPos) {
		zones.add(new Exit(bounds, initPos));
	}

	@Override
	public void init(String level) {
		 
		// Each row reads type,x,y,width,height. For example, CHP,100,200,50,80 makes a 50 by 80
		// checkpoint whose respawn point is its top-left corner (100, 200).
		TextFileReader reader = new TextFileReader("data/inits/levels/" + level + "_zones");
		Iterator<String> it = reader.getIterator();
		while (it.hasNext()) {
			String row =  it.next();
			String[] params = row.split(",");
			Rectangle r = new Rectangle(Float.valueOf(params[1]), Float.valueOf(params[2]), Float.valueOf(params[3]), Float.valueOf(params[4]));
			Vector2 pos = new Vector2(Float.valueOf(params[1]), Float.valueOf(params[2]));
			
			// Unknown types are skipped; a row with fewer than five fields or a non-numeric value
			// throws before this check.
			if (params[0].equals("ENT")) {
				addEntrance(r, pos);
			} else if (params[0].equals("CHP")) {
				addCheckpoint(r, pos);
			} else if (params[0].equals("EXI")) {
				addExit(r, pos);
			}
			
		}
		
	}

}
