/*
 * An inventory item that raises the player's maximum power by 11000 when it is used or combined
 * with a robot part. It reaches the player's level object through GameplayState's static game
 * controller. Combining it with another inventory item is refused.
 */
package game.objects;

import engine.elements.Material;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.interfaces.IRobotPart;
import engine.objects.ItemObject;

import game.states.GameplayState;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Animation;

public class PowerModulItemObject extends ItemObject{

    public PowerModulItemObject(float x, float y, Shape shape, Material material, Animation an) {
        super(x, y, shape, material, an);
        
    }

    @Override
    public boolean use() {
        
        // The return value is true on every call. A player must already exist under the game
        // controller.
        GameplayState.getGameController().getPlayer().getLevelObject().increaseMaxPower(11000);
        return true;
        
    }

    @Override
    public boolean combine(ILevelObject o) {
        
        // Only a robot part is accepted. Even then the bonus goes to the player's level object,
        // not to o.
        if(o instanceof IRobotPart){
            
            GameplayState.getGameController().getPlayer().getLevelObject().increaseMaxPower(11000);
            return true;
            
        }
        
        return false;
    }

    @Override
    public boolean combine(IInventoryItem item) {
        
        return false;
        
    }

    @Override
    public String getName() {
        
        return "Vykonovy modul";
        
    }

    @Override
    public String getDescription() {
        
        return "Zvysi maximalni vykon o 10kW";

    }
    
}
