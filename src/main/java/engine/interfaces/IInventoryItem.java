package engine.interfaces;

import org.newdawn.slick.Image;

/**
 * Interface reprezentujici jednotlive predmety v inventari.
 */
public interface IInventoryItem 
{
    /**
     * Bere hmotnost predmetu.
     * @return Hmotnost predmetu.
     */
    public double getMass();
    
    /**
     * Bere jmeno predmetu.
     * @return Vraci jmeno predmetu.
     */
    public String getName();
    
    /**
     * Propojuje akci, kterou predmet provede, napr. odemknuti brany, aktivovani odpalovace nebo i samotny effekt predmetu, napr.: navraceni energie.
     * @return Vraci true nebo false pokud predmet byl pouzit nebo ne.
     */
    public boolean use();
    
    /**
     * Propojuje akci, kterou predmet provede, s levelobjektem.
     * @return Pokud se povede provest akci pak true, jinak false
     */
    public boolean combine(ILevelObject levelObject);
    
    /**
     * Propojuje akci pro dva predmety.
     * @return Pokud se povede akci provest, pak true, jinak false
     */
    public boolean combine(IInventoryItem item);
    
    /**
     * Vraci obrazek predmetu.
     */
    public Image getPicture();
    
    /**
     * Test viz je predmet v inventari nebo ne.
     * @return V pripade, ze je v inventari, pak vraci true jinak false 
     */
    public boolean isInInventory();
    
    /**
     * Setter je v inventari
     * @param is true pokud je predmet v inventari, jinak false.
     */
    public void setIsInInventory(boolean is);
        
    /**
     * Odstranuje zcela predmet ze hry
     */
    public void destroyInWorld();
    
    
    /**
     * Returns a text description of the item.
     */
    public String getDescription();
}
