/*
 * Loads FreeSans from data/fonts at sizes 10, 12, 15 and 18 once, in the constructor, and returns
 * them by EFont value. Each font gets its ASCII glyphs and a ColorEffect before loadGlyphs is
 * called.
 */
package engine.elements;

import engine.enums.EFont;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.effects.ColorEffect;

public class FontContainer {

    private UnicodeFont FREE_SANS_10;
    private UnicodeFont FREE_SANS_12;
    private UnicodeFont FREE_SANS_15;
    private UnicodeFont FREE_SANS_18;

    public FontContainer () {

        // Any loading failure becomes an unchecked RuntimeException, so the constructor fails
        // rather than leaving a font null.
        try {
            FREE_SANS_10 = new UnicodeFont("data/fonts/FreeSans.ttf", 10, false, false);
            FREE_SANS_10.addAsciiGlyphs();
            // Slick needs at least one effect before glyphs can be loaded; the default ColorEffect
            // draws them in white.
            FREE_SANS_10.getEffects().add(new ColorEffect());
            FREE_SANS_10.loadGlyphs();
            FREE_SANS_12 = new UnicodeFont("data/fonts/FreeSans.ttf", 12, false, false);
            FREE_SANS_12.addAsciiGlyphs();
            FREE_SANS_12.getEffects().add(new ColorEffect());
            FREE_SANS_12.loadGlyphs();
            FREE_SANS_15 = new UnicodeFont("data/fonts/FreeSans.ttf", 15, false, false);
            FREE_SANS_15.addAsciiGlyphs();
            FREE_SANS_15.getEffects().add(new ColorEffect());
            FREE_SANS_15.loadGlyphs();
            FREE_SANS_18 = new UnicodeFont("data/fonts/FreeSans.ttf", 18, false, false);
            FREE_SANS_18.addAsciiGlyphs();
            FREE_SANS_18.getEffects().add(new ColorEffect());
            FREE_SANS_18.loadGlyphs();
        } catch (SlickException ex) {
            throw new RuntimeException("Font FreeSans se nepodarilo inicializovat.", ex);
        }
    }

    public UnicodeFont getFont (EFont font) {
        switch (font) {
            case FreeSans_10 :
                return FREE_SANS_10;
            case FreeSans_12 :
                return FREE_SANS_12;
            case FreeSans_15 :
                return FREE_SANS_15;
            case FreeSans_18 :
                return FREE_SANS_18;
        }
        // Returns null for any EFont constant not handled above.
        return null;
    }
}
