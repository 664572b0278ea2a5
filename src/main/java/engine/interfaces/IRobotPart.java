package engine.interfaces;

/**
 * Rozhrani reprezentujici cast robota.
 */
public interface IRobotPart extends ILevelObject
{
    /**
     * The state is a float whose meaning depends on the part.
     */
    public float getState();
    
    /**
     * Sets the float state of this part.
     */
    public void setState(float state);
}
