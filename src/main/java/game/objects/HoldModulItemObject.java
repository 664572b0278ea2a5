/*
 * Inventory item that raises the player's maximum number of held objects by one. The raise happens
 * either when the item is used or when it is combined with a robot-part level object. Combining it
 * with an inventory item always returns false.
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

public class HoldModulItemObject extends ItemObject {

	public HoldModulItemObject(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material, animation);
	}

	@Override
	public boolean use() {
		GameplayState.getGameController().getPlayer().getLevelObject().increaseMaxHoldObjects(1);
		return true;
	}

	@Override
	public boolean combine(ILevelObject levelObject) {
		// Any other level object leaves the limit unchanged and returns false.
		if (levelObject instanceof IRobotPart) {
			GameplayState.getGameController().getPlayer().getLevelObject().increaseMaxHoldObjects(1);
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
		return "Uchopovaci modul";
	}

	@Override
	public String getDescription() {
		return "Zvysi maximalni pocet uchopenych objektu o 1";
	}

}
