/*
 * Base for pickable items: a dynamic physics body tagged ITEM, with either a still image or an
 * animation as its user data, plus an in-inventory flag. Subclasses supply use, combine, name and
 * description. This class supplies mass, an inventory icon fitted into 20 pixels, and removal from
 * the active level.
 */
package engine.objects;

import engine.elements.Material;
import engine.enums.EObjectType;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.loaders.SoundLoader;

import game.states.GameplayState;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;

public abstract class ItemObject extends DynamicObject implements IInventoryItem {

	/**
	 * Starts false and changes only through setIsInInventory.
	 */
	protected boolean isInInventory = false;

	public ItemObject(float x, float y, Shape shape, Material material, Image image) {
		super(x, y, shape, material);
		// The ITEM tag and picture ride on the body's user data, which getPicture reads back.
		this.body.setUserData(new DataObject(EObjectType.ITEM, image));
	}

	public ItemObject(float x, float y, Shape shape, Material material, Animation animation) {
		super(x, y, shape, material);
		this.body.setUserData(new DataObject(EObjectType.ITEM, animation));
	}

	@Override
	public double getMass() {
		return this.body.getJBoxBody().getMass();
	}

	@Override
	public abstract boolean use();

	@Override
	public abstract boolean combine(ILevelObject levelObject);

	@Override
	public abstract boolean combine(IInventoryItem inventoryItem);

	/**
	 * Shrinks the picture so neither side exceeds 20 pixels, keeping the aspect ratio by taking
	 * the smaller factor. Example: 40 by 10 gives scaleX 0.5 and scaleY 1, so scale 0.5 and a 20
	 * by 5 copy. With no image, the animation's first frame is measured.
	 */
	@Override
	public Image getPicture() {
		if (this.body.getUserData().getImage() != null) {
			float scaleX = 1f;
			float scaleY = 1f;
			if (this.body.getUserData().getImage().getHeight() > 20) {
				scaleY = 20f / this.body.getUserData().getImage().getHeight();
			}
			if (this.body.getUserData().getImage().getWidth() > 20) {
				scaleX = 20f / this.body.getUserData().getImage().getWidth();
			}
			float scale = Math.min(scaleX, scaleY);
			return this.body.getUserData().getImage().getScaledCopy(scale);
		} else {
			float scaleX = 1f;
			float scaleY = 1f;
			if (this.body.getUserData().getAnimation().getImage(0).getHeight() > 20) {
				scaleY = 20f / this.body.getUserData().getAnimation().getImage(0).getHeight();
			}
			if (this.body.getUserData().getAnimation().getImage(0).getWidth() > 20) {
				scaleX = 20f / this.body.getUserData().getAnimation().getImage(0).getWidth();
			}
			float scale = Math.min(scaleX, scaleY);
			// At factor 1 the animation's first frame itself is returned, not a copy, while the
			// image branch always copies.
			if (scale != 1f) {
				return this.body.getUserData().getAnimation().getImage(0).getScaledCopy(scale);
			} else {
				return this.body.getUserData().getAnimation().getImage(0);
			}
		}
	}

	@Override
	public boolean isInInventory() {
		return this.isInInventory;
	}

	@Override
	public void setIsInInventory(boolean bool) {
		this.isInInventory = bool;

	}

	@Override
	public abstract String getName();

	/**
	 * Takes the item out of the active level's object list, plays the click sound at pitch 1 and
	 * volume 0.7, and switches its physics body off.
	 */
	@Override
	public void destroyInWorld() {
		GameplayState.getGameController().getActiveLevel().getObjects().remove(this);
		SoundLoader.getSound("click1").play(1f, 0.7f);
		this.body.setActive(false);
	}

	@Override
	public abstract String getDescription();

}
