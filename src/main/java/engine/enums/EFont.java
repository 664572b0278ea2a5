package engine.enums;

/**
 *
 * Trida reprezentujici enum nactenych ser fontu v {@link engine.elements.FontContainer}
 */
public enum EFont {
    /**
     * Velikost fontu 12px
     */
    FreeSans_12,
    /**
     * Velikost fontu 10px
     */
    FreeSans_10,
    /**
     * Velikost fontu 18px
     */
    FreeSans_18,
    /**
     * Velikost fontu 15px
     */
    FreeSans_15,
}
