package engine.interfaces;

import org.newdawn.slick.Graphics;

/**
 * Interface pro HUD, heads-up display
 */
public interface IHUD 
{
    /**
     * Vykresluje HUD na obrazovku.
     */
    public void render(Graphics g);
    
    /**
     * Test viz pokud je HUD
     * @return true pokud je HUD vidi, nebo jinak false
     */
    public boolean isVisible();
    
    /**
     * Setter visibility HUD.
     * @param opt Predava true pokud chces videt HUD na obrazovce, jinak false
     */
    public void setVisible(boolean opt);
}
