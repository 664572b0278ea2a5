/*
 * Inventory item that charges the player's jetpack module by an amount fixed at creation; it
 * combines with nothing.
 */
package game.objects;

import engine.elements.Material;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.objects.ItemObject;

import game.states.GameplayState;

import java.util.Random;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;

public class JetpackBatteryItemObject extends ItemObject {

	private int value;

	public JetpackBatteryItemObject(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material, animation);
		Random r = new Random();
		// nextInt(10) yields 0 to 9, so the charge is 20 to 29. For example, 24 also shows in the
		// name as A24.
		this.value = r.nextInt(10) + 20;
	}

	@Override
	public boolean use() {
		GameplayState.getGameController().getPlayer().getLevelObject().chargeJetpackModul(value);
		return true;
	}

	@Override
	public boolean combine(ILevelObject levelObject) {
		return false;
	}

	@Override
	public boolean combine(IInventoryItem inventoryItem) {
		return false;
	}

	@Override
	public String getName() {
		return "Baterie A" + value;
	}

	@Override
	public String getDescription() {
		return "Dobije energii v anti-gravitacnim modulu.";
	}

}
