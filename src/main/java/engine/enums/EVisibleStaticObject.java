package engine.enums;

/**
 *
 * Enum reprezentujici neviditelne staticke objekty v levelu
 */
public enum EVisibleStaticObject {
    
    /**
     * NO_OBJECT is listed first and has ordinal 0.
     */
    NO_OBJECT,
    
    WALL_HOLDER
}
