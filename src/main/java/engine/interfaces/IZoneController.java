package engine.interfaces;

import engine.common.Vector2;

import org.newdawn.slick.geom.Rectangle;

/**
 *
 * Interface controleru ktery ridi ruzne zony, ktere hraji dulezitou roli pri postupu levelem k cili...
 * Zony reaguji na vstup postavy.
 */
public interface IZoneController 
{
    /**
     * Nahraje zony pro dany level.
     * @param name Urcuje jmeno levelu pro lodovani zon.	
     */
    public void init(String name);
    
    /**
     * Update zon podle stavu hrace.
     * @param delta
     */
    public void update(int delta);
    
    /**
     * Vraci polohu checkpointu.
     */
    public Vector2 getCheckpoint();
    
    /**
     * Vraci polohu vstupu.
     */
    public Vector2 getEntrance();
    
    /**
     * Vraci polohu vychodu.
     */
    public Vector2 getExit();
    
    /**
     * Vlozi zonu checkpointu do seznamu zon pro controler.
     * @param rect oblast zony
     */
    public void addCheckpoint(Rectangle rect, Vector2 location);
    
    /**
     * Vlozi zonu vstupu do seznamu zon pro controler.
     * @param rect oblast zony
     */
    public void addEntrance(Rectangle rect, Vector2 location);
    
    /**
     * Vlozi zonu vychodu do seznamu zon pro controler.
     * @param rect oblast zony
     */
    public void addExit(Rectangle rect, Vector2 location);
}
