package engine.interfaces;

import org.newdawn.slick.Graphics;

/**
 *
 * Interface reprezentujici informacni okno o postave postavy
 */
public interface ICharacterInformation
{
    /**
     * Implementations draw only while this flag is true.
     */
    public void setVisible(boolean opt);
    
    public boolean isVisible();
    
    public void render(Graphics g);
}
