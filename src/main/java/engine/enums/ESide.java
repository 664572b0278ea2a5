package engine.enums;

/**
 * Trida reprezentujici rozdeleni na leve a prave
 */
public enum ESide 
{
    /**
     * Prava strana
     */
    RIGHT, 
    
    /**
     * Leva strana
     */
    LEFT
}
