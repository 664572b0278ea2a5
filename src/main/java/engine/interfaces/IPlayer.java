package engine.interfaces;

import engine.elements.QuestList;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

/**
 *
 * Rozhrani slouzici pro komunikaci se zivymi objekty.
 */
public interface IPlayer 
{

    /**
     * Vykresleni grafiky hrace.
     * @see org.newdawn.slick.Graphics
     * @param g viz Slick 2D.
     */
    public void render(Graphics g);

    /**
     * Aktualizace postavy.
     * @param delta positivni cislo urcujici casovy interval.
     */
    public void update(int delta);

    /**
     * Ziskani instance hrace - robota.
     * @see IRobot
     * @return Instance typu IRobot.
     */
    public IRobot getLevelObject();

    /**
     * Set pro inputy hrace
     * @param in referenci na aktualni vstup.
     */
    public void setInput(Input in);

    /**
     * Inicializace postavy hrace.
     */
    public void init();

    /**
     * Ziskani inventare s predmety.
     * @see engine.interfaces.IInventory
     * @return instance IInvestory
     */
    public IInventory getInventory();

    /**
     * grafika pro jednoduchy HUD.
     * @return instance IHUD.
     * @see engine.interfaces.IHUD
     */
    public IHUD getHUD();

    /**
     * Informace o popularite hrace.
     * @return double
     */
    public double getPopularity();
    
    /**
     * Zvyseni popularity hrace.
     * @param amount zesileni popularity
     */
    public void increasePopularity(int amount);
    /**
     * Ziska instanci s informacemi o charakteru
     * @return Vraci objekt implementujici ICharacterInformation rozhrani
     */
    public ICharacterInformation getCharacterInformation();
    
    /**
     * Vraci seznam questu, hracovych ukolu ktere plni
     * @return seznam ukolu hrace
     */
    public QuestList getQuestList();
}
