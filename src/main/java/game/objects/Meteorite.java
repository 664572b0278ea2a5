/*
 * Item that does nothing when used and combines only with an NPC, where it prints a console line
 * and returns true. Destroying it in the world adds one dialog line after the base removal.
 */
package game.objects;

import engine.elements.Material;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.objects.ItemObject;

import game.states.GameplayState;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;

public class Meteorite extends ItemObject{

	public Meteorite(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material, animation);
	}

	@Override
	public boolean use() {
		return false;
	}

	@Override
	public boolean combine(ILevelObject levelObject) {
		// Any non-NPC level object, like every inventory item, returns false.
		if (levelObject instanceof NPC){
			System.out.println("kombinov\u00e1n\u00ed s NPC");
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
		return "Meteorit";
	}

	@Override
	public String getDescription() {
		return "Hornina, ktera spadla z nebes.";
	}
	
	@Override
	public void destroyInWorld() {
		super.destroyInWorld();
		GameplayState.getGameController().getDialogContainer().addMessage("Isaac: Aaaano, to bude asi to co hledam.");
	}

}
