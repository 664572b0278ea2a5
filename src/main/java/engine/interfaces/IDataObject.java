package engine.interfaces;

import engine.enums.EObjectType;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;

/**
 * Interface reprezentujici vsechny objekty v levelu danne zivotem, viz IPlayer, atd
 * 
 * @see IPlayer
 */
public interface IDataObject 
{    
    /**
     * Zadava typ objektu z EObjectType
     * @see EObjectType
     */
    public EObjectType getType();
    
    /**
     * Test zda je objekt animovany objekt nebo ne
     * @return true pokud je animovany, jinak false
     */
    public boolean isAnimated();
    
    /**
     * Animace pro objekt, pro opetovne nastaveni animace
     */
    public void setAnimation(Animation anim);
    
    /**
     * Obrazek pro objekt, pro opetovne nastaveni obrazku
     */
    public void setImage(Image img);
    
    /**
     * Bere obrazek objektu
     * @return Vraci objekt {@link org.newdawn.slick.Image}
     */
    public Image getImage();
    
    /**
     * Beru animaci objektu
     * @return Vraci objekt {@link org.newdawn.slick.Animation}
     */
    public Animation getAnimation();
}
