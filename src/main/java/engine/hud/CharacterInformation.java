/*
 * Draws a translucent panel with the player robot's stats and, when the player has quests, a
 * second panel under it listing the quest names. A flag set through setVisible decides whether
 * render draws anything. Every value is read again from the global game controller on each render,
 * so nothing is cached and the panel shows the current state. All text rows are placed at fixed
 * pixel offsets from the corner given to the constructor.
 */
package engine.hud;

import engine.common.Vector2;
import engine.elements.Quest;
import engine.enums.EFont;
import engine.interfaces.ICharacterInformation;

import game.states.GameplayState;

import java.util.Iterator;
import java.util.Map;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

/**
 *
 * Trida reprezentujici informacni okno o postave postavy
 */
public class CharacterInformation implements ICharacterInformation
{
    /**
     * Starts hidden, so render draws nothing until setVisible(true) is called.
     */
    private boolean isVisible = false;
    private Vector2 position;

    /**
     * Konstruktor
     * @param position levy horni roh informacniho okna v pixelech
     */
    public CharacterInformation(Vector2 position) {
        this.position = position;
    }
    
    @Override
    public void setVisible(boolean flag) {
        this.isVisible = flag;
    }
    

    @Override
    public boolean isVisible() {
        return this.isVisible;
    }

    
    @Override
    public void render(Graphics g) 
    {
        // When hidden, render returns without changing the font or colour of g.
        if(this.isVisible) 
        {
            g.setFont(GameplayState.getGameController().getFontContainer().getFont(EFont.FreeSans_10));
            // bg
            g.setColor(new Color(0,   0,   0, 128));
            // The stat background is 170x110 px with corner radius 5, which holds the six text
            // rows at y offsets 10 to 85.
            g.fillRoundRect(position.x, position.y, 170, 110, 5);
            // text color
            g.setColor(new Color(255, 255, 255, 192));
            // energy lvl
            double energyLevel = GameplayState.getGameController().getPlayer().getLevelObject().getEnergyLevel();
            int maxEnergyLevel = GameplayState.getGameController().getPlayer().getLevelObject().getMaxEnergy();
            // The energy level is multiplied by the maximum, rounded, then divided by 10000 with
            // integer division; for example, level 0.5 with max 200000 gives 100000/10000 = 10
            // over 200000/10000 = 20, shown as "10/20".
            g.drawString("Uroven energie: " + Math.round(energyLevel * maxEnergyLevel)/10000 + "/" + maxEnergyLevel/10000, position.x + 10, position.y + 10);
            // power modul power
            int maxPowerLevel = GameplayState.getGameController().getPlayer().getLevelObject().getMaxPower();
            // Integer division truncates, so a maximum power of 2500 is shown as 2 kW.
            g.drawString("Maximalni vykon: " + maxPowerLevel/1000 + " kW", position.x + 10, position.y + 10 + 15);
            // action distance
            int actionRad = GameplayState.getGameController().getPlayer().getLevelObject().getMaxDistanceForAction();
            g.drawString("Akcni radius: " + actionRad + " px", position.x + 10, position.y + 10 + 30);
            // max holding objects
            int maxHolds = GameplayState.getGameController().getPlayer().getLevelObject().getMaxHoldObjects();
            int holds = GameplayState.getGameController().getPlayer().getLevelObject().getHoldObjectsCount();
            g.drawString("Pocet drzenych predmetu: " + holds + "/" + maxHolds, position.x + 10, position.y + 10 + 45);
            // max attach objects
            int maxAttachs = GameplayState.getGameController().getPlayer().getLevelObject().getMaxAttachObjects();
            int attachs = GameplayState.getGameController().getPlayer().getLevelObject().getAttachObjectsCount();
            g.drawString("Pocet spojenych predmetu: " + attachs + "/" + maxAttachs, position.x + 10, position.y + 10 + 60);
            // jetpack modul capacity
            int jetpackEnergy = (int)(100  * GameplayState.getGameController().getPlayer().getLevelObject().getJetpackEnergyLevel());
            // The AG level is scaled by 100 and cast to int, which truncates: 0.456 shows as
            // 45/100.
            g.drawString("Uroven energie AG modulu: " + jetpackEnergy + "/100", position.x + 10, position.y + 10 + 75);
            
            // The quest panel starts at y + 115, below the 110 px stat panel with a 5 px gap, and
            // is drawn only when the quest list is not empty.
            if (!GameplayState.getGameController().getPlayer().getQuestList().isEmpty()) 
            {
                g.setColor(new Color(0,   0,   0, 128));
                int questCount = GameplayState.getGameController().getPlayer().getQuestList().count();
                // The height is 30 px for the header plus 20 px per quest, so 3 quests give 90 px,
                // while rows are only 15 px apart.
                g.fillRoundRect(position.x, position.y + 85 + 30, 170, 30 + 20 * questCount, 5);
                g.setColor(new Color(255, 255, 255, 192));

                g.drawString("SEZNAM UKOLU", position.x + 10, position.y + 85 + 40);

                Iterator<Map.Entry<Integer, Quest>> it = GameplayState.getGameController().getPlayer().getQuestList().getList();
                // Quest rows start 15 px below the header and move down 15 px each, in the order
                // the iterator returns them.
                int rows = 15;

                while(it.hasNext()) {
                    // Only the Quest value of each map entry is shown; the Integer key is not
                    // used.
                    g.drawString(it.next().getValue().getName(), position.x + 10, position.y + 85 + 40 + rows);
                    rows += 15;
                }
            }
        }
    }
}
