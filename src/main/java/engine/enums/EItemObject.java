package engine.enums;

/**
 * Trida enum, urcuje jake jsou dostupne moduly v {@link game.objects.factories.ItemObjectFactory}
 */
public enum EItemObject 
{
    /**
     * Maly baterie
     */
    SMALL_BATTERY,
    /**
     * Stredni baterie
     */
    MEDIUM_BATTERY,
    /**
     * Velka baterie
     */
    LARGE_BATTERY,
    /**
     * Maly spojovaci modul
     */
    ATTACH_MODUL,
    /**
     * Maly uchopovaci modul
     */
    HOLD_MODUL,
    /**
     * Silovy modul
     */
    POWER_MODUL,
    /**
     * AG modul
     */
    ANTIGRAVITY_MODUL,
    /**
     * Bateria pro ucely dobijeni AG modulu
     */
    ANTI_GRAVITY_BATTERY,
}
