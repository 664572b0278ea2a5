/*
 * Static quest giver. Each update checks whether the player's centre lies in a tall area around
 * the NPC, then hands out its quest or checks whether the quest is done. Dialog lines come from
 * text files picked by quest id and suffix, and are queued while the player is frozen. update
 * unfreezes the player once the dialog container empties. questGave and questComplete only ever go
 * from false to true, while saidNotComplete resets whenever the player is outside the area.
 */
package game.objects;

import engine.common.TextFileReader;
import engine.elements.Material;
import engine.elements.Quest;
import engine.enums.EObjectType;
import engine.interfaces.IInventoryItem;
import engine.objects.VisibleStaticObject;

import game.states.GameplayState;

import java.util.Iterator;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;
import org.newdawn.slick.geom.Rectangle;

public class NPC extends VisibleStaticObject {

	private String name;
	/**
	 * Reaches 100 pixels past each side and 500 above and below. For example, at (300, 400) with
	 * size 40 by 60, it spans x 200 to 440 and y -100 to 960.
	 */
	private Rectangle actionArea;
	private boolean questGave = false;
	private boolean questComplete = false;
	private boolean isTalking = false;
	private boolean saidNotComplete = false;

	public NPC(float x, float y, Shape shape, Animation animation, String name) {
		super(x, y, shape, EObjectType.NPC, animation, Material.HUMAN);
		this.name = name;
		this.actionArea = new Rectangle(x - 100, y - 500, getWidth() + 200, getHeight() + 1000);
	}

	@Override
	public void update(int delta) {
		super.update(delta);
		// Checked after the parent update, so the body still updates before any player exists.
		if (GameplayState.getGameController().getPlayer() == null)
			return;

		if (actionArea.contains(GameplayState.getGameController().getPlayer().getLevelObject().getCenter().x,
				GameplayState.getGameController().getPlayer().getLevelObject().getCenter().y)) {
			if (!this.questComplete) {
				if (!this.questGave) {
					this.questGave = true;
					giveQuest();
				} else {
					// Once the quest is given, every frame inside the area checks completion again
					// until it succeeds.
					takeQuestResult();
				}
			}
		} else {
			saidNotComplete = false;
		}

		// Runs in the same call as giveQuest, so if no lines were queued the player is unfrozen in
		// the update that froze them.
		if (this.isTalking && GameplayState.getGameController().getDialogContainer().isEmpty()) {
			GameplayState.getGameController().getPlayer().getLevelObject().unfreeze();
			this.isTalking = false;
		}

	}

	private void giveQuest() {
		GameplayState.getGameController().getPlayer().getLevelObject().freeze();
		this.isTalking = true;
		Quest quest = GameplayState.getGameController().getQuestContainer().getQuest(this);
		// Suffix _a is read when giving, _c on completion and _n while the quest is not yet
		// complete.
		TextFileReader reader = new TextFileReader("data/quests/quest" + quest.getId() + "_a");
		Iterator<String> it = reader.getIterator();
		while (it.hasNext()) {
			GameplayState.getGameController().getDialogContainer().addMessage(it.next());
		}
		GameplayState.getGameController().getPlayer().getQuestList().addQuest(quest);
		this.questGave = true;
	}

	private void takeQuestResult() {
		Quest quest = GameplayState.getGameController().getQuestContainer().getQuest(this);
		// Relies on the player's quest list still holding this quest, which giveQuest added.
		if (GameplayState.getGameController().getPlayer().getQuestList().getQuest(quest.getId()).isCompletable()) {
			GameplayState.getGameController().getPlayer().getQuestList().getQuest(quest.getId()).notifyComplete();
			this.questComplete = true;
			this.isTalking = true;
			GameplayState.getGameController().getPlayer().getLevelObject().freeze();
			saidNotComplete = true;
			TextFileReader reader = new TextFileReader("data/quests/quest" + quest.getId() + "_c");
			Iterator<String> itt = reader.getIterator();
			while (itt.hasNext()) {
				GameplayState.getGameController().getDialogContainer().addMessage(itt.next());
			}
			GameplayState.getGameController().getPlayer().increasePopularity(4);
			GameplayState.getGameController().getPlayer().getQuestList().deleteQuest(quest.getId());
			// Removes only the first inventory item whose hashCode equals the quest's stored item
			// hash; with no match, -1 leaves the inventory untouched.
			int delId = -1;
			for (int i = 0; i < GameplayState.getGameController().getPlayer().getInventory().size(); i++) {
				IInventoryItem ii = GameplayState.getGameController().getPlayer().getInventory().getItem(i);
				if (quest.getQuestItemHashCode() == ii.hashCode()) {
					delId = i;
					break;
				}
			}
			if (delId != -1) {
				GameplayState.getGameController().getPlayer().getInventory().removeItem(delId);
			}
		} else {
			// The not-complete lines are queued once per visit, since leaving the area clears the
			// flag.
			if (!saidNotComplete) {
				saidNotComplete = true;
				TextFileReader reader = new TextFileReader("data/quests/quest" + quest.getId() + "_n");
				Iterator<String> itt = reader.getIterator();
				while (itt.hasNext()) {
					GameplayState.getGameController().getDialogContainer().addMessage(itt.next());
				}
			}
		}
	}

}
