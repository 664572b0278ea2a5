/*
 * Builds level items by enum type. Each case loads named frames through ImageLoader and wraps them
 * in a Slick Animation with a per-frame duration in milliseconds. It then constructs the item with
 * a fizzy shape and a material at the given coordinates. The battery cases also draw a random
 * capacity from a fixed range, and unlisted types yield null, so a caller adding the result to a
 * level must handle that.
 */
package game.objects.factories;

import engine.elements.Material;
import engine.enums.EItemObject;
import engine.interfaces.ILevelObject;
import engine.loaders.ImageLoader;

import game.objects.AntigravityModulItemObject;
import game.objects.AttachModulItemObject;
import game.objects.BatteryItemObject;
import game.objects.HoldModulItemObject;
import game.objects.JetpackBatteryItemObject;
import game.objects.PowerModulItemObject;

import org.newdawn.fizzy.Circle;
import org.newdawn.fizzy.Rectangle;
import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

/**
 * Továrna na ItemObject. Vrací požadovaný IItemObject.
 */
public class ItemObjectFactory {

    /**
     * Získání požadovaného levelového objektu.
     * @param x xová pozice objektu.
     * @param y yová pozice objektu.
     * @param lo Enum identifikující požadovaný objekt.
     * @return Instanci levelového objektu na daných souřadnicích.
     * @throws SlickException Potenciální chyba SlickException při vytvoření animací nebo obrázků.
     */
    public static ILevelObject get(float x, float y, EItemObject lo) throws SlickException{

        // lo must be non-null, since switching on a null enum throws NullPointerException.
        switch(lo){
            
            // -----------------------------
            case SMALL_BATTERY: {
            
                // All three battery sizes share these six frames and the same 20 by 35 rectangle;
                // they differ only in the capacity range.
                Image images[] = { ImageLoader.getImage("battery_s1"),
                                   ImageLoader.getImage("battery_s2"),
                                   ImageLoader.getImage("battery_s3"),
                                   ImageLoader.getImage("battery_s4"),
                                   ImageLoader.getImage("battery_s5"),
                                   ImageLoader.getImage("battery_s6") };
                
                // At 100 ms per frame, the six-frame cycle takes 600 ms.
                Animation b1_an = new Animation(images, 100);
                BatteryItemObject b1 = new BatteryItemObject(x, y, new Rectangle(20f, 35f), Material.GLASS, b1_an);
                                  
                // Math.random is in [0, 1) and the cast truncates, so capacity falls in [250000,
                // 499999]. For example, a draw of 0.5 gives 250000 + 0.5 * 250000 = 375000.
                final int min = 250000;
                final int max = 500000;
                b1.setCapacity((int)(min + Math.random()*(max-min)));
                
                return b1;
                            
            }    
            // -----------------------------
            case MEDIUM_BATTERY: {
            
                Image images[] = { ImageLoader.getImage("battery_s1"),
                                   ImageLoader.getImage("battery_s2"),
                                   ImageLoader.getImage("battery_s3"),
                                   ImageLoader.getImage("battery_s4"),
                                   ImageLoader.getImage("battery_s5"),
                                   ImageLoader.getImage("battery_s6") };
                
                Animation b1_an = new Animation(images, 100);
                BatteryItemObject b1 = new BatteryItemObject(x, y, new Rectangle(20f, 35f), Material.GLASS, b1_an);
                                  
                // The range is [500000, 999999], starting exactly where the small battery's range
                // ends, so the two sizes never overlap.
                final int min = 500000;
                final int max = 1000000;
                b1.setCapacity((int)(min + Math.random()*(max-min)));
                
                return b1;
                            
            }
            // -----------------------------
            case LARGE_BATTERY: {
                
                Image images[] = { ImageLoader.getImage("battery_s1"),
                                   ImageLoader.getImage("battery_s2"),
                                   ImageLoader.getImage("battery_s3"),
                                   ImageLoader.getImage("battery_s4"),
                                   ImageLoader.getImage("battery_s5"),
                                   ImageLoader.getImage("battery_s6") };
                
                Animation b1_an = new Animation(images, 100);
                BatteryItemObject b1 = new BatteryItemObject(x, y, new Rectangle(20f, 35f), Material.GLASS, b1_an);
                                  
                // The range is [1000000, 1999999]. The largest possible value stays below 2000000,
                // well inside int range, so the cast cannot overflow.
                final int min = 1000000;
                final int max = 2000000;
                b1.setCapacity((int)(min + Math.random()*(max-min)));
                
                return b1;
                
            }
            // -----------------------------
            case ATTACH_MODUL: {
            
                // Frame 2 is listed twice, so the loop plays 1, 2, 3, 2 and steps back toward
                // frame 1 instead of jumping from 3 to 1.
                Image images[] = { ImageLoader.getImage("attach_modul_1"),
                                   ImageLoader.getImage("attach_modul_2"),
                                   ImageLoader.getImage("attach_modul_3"),
                                   ImageLoader.getImage("attach_modul_2")};
                
                Animation an = new Animation(images, 150);
                return new AttachModulItemObject(x, y, new Rectangle(29f, 20f), Material.DEFAULT, an);
                            
            }  // -----------------------------
            case HOLD_MODUL: {
            
                Image images[] = { ImageLoader.getImage("hold_modul_1"),
                                   ImageLoader.getImage("hold_modul_2"),
                                   ImageLoader.getImage("hold_modul_3"),
                                   ImageLoader.getImage("hold_modul_2") };
                
                // At 125 ms per frame, this four-frame loop lasts 500 ms, slower than the power
                // module's 400 ms.
                Animation an = new Animation(images, 125);
                return new HoldModulItemObject(x, y, new Circle(10f), Material.DEFAULT, an);
                            
            }
            case POWER_MODUL: {
            
                Image images[] = { ImageLoader.getImage("power_modul_1"),
                                   ImageLoader.getImage("power_modul_2"),
                                   ImageLoader.getImage("power_modul_3"),
                                   ImageLoader.getImage("power_modul_2") };
                
                Animation an = new Animation(images, 100);
                // fizzy's Circle takes a radius, so this module is 25 units across.
                return new PowerModulItemObject(x, y, new Circle(12.5f), Material.DEFAULT, an);
                            
            }
            
            case ANTIGRAVITY_MODUL: {
            
                // There are only three frames with no repeat, so this loop jumps from frame 3
                // straight back to frame 1.
                Image images[] = { ImageLoader.getImage("anti-gravity_modul_1"),
                                   ImageLoader.getImage("anti-gravity_modul_2"),
                                   ImageLoader.getImage("anti-gravity_modul_3")};
                
                Animation an = new Animation(images, 100);
                return new AntigravityModulItemObject(x, y, new Rectangle(25f, 16f), Material.DEFAULT, an);
                            
            }
            
            case ANTI_GRAVITY_BATTERY: {
            
                // The six entries play frames 1, 2, 3, 4, 3, 2, running forward and then back
                // across four images.
                Image images[] = { ImageLoader.getImage("antigravity_battery_1"),
                                   ImageLoader.getImage("antigravity_battery_2"),
                                   ImageLoader.getImage("antigravity_battery_3"),
                                   ImageLoader.getImage("antigravity_battery_4"),
                                   ImageLoader.getImage("antigravity_battery_3"),
                                   ImageLoader.getImage("antigravity_battery_2") };
                
                Animation an = new Animation(images, 100);
                // ANTI_GRAVITY_BATTERY produces a JetpackBatteryItemObject on a 14 by 25
                // rectangle.
                return new JetpackBatteryItemObject(x, y, new Rectangle(14f, 25f), Material.DEFAULT, an);
                            
            }
            // Every enum value without a case lands here and returns null, with no exception.
            default: {
             
                return null;
                
            }
        }
        
    }
        
}
