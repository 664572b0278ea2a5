package engine.enums;

/**
 * Trida reprezentujici typ objektu hrove obrazovky, 
 * pro ucely rozpoznavani kolizi ve fyzikalnim engine
 */
public enum EObjectType 
{
    /**
     * Hrac
     */
    PLAYER,
    
    /**
     * Objekt je predmet typu {@link engine.interfaces.IInventoryItem}
     */
    ITEM,
    
    /**
     * Neviditelny, staticky objekt na levelu
     */
    INVISIBLE_STATIC_OBJECT,
    
    /**
     * Viditelny staticky objekt na levelu
     */
    VISIBLE_STATIC_OBJECT,
    
    /**
     * Stela
     */
    BULLET,
	
    /**
     * Nepratelsky robot, ci non-player charakter
     */
    NPC,
    
    /**
     * Cast robota
     */
    ROBOT_PART,
    
     /**
     * Hlavni objekt robota
     */
    MAIN,
    
    /**
     * Retez mezi dvema objekty
     */
    CHAIN,
}
