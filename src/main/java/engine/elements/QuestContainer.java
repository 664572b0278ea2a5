/*
 * Maps each NPC to the quest it gives, one per NPC: a later createQuest replaces the earlier
 * quest, and getQuest returns null for an NPC without one.
 */
package engine.elements;

import game.objects.NPC;

import java.util.HashMap;
import java.util.Map;

public class QuestContainer {
	
	private Map<NPC, Quest> quests;
	
	public QuestContainer() {
		quests = new HashMap<NPC, Quest>();
	}
	
	public void createQuest(Quest q, NPC npc) {
		quests.put(npc, q);
	}
	
	public Quest getQuest(NPC npc) {
		return quests.get(npc);
	}
	
}
