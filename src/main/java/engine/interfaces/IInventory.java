package engine.interfaces;

import java.util.Iterator;

import org.newdawn.slick.Graphics;

/**
 * Interface reprezentujici inventar zeskupujici veskere vyzvednute predmety hracem
 */
public interface IInventory 
{
    /**
     * Pridava {@link engine.interfaces.IInventoryItem} do invertare
     * @param item Predmet ktery chces pridat do inventare
     */
    public void addItem(IInventoryItem item);
    
    /**
     * Bere predmet se zadanym indexem
     * @param index Index predmetu inventare zacina od 0
     * @return Vraci referenci na IInventoryItem
     */
    public IInventoryItem getItem(int index);
    
    /**
     * Vyjima predmet se zadanym indexem
     * @param index Index vyjmuteho predmetu
     * @return Vraci vyjmuty predmet
     */
    public IInventoryItem removeItem(int index);
    
    /**
     * Vyjima zadany predmet {@link engine.interfaces.IInventoryItem}
     * @param item Polozka, ktera se ma z inventare odstranit.
     * @return Pokud se povede uspesne odstranit polozka pak vrati true, jinak false
     */
    public boolean removeItem(IInventoryItem item);
    
    /**
     * Test viz je inventar prazdny nebo ne
     * @return Pokud je inventar prazdry pak vraci true, jinak false.
     */
    public boolean isEmpty();
    
    /**
     * Test viz je inventar plny nebo ne
     * @return Pokud je inventar plny pak vraci true, jinak false.
     */
    public boolean isFull();
    
    /**
     * Zjistuje velikost inventare = pocet predmetu v inventari.
     * @return Vrati pocet predmetu v inventari.
     */
    public int size();
    
    /**
     * The iterator is a raw type, so callers have to cast each element themselves.
     */
    public Iterator getIterator();
    
    /**
     * Setter kapacita tj. maximalni pocet predmetu v inventari.
     * @param capacity Maximalni pocet predmetu v inventari.
     */
    public void setCapacity(int capacity);
    
    /**
     * Vykresluje kontejner s predmety inventare.
     * @param g Graphic objekt pro vykreslovani.
     */
    public void render(Graphics g);
    
    /**
     * Update inventar
     */
    public void update(int delta);
    
    /**
     * Setter visibility inventare.
     * @param opt Pokud je true, pak inventar a vsechny predmety v nem jsou viditelny na obrazovce. 
     */
    public void setVisible(boolean opt);
    
    /**
     * Test viz je inventar viditelny na obrazovce nebo ne.
     * @return Pokud je true pak je viditelny na obrazovce jinak false.
     */
    public boolean isVisible();
    
    /**
     * Bere aktualne vybrany predmet {@link engine.interfaces.IInventoryItem} v inventari
     * @return Vraci aktualne vybrany predmet.
     */
    public IInventoryItem getSelectedItem();
}
