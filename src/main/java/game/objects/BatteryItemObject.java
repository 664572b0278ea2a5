/*
 * Inventory item that charges the player's batteries by its capacity. It does so when used, with a
 * sound, or when combined with a robot part, without one.
 */
package game.objects;

import engine.elements.Material;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.interfaces.IRobotPart;
import engine.loaders.SoundLoader;
import engine.objects.ItemObject;

import game.states.GameplayState;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;

public class BatteryItemObject extends ItemObject {

	/**
	 * Zero until setCapacity is called, so an unset battery charges by nothing.
	 */
	private int capacity;

	public BatteryItemObject(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material, animation);
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	@Override
	public boolean use() {
		GameplayState.getGameController().getPlayer().getLevelObject().chargeBatteries(this.capacity);
		SoundLoader.getSound("energy_up").play(1f,1f);
		return true;
	}

	@Override
	public boolean combine(ILevelObject levelObject) {
		if (levelObject instanceof IRobotPart) {
			GameplayState.getGameController().getPlayer().getLevelObject().chargeBatteries(this.capacity);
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
		return "Energeticka baterie";
	}

	@Override
	public String getDescription() {
		// Integer division: a capacity of 25000 shows 2, and anything under 10000 shows 0.
		return "Zvysi uroven energie o " + capacity / 10000;
	}

}
