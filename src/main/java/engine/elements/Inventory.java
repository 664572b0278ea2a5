package engine.elements;

import engine.common.Vector2;
import engine.enums.EFont;
import engine.interfaces.IInventory;
import engine.interfaces.IInventoryItem;
import engine.loaders.ImageLoader;

import game.states.GameplayState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.MouseListener;
import org.newdawn.slick.geom.Rectangle;

/**
 * Hracuv inventar.
 *
 */

public class Inventory implements IInventory, MouseListener {

    private List<IInventoryItem> items;
    private int capacity;
    private boolean isVisible = true;
    private Input input;
    /**
     * Three slots per row.
     */
    private final int ITEMS_IN_ROW = 3;
    private IInventoryItem selectedItem = null;
    
    private Vector2 position;

    public Inventory (int capacity, Vector2 position) {
        // Capacity is only an initial size hint; addItem never checks isFull, so the list can grow
        // past it.
        this.items = new ArrayList<>(capacity);
        this.capacity = capacity;
        this.position = position;
    }
    
    /**
     * Prida do inventare dany objekt (predmet).
     */

    @Override
    public void addItem(IInventoryItem object) {
        this.items.add(object);
        
        // The item is taken out of the level world once it is stored, and a pickup message is
        // posted.
        object.destroyInWorld();
        GameplayState.getGameController().getSystemMsgContainer().addMessage("Nalezen predmet: "+object.getName());
    }
    
    /**
     * Vraci predmet z dane pozice.
     * @param index Index v poli inventare. Index 0 znamena levy horni roh.
     */

    @Override
    public IInventoryItem getItem(int index) {
        return this.items.get(index);
    }
    
    /**
     * Odstrani z inventare predmet v dane pozici.
     * @param index Index v poli inventare. Index 0 znamena levy horni roh.
     * @return Reference na odstraneny predmet.
     */

    @Override
    public IInventoryItem removeItem(int index) {
        // Removal shifts later items down one slot, so their indices and screen positions change.
        return this.items.remove(index);
    }
    
    /**
     * Zjisti zda je inventar prazdny.
     * @return True je-li inventar prazdny, jinak false.
     */

    @Override
    public boolean isEmpty() {
        return this.items.isEmpty();
    }
    
    /**
     * Zjisti zda je inventar plny.
     * @return True je-li inventar plny, jinak false.
     */

    @Override
    public boolean isFull() {
        // Uses ==, so after setCapacity lowers capacity below size this never reports full.
        return (this.items.size() == this.capacity);
    }
    
    /**
     * Vraci aktualni pocet predmetu.
     */

    @Override
    public int size() {
        return this.items.size();
    }
    
    /**
     * Iterator po predmetech. 
     */

    @Override
    public Iterator getIterator() {
        return this.items.iterator();
    }
    
    /**
     * Vraci index v poli inventare, nad kterym naposledy najezdil kurzor.
     * @return Index v poli inventare, nad kterym byl kurzor
     */

