/*
 * Holds the player's accepted quests keyed by id. Adding a quest announces it with a message and a
 * sound, and the exit zone uses isEmpty to decide whether the level can end.
 */
package engine.elements;

import engine.loaders.SoundLoader;

import game.states.GameplayState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class QuestList {

	private Map<Integer, Quest> questList;
	
	public QuestList() {
		this.questList = new HashMap<Integer, Quest>();
	}
	
	public void addQuest(Quest quest) {
		// A quest whose id is already present replaces the earlier one, and the message and sound
		// still play.
		questList.put(quest.getId(), quest);
		
		GameplayState.getGameController().getSystemMsgContainer().addMessage("Ukol pridan: " + quest.getName());
		
		SoundLoader.getSound("new_quest").play(1, 0.7f);
	}
	
	public Quest getQuest(int id) {
		return questList.get(id);
	}
	
	public Quest deleteQuest(int id) {
		return questList.remove(id);
	}
	
	public boolean isEmpty() {
		return questList.isEmpty();
	}
	
	public int count() {
		return this.questList.size();
	}
	
	public Iterator<Map.Entry<Integer, Quest>> getList() {
		return questList.entrySet().iterator();
	}
	
}
