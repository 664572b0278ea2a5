/*
 * Describes one quest by id, name and the hash code of the item that finishes it. isCompletable
 * searches the player's inventory for that item, and notifyComplete marks the quest done and posts
 * its name as a system message.
 */
package engine.elements;

import game.states.GameplayState;

import java.util.Iterator;

public class Quest {
	private int id;
	private String name;
	private int questItemHashCode;
	private boolean complete = false;
	
	public Quest(String name, int id, int questItemHashCode) {
		this.name = name;
		this.questItemHashCode = questItemHashCode;
		this.id = id;
	}
	
	public String getName() {
		return this.name;
	}
	
	public int getQuestItemHashCode() {
		return questItemHashCode;
	}
	
	public void notifyComplete() {
		complete = true;
		
		GameplayState.getGameController().getSystemMsgContainer().addMessage("Ukol splnen: " + name);
	}
	
	public boolean isCompletable() {
		Iterator it = GameplayState.getGameController().getPlayer().getInventory().getIterator();
		while (it.hasNext()) {
			// Matching uses hashCode alone, so any item whose hashCode equals the stored value
			// counts.
			if (it.next().hashCode() == questItemHashCode) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public int getId() {
		return id;
	}
	
}
