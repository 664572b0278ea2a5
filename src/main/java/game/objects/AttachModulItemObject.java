/*
 * Inventory item that raises the player's maximum number of attached objects by one. The raise
 * happens either when the item is used or when it is combined with a level object that is a robot
 * part. Combining it with another inventory item always returns false.
 */
package game.objects;

import engine.elements.Material;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.interfaces.IRobotPart;
import engine.objects.ItemObject;

import game.states.GameplayState;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;

public class AttachModulItemObject extends ItemObject {

	public AttachModulItemObject(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material, animation);
	}

	@Override
	public boolean use() {
		GameplayState.getGameController().getPlayer().getLevelObject().increaseMaxAttachObjects(1);
		return true;
	}

	@Override
	public boolean combine(ILevelObject levelObject) {
		// Any other level object leaves the limit unchanged and returns false.
		if (levelObject instanceof IRobotPart) {
			GameplayState.getGameController().getPlayer().getLevelObject().increaseMaxAttachObjects(1);
			return true;
		}
		return false;
	}

	@Override
	public boolean combine(IInventoryItem inventoryItem) {
		return false;
	}

	@Override
	public String getName() {
		return "Spojovaci modul";
	}

	@Override
	public String getDescription() {
		return "Zvysi maximalni pocet spojenych objektu o 1";
	}

}
