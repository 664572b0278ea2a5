/*
 * Maps each simple-object type to a SimpleObject at the given coordinates. Each case pairs a fizzy
 * Circle or Rectangle with a material, an object type and an image fetched by name from
 * ImageLoader. Every case is typed ITEM except CHAIN_7, which is typed CHAIN. Size numbers in the
 * type names become the shape's dimensions, with circles taking half the number as radius.
 * WOOD_CRATE_60 picks one of three textures at random, and unlisted types return null.
 */
package game.objects.factories;

import engine.elements.Material;
import engine.enums.EObjectType;
import engine.enums.ESimpleObject;
import engine.interfaces.ILevelObject;
import engine.loaders.ImageLoader;
import engine.objects.SimpleObject;

import java.util.Random;

import org.newdawn.fizzy.Circle;
import org.newdawn.fizzy.Rectangle;
import org.newdawn.slick.SlickException;

/**
 * Továrna na SimpleObject. Vrací požadovaný ISimpleObject.
 */
public class SimpleObjectFactory {

    /**
     * Získání požadovaného levelového objektu.
     * @param x xová pozice objektu.
     * @param y yová pozice objektu.
     * @param sgo Enum identifikující požadovaný objekt.
     * @return Instanci levelového objektu na daných souřadnicích.
     * @throws SlickException Potenciální chyba SlickException při vytvoření animací nebo obrázků.
     */
    public static ILevelObject getSimpleObject(float x, float y, ESimpleObject sgo) throws SlickException{

        // sgo must be non-null, since switching on a null enum throws NullPointerException.
        switch(sgo){
            
            case BASKETBALL: {
                
                // Circle takes a radius, so 12.5 gives a ball 25 across, on RUBBER.
                return new SimpleObject(x, y, new Circle(12.5f), Material.RUBBER, EObjectType.ITEM, ImageLoader.getImage("basketball"));

            }
            
            case ALU_PIPE: {
                
                return new SimpleObject(x, y, new Rectangle(60f, 25f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("alu_pipe"));

            }
            
            case CHAIN_7: {
                
                // This is the only case typed CHAIN rather than ITEM, a 7 by 15 iron link.
                return new SimpleObject(x, y, new Rectangle(7f, 15f), Material.IRON, EObjectType.CHAIN, ImageLoader.getImage("chain_7"));

            }
            
            case GEAR_BLACK_100: {
                
                // The number in a gear name is its diameter, so GEAR_BLACK_100 becomes a circle of
                // radius 50.
                return new SimpleObject(x, y, new Circle(50f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("gear_black_100"));

            }
                        
            case GEAR_BLACK_300: {
                
                // At 300 across and radius 150, this is the largest circle in the factory.
                return new SimpleObject(x, y, new Circle(150f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("gear_black_300"));

            }
                        
            case GEAR_BLACK_15: {
                
                // At 15 across, this gear has a radius of 7.5, the smallest gear shape.
                return new SimpleObject(x, y, new Circle(7.5f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("gear_black_15"));

            }
                        
            case GEAR_BLACK_30: {
                
                return new SimpleObject(x, y, new Circle(15f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("gear_black_30"));

            }
                        
            case GEAR_BLACK_60: {
                
                return new SimpleObject(x, y, new Circle(30f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("gear_black_60"));

            }                        
            case GEAR_GREY_100: {
                
                // Grey gears use IRON where black gears use ALUMINIUM, with the same halving of
                // the name's number.
                return new SimpleObject(x, y, new Circle(50f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("gear_grey_100"));

            }
            
            case GEAR_GREY_15: {
                
                return new SimpleObject(x, y, new Circle(7.5f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("gear_grey_15"));

            }
                        
            case GEAR_GREY_200: {
                
                // At 200 across, this gear has a radius of 100, a size that exists only in grey.
                return new SimpleObject(x, y, new Circle(100f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("gear_grey_200"));

            }
                        
            case GEAR_GREY_30: {
                
                return new SimpleObject(x, y, new Circle(15f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("gear_grey_30"));

            }

            case GEAR_GREY_50: {
                
                // At 50 across, this gear has a radius of 25, and there is no black gear of this
                // size.
                return new SimpleObject(x, y, new Circle(25f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("gear_grey_50"));

            }

            case IRON_PIPE_100: {
                
                // The pipe is only 3 units thick, a thin 100-long iron bar drawn with the
                // iron_pipe image.
                return new SimpleObject(x, y, new Rectangle(100f, 3f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("iron_pipe"));

            }
            
            case IRON_PIPE_300: {
                
                // It keeps the same 3-unit thickness as the 100 pipe but is 300 long and has its
                // own image.
                return new SimpleObject(x, y, new Rectangle(300f, 3f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("iron_pipe_300"));

            }
            
            case IRON_PLATE_100x10: {
                
                // The plate measures 100 by 10 and is drawn with the image named iron_plate.
                return new SimpleObject(x, y, new Rectangle(100f, 10f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("iron_plate"));

            }
            
            case METAL_BIO_CRATE_50: {
                
                // Bio crates share IRON and their square sizes with the plain metal crates but use
                // their own images.
                return new SimpleObject(x, y, new Rectangle(50f, 50f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("metal_bio_crate_50"));

            }
            
            case METAL_BIO_CRATE_100: {
                
                return new SimpleObject(x, y, new Rectangle(100f, 100f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("metal_bio_crate_100"));

            }
            
            case WASHING_MACHINE: {
                
                // At 93 by 130, the washing machine is ALUMINIUM like the black gears and the alu
                // pipe.
                return new SimpleObject(x, y, new Rectangle(93f, 130f), Material.ALUMINIUM, EObjectType.ITEM, ImageLoader.getImage("wash_machine"));

            }
                                    
            case METAL_CRATE_25: {
                
                // Metal crates come in 25, 50 and 100, each a square of that side in IRON.
                return new SimpleObject(x, y, new Rectangle(25f, 25f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("metal_crate_25"));

            }
            
            case METAL_CRATE_50: {
                
                return new SimpleObject(x, y, new Rectangle(50f, 50f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("metal_crate_50"));

            }
                       
            case METAL_CRATE_100: {
                
                return new SimpleObject(x, y, new Rectangle(100f, 100f), Material.IRON, EObjectType.ITEM, ImageLoader.getImage("metal_crate_100"));

            }
            
            case POLYSTEREN_10x10: {
                
                // Polystyrene names read width by height, so 10x10 becomes a 10 by 10 rectangle on
                // POLYSTYRENE.
                return new SimpleObject(x, y, new Rectangle(10f, 10f), Material.POLYSTYRENE, EObjectType.ITEM, ImageLoader.getImage("polysteren_10x10"));

            }
            
            case POLYSTEREN_30x30: {
                
                return new SimpleObject(x, y, new Rectangle(30f, 30f), Material.POLYSTYRENE, EObjectType.ITEM, ImageLoader.getImage("polysteren_30x30"));

            }
            
            case POLYSTEREN_50x20: {
                
                // 50x20 is the only polystyrene piece that is not square.
                return new SimpleObject(x, y, new Rectangle(50f, 20f), Material.POLYSTYRENE, EObjectType.ITEM, ImageLoader.getImage("polysteren_50x20"));

            }
            
            case POLYSTEREN_5x5: {
                
                // At 5 by 5, this is the smallest rectangle the factory builds.
                return new SimpleObject(x, y, new Rectangle(5f, 5f), Material.POLYSTYRENE, EObjectType.ITEM, ImageLoader.getImage("polysteren_5x5"));

            }
            
            case WOOD_CRATE_25: {
                
                // The 25, 50 and 100 wood crates each use one fixed image, unlike the 60 crate.
                return new SimpleObject(x, y, new Rectangle(25f, 25f), Material.WOOD, EObjectType.ITEM, ImageLoader.getImage("wood_crate_25"));

            }
                                   
            case WOOD_CRATE_50: {
                
                return new SimpleObject(x, y, new Rectangle(50f, 50f), Material.WOOD, EObjectType.ITEM, ImageLoader.getImage("wood_crate_50"));

            }
            
            case WOOD_CRATE_100: {
                
                return new SimpleObject(x, y, new Rectangle(100f, 100f), Material.WOOD, EObjectType.ITEM, ImageLoader.getImage("wood_crate_100"));

            }
            
            case WOOD_CRATE_60: {
                
                // Variace textur
                Random r = new Random();
                // nextInt(3) returns 0 to 2, so img_var is 1, 2 or 3, and the image name ends in
                // _1, _2 or _3. A new Random is created on every call.
                int img_var = r.nextInt(3) + 1;
                return new SimpleObject(x, y, new Rectangle(60f, 60f), Material.WOOD, EObjectType.ITEM, ImageLoader.getImage("wood_crate_60_" + img_var));

            }
            
            default: {
             
                // A type without a case returns null, which callers must check before adding the
                // result to a level.
                return null;
                
            }
        }
        
    }
        
}
