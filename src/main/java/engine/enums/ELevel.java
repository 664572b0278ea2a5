/*
 * Names the game's levels, and each constant overrides toString to give a lowercase,
 * underscore-separated text such as "cave_of_death" for CAVE_OF_DEATH, while name() still returns
 * the upper-case constant name.
 */
package engine.enums;

/**
 *
 * Trida reprezentujici definici levelu pro dane mapy.
 */
public enum ELevel 
{
    /**
     * Levele pro junk yard cast hry
     */
    JUNKYARD 
    {
        // Only toString is overridden; valueOf still expects the upper-case name, so
        // valueOf("junkyard") throws, and turning the lowercase text back into a level needs a
        // match on toString.
        @Override
        public String toString(){
            return "junkyard";
        }
    },
    
    CHA_WA_CAMP  
    {
        @Override
        public String toString(){
            return "cha_wa_camp";
        }
    },
    
    CHA_WA
    {
        @Override
        public String toString(){
            return "cha_wa";
        }
    },
    
    RAAH
    {
        @Override
        public String toString(){
            return "raah"; 
        }
    },
    
    CAVE_OF_DEATH
    {
        @Override
        public String toString() {
            return "cave_of_death";
        }
    },
    
    TEMPLE_OF_EQUILIBRIUM
    {
        @Override
        public String toString() {
            return "temple_of_equilibrium";
        }
    }
    
}
