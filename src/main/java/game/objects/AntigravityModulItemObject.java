/*
 * Inventory item whose use turns on the player's jetpack and plays a shock sound; it combines with
 * nothing. Destroying it in the world runs the base removal, then a second shock sound, then
 * queues six story lines in the dialog container.
 */
package game.objects;

import engine.elements.Material;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.loaders.SoundLoader;
import engine.objects.ItemObject;

import game.states.GameplayState;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;

public class AntigravityModulItemObject extends ItemObject {

	public AntigravityModulItemObject(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material, animation);
	}

	@Override
	public boolean use() {
		// Returns true on every call and sets the jetpack flag again each time.
		GameplayState.getGameController().getPlayer().getLevelObject().setJetpackReady(true);
		SoundLoader.getSound("eshock").play(1.1f, 0.7f);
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
		return "Antigravitacni modul.";
	}

	@Override
	public String getDescription() {
		return "Nainstaluje antigravitacni modul.";
	}
	
	@Override
	public void destroyInWorld() {
		// The base call comes first, so the click sound precedes the shock sound at pitch 0.8, and
		// the dialog follows.
		super.destroyInWorld();
		SoundLoader.getSound("eshock").play(0.8f,0.7f);
		// The lines are queued in this order, so they must stay in sequence.
		GameplayState.getGameController().getDialogContainer().addMessage("?: Aaaa .. tady je muj antigravitacni modul.. ");
		GameplayState.getGameController().getDialogContainer().addMessage("?: ... je ale uplne vybity ...");
		GameplayState.getGameController().getDialogContainer().addMessage("?: ... pockat?! .. po zapojeni modulu se mi premostily obdovy..");
		GameplayState.getGameController().getDialogContainer().addMessage("?: .. a zpristupnila se mi cast pameti, kde je i me oznaceni..");
		GameplayState.getGameController().getDialogContainer().addMessage("?: Moje tovarni oznaceni je X2C3.. a rikali mi...");
		GameplayState.getGameController().getDialogContainer().addMessage("?: Isaac!");
	}

}
