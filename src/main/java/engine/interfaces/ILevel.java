package engine.interfaces;

import engine.level.Camera;

import java.util.List;

import org.jbox2d.dynamics.joints.Joint;
import org.newdawn.fizzy.World;
import org.newdawn.slick.Graphics;

/**
 *
 * Rozhrani definujici hrovou uroven
 */
public interface ILevel
{

    /**
     * Update levelu.
     * @param time cas od posledni aktualizace.
     */
    public void update(int time);

    /**
     * Vykresleni herni urovne.
     * @param g aktualni grafiky kontext slick2d.
     */
    public void render(Graphics g);

    /**
     * Vlozeni reference objektu na hraceho robota.
     * @param player hraci robot.
     */
    public void addPlayer(IPlayer player);

    /**
     * Vlozeni levelobjektu do levelu.
     * @see ILevelObject
     * @param levelObject objekt ze seznamu levelObjektu.
     */
    public void addObject(ILevelObject levelObject);

    /**
     * Vlozeni kloubu do levelu.
     * @see Joint
     * @param joint zretez, spojovaci prvek.
     */
    public void addJoints(Joint joint);

    /**
     * Inicializacni metoda levelu.
     */
    public void init();

    /**
     * Knihovna pro fyziku.
     * @return reprezentace fyzikalniho sveta.
     */
    public World getWorld();

    /**
     * Vycisteni herni urovne.
     */
    public void clearLevel();
    
    /**
     * Odstraneni hrace ze levelu.
     */
    public void removePlayer();

    /**
     * Ziskani seznamu levelObjektu.
     * @see ILevelObject
     * @return vraci seznam levelObjektu.
     */
    public List<ILevelObject> getObjects();

    /**
     * Ziska seznam spojovacich prvku.
     * @see Joint
     * @return vraci seznam zretezi.
     */
    public List<Joint> getJoints();
    
    /**
     * Ziskani aktualnejsi kamery.
     * @return Kamera.
     */
    public Camera getCamera();
    
    /**
     * Ziskani Controleru zon, zony jsou body, ktere mohou reagovat na kolizi
     * s inymi ohranicujicimi objekty a resit neco co se venci klicove infrmaci, pruchod levelem,
     * uklady, atd..
     * @return Vraci ZoneController objekt
     */
    public IZoneController getZoneController();
}