    private int getMouseOverItemIndex () {

        // Only occupied slots are tested, so hovering over an empty slot gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (getItemRect(i).contains(input.getMouseX(), input.getMouseY())) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Vraci dany itemSlot (pole inventare) v obdelnikove forme.
     * @param index Index slotu (0 = levy horni roh).
     * @return itemSlot ve forme obdelniku.
     */

    private Rectangle getItemRect (int index) {
        // Row i and column j are 1-based. For example, index 4 gives i=2, j=2, at position +
        // (45,45); slots are 40 px with a 5 px gap.
        int i = index / ITEMS_IN_ROW + 1;
        int j = index - ((i - 1) * ITEMS_IN_ROW) + 1;
        return new Rectangle(position.x + (j-1) * 45, position.y + (i-1) * 45, 40, 40);
    }
    
    /**
     * Vykresleni inventare.
     * @param g Reference na grafickou konekst.
     */

    @Override
    public void render(Graphics g) {
        if (isVisible) {
                Iterator<IInventoryItem> it = this.getIterator();

                for (int i = 0; i < this.capacity; i++) {
                        // Items fill the slots in list order; slots past the item count are drawn
                        // empty, and items beyond capacity are not drawn.
                        if (it.hasNext()) {
                                if (getMouseOverItemIndex() == i) {
                                        g.drawImage(ImageLoader.getImage("over_item_slot"), getItemRect(i).getX(), getItemRect(i).getY());
                                } else {
                                        g.drawImage(ImageLoader.getImage("use_item_slot"), getItemRect(i).getX(), getItemRect(i).getY());
                                }

                                IInventoryItem ii = it.next();

                                Image im = ii.getPicture();
                                int w = im.getWidth();
                                int h = im.getHeight();

                                // The picture is centered in a 20x20 area offset 10 px into the 40
                                // px slot.
                                g.drawImage(im, getItemRect(i).getX() + 10 + (20-w)/2, getItemRect(i).getY() + 10 + (20-h)/2);
                        } else {
                                Image im = ImageLoader.getImage("empty_item_slot");
                                // This changes the alpha on the shared loaded image, and that
                                // change affects every use of it.
                                im.setAlpha(0.5f);
                                g.drawImage(im, getItemRect(i).getX(), getItemRect(i).getY());
                        }
                }

                // input must have been set through setInput before render, or this throws.
                if (getMouseOverItemIndex() != -1) {
                        g.setFont(GameplayState.getGameController().getFontContainer().getFont(EFont.FreeSans_10));
                        String name = this.items.get(getMouseOverItemIndex()).getName();
                        String desc = this.items.get(getMouseOverItemIndex()).getDescription();
                        g.setColor(new Color(0,0,0,192));
                        // The tooltip box width comes from the description's width only, so a
                        // longer name can overflow it.
                        int width = GameplayState.getGameController().getFontContainer().getFont(EFont.FreeSans_10).getWidth(desc);
                        g.fillRoundRect(input.getMouseX() + 20, input.getMouseY() + 5, width + 10, 40, 5);
                        g.setColor(new Color(255,255,255,192));
                        g.drawString(name, input.getMouseX() + 20 + 5, input.getMouseY() + 5 + 5);
                        g.setColor(new Color(255,255,255,128));
                        g.drawString(desc, input.getMouseX() + 20 + 5, input.getMouseY() + 20 + 5);
                }
        }
    }
    
    /**
     * Metoda pro aktualizaci stavu inventare. K nicemu se vse nepouziva.
     * @param delta Interval mezi posledni aktualizaci 
     */
    
    @Override
    public void update(int delta) {
        
    }
    
    /**
     * Zmeni velikost kapacity inventare.
     * @param capacity Nova kapacita.
     */

    @Override
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
    
    /**
     * Nastavi, zda bude inventar viditelny.
     * @param visible Viditelnost.
     */

    @Override
    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }
    
    /**
     * Kontrola, zda je inventar viditelny
     * @return True je-li viditelny, jinak false.
     */

    @Override
    public boolean isVisible() {
        return this.isVisible;
    }    

    @Override
    public void mouseWheelMoved (int change) {}
    
    @Override
    public void mouseClicked(int button, int x, int y, int clickCount) {}

    @Override
    public void mousePressed(int button, int x, int y) {}

    @Override
    public void mouseReleased(int button, int x, int y) {}
    
    @Override
    public void mouseMoved(int oldX, int oldY, int newX, int newY){
        if (isVisible) {
            int index = getMouseOverItemIndex();
            if (index >= 0) {
                // getMouseOverItemIndex only returns occupied indices, so this check always
                // passes.
                if (items.size() > index) {
                    // Moving between slots or onto empty space updates the selection, but moving
                    // while hidden leaves it as it is.
                    selectedItem = items.get(index);
                }
            } else {
                selectedItem = null;
            }
        }
    }
    
    @Override
    public void mouseDragged(int oldX, int oldY, int newX, int newY){
        
    }
    
    @Override
    public void setInput(Input input) {
        this.input = input;
        // Registers this inventory as a listener; calling this twice adds it twice.
        input.addMouseListener(this);
    }
        
    @Override
    public boolean isAcceptingInput() {
        return true;
    }
    
    @Override
    public void inputEnded(){}
    
    @Override
    public void inputStarted(){}
    
    /**
     * Vraci vybrany item (ten pro ktery byl posledne najiti kurzorem). Pri volani teto metody se selectedItem = null.
     * @return Vraci vybrany predmet. Pokud nebyl zadny vybran pak null.
     */
    
    @Override
    public IInventoryItem getSelectedItem() {
        IInventoryItem tmp = selectedItem;
        // The selection is consumed on read, so a second call returns null until the mouse moves
        // over an item again.
        selectedItem = null;
        return tmp;
    }
    
    /**
     * Odstrani dany predmet.
     * @param item Reference na predmet, ktery bude odstranen.
     * @return True pokud se podarilo predmet odstranit, jinak false
     */

    @Override
    public boolean removeItem(IInventoryItem item) {
        // Removes the first item equal to the given one; if none matches, this returns false.
        return items.remove(item);
    }
    
} // end of class
