/*
 * Lists the preset objects the level editor can place, as plain constants with no fields or
 * methods, so each one is known only by its name and its position in the declaration.
 */
package engine.enums;

/**
 * Enum s abecednim seznamem prednastavenych objektu pro level editor
 */
public enum ESimpleObject {
    
    /**
     * NO_OBJECT is first, so its ordinal is 0; adding a constant anywhere but at the end shifts
     * the ordinal of every constant after it.
     */
    NO_OBJECT,
    
    METAL_CRATE_100,
    
    METAL_CRATE_50,
    
    METAL_CRATE_25,
    
    WOOD_CRATE_100,
    
    WOOD_CRATE_50,
    
    WOOD_CRATE_25,
    
    BASKETBALL,
    
    POLYSTEREN_5x5,
    
    POLYSTEREN_10x10,
    
    POLYSTEREN_30x30,
    
    POLYSTEREN_50x20,
    
    METAL_BIO_CRATE_100,
    
    METAL_BIO_CRATE_50,
    
    IRON_PLATE_100x10,
    
    IRON_PIPE_100,
    
    IRON_PIPE_300,
    
    WOOD_CRATE_60,
    
    WASHING_MACHINE,
    
    GEAR_BLACK_300,
    
    GEAR_BLACK_100,
    
    GEAR_BLACK_60,
    
    GEAR_BLACK_30,
    
    GEAR_BLACK_15,
    
    GEAR_GREY_200,
    
    GEAR_GREY_100,
    
    GEAR_GREY_50,
    
    GEAR_GREY_30,
    
    GEAR_GREY_15,
    
    CHAIN_7,
    
    ALU_PIPE
}
