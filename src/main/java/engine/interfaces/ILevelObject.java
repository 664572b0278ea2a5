package engine.interfaces;

import org.newdawn.fizzy.Body;
import org.newdawn.slick.Graphics;

/**
 *
 * Rozhrani definujici robota nebo obekty ktere jsou vykresleny na mape.
 */
public interface ILevelObject
{
    /**
     * Metoda aktualizace aktualniho objektu.
     * @param time cas
     */
    public void update(int time);

    /**
     * Metoda vykresleni zakladnich informaci o objektu.
     * @param g aktualni grafika z knihovny slick2d.
     */
    public void render(Graphics g);

    /**
     * Zjisti, zda je objekt zivy..
     * @return true, pri zivem stavu.
     */
    public boolean isAlive();

    /**
     * Informuje o smrti.
     */
    public void notifyDeath();

    /**
     * Ziskani tela.
     * @return fyzikalni telo.
     */
    public Body getBody();

    /**
     * Ziskani teziste objektu v levelu na ose x.
     * @return X souradnice teziste.
     */
    public float getWorldX();

    /**
     * Ziskani teziste v levelu na ose y.
     * @return Y souradnice teziste.
     */
    public float getWorldY();

    /**
     * Ziskani sirky.
     * @return sirka.
     */
    public float getWidth();

    /**
     * Ziskani vysky.
     * @return vyska.
     */
    public float getHeight();

    /**
     * ziskani teziste na ose x.
     * @return souradnice na ose x teziste objektu.
     */
    public float getLocalCenterX();

    /**
     * Ziskani teziste na ose y.
     * @return souradnice na ose y teziste objektu.
     */
    public float getLocalCenterY();
}
