/*
 * Builds a level object at pixel position x, y for a given enum value: WALL_HOLDER yields an
 * iron-material static object drawn with the "wall_holder" image, and every other value gives
 * null.
 */
package game.objects.factories;

import engine.elements.Material;
import engine.enums.EObjectType;
import engine.enums.EVisibleStaticObject;
import engine.interfaces.ILevelObject;
import engine.loaders.ImageLoader;
import engine.objects.VisibleStaticObject;

import org.newdawn.fizzy.Rectangle;
import org.newdawn.slick.SlickException;

public class VisibleStaticObjectFactory {

    public static ILevelObject getVisibleStaticObject(float x, float y, EVisibleStaticObject vso) throws SlickException {
        switch (vso) {
            case WALL_HOLDER:
                // The 40x40 pixel rectangle uses its two-argument constructor, so it gets density
                // 25, restitution 0.9 and friction 0.1.
                return new VisibleStaticObject(x, y, new Rectangle(40, 40), EObjectType.VISIBLE_STATIC_OBJECT,
                        ImageLoader.getImage("wall_holder"), Material.IRON);
            default:
                // Callers must check for null before placing the result in a level.
                return null;
        }
    }
}
