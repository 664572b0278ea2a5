/*
 * Holds an object type plus either a still image or an animation for a physics body. Renderers
 * such as DynamicObject ask isAnimated to pick one, so an animation takes precedence over any
 * image.
 */
package engine.objects;

import engine.enums.EObjectType;
import engine.interfaces.IDataObject;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;

/**
 * Data tela ve fyzikalnim svete: typ objektu a jeho obrazek nebo animace.
 */
public class DataObject implements IDataObject {

	private final EObjectType type;
	private Image image;
	private Animation animation;

	public DataObject(EObjectType type, Image image) {
		this.type = type;
		this.image = image;
	}

	public DataObject(EObjectType type, Animation animation) {
		this.type = type;
		this.animation = animation;
	}

	@Override
	public EObjectType getType() {
		return type;
	}

	@Override
	public boolean isAnimated() {
		// True whenever an animation is set, even if an image is also present; setImage never
		// clears the animation.
		return animation != null;
	}

	@Override
	public void setAnimation(Animation anim) {
		this.animation = anim;
	}

	@Override
	public void setImage(Image img) {
		this.image = img;
	}

	@Override
	public Image getImage() {
		return image;
	}

	@Override
	public Animation getAnimation() {
		return animation;
	}
}
