/*
 * A physics-backed robot part with a mutable float state, which is 0.9 unless a constructor
 * supplies another value. The image-taking constructor also tags the body's user data as a
 * ROBOT_PART DataObject holding that image.
 */
package game.objects;

import engine.elements.Material;
import engine.enums.EObjectType;
import engine.interfaces.IRobotPart;
import engine.objects.DataObject;
import engine.objects.DynamicObject;

import org.newdawn.fizzy.Shape;
import org.newdawn.slick.Image;

public class RobotPart extends DynamicObject implements IRobotPart{
    
    private float state = 0.9f;
    
    public RobotPart(float x, float y, Shape shape, Material material) {
        super(x, y, shape, material);

    }
    
    public RobotPart(float x, float y, Shape shape, Material material, float state) {
        super(x, y, shape, material);
        this.state = state;
                
    }
    
    public RobotPart(float x, float y, Shape shape, Material material, Image im, float state) {
        super(x, y, shape, material);
        this.state = state;
        // Gives code that reads the body's user data the ROBOT_PART type and the image to show.
        // The call uses the body that the superclass constructor works with, so it runs after
        // super.
        body.setUserData(new DataObject(EObjectType.ROBOT_PART, im));
                
    }

    @Override
    public float getState() {
        return state;
    }

    @Override
    public void setState(float state) {
        this.state = state;
    }
    
}
