/*
 * Renders the in-level HUD: bars for energy, smoothed power and popularity, lights for the two arm
 * motors, the selected figure slot and the AG module charge, and the main HUD image drawn last at
 * (0,0) over all of them. The robot readings are skipped when the player or its level object is
 * null, but the main image is still drawn while the HUD is visible. Power is averaged over the
 * last ten render calls through a ring buffer held in the instance, so the value shown depends on
 * how often render runs.
 */
package engine.hud;

import engine.interfaces.IHUD;
import engine.loaders.ImageLoader;

import game.states.GameplayState;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

/**
 * Trida reprezentujici herni HUD v levelu
 */
public class HUD implements IHUD  
{
    /**
     * Starts visible, unlike the character information panel.
     */
    private boolean isVisible = true;
    /**
     * Ring buffer of the last ten power readings; it starts filled with zeros, so the average
     * rises over the first ten frames.
     */
    private double[] powerBuffer = new double[10];
    /**
     * Next write slot in powerBuffer, kept in the range 0..9.
     */
    private int powerCnt = 0;
    
    @Override
    public void render(Graphics g)
    {
        // While hidden, the power buffer is not updated, so after showing the HUD again the
        // average goes on from the readings held before it was hidden.
        if (isVisible)
        {
            // ROBOT
            if (GameplayState.getGameController().getPlayer() != null &&
                GameplayState.getGameController().getPlayer().getLevelObject() != null) 
            {
                /* energy */
                double energyLevel = GameplayState.getGameController().getPlayer().getLevelObject().getEnergyLevel();
                // Above 0.25 the bar is cyan; at or below it the colour blends from green toward
                // red, so 0.2 gives red 204 and green 51.
                if (energyLevel > 0.25) {
                    g.setColor(new Color(0, 255, 255, 255));
                }
                else {
                    g.setColor(new Color((int)(255 * (1 - energyLevel)), (int)(255 * energyLevel), 0, 255));
                }
                // The bar width scales linearly: 150 px at level 1.0 and 75 px at 0.5.
                g.fillRoundRect(42, 18, (int)(150 * energyLevel), 15, 3);

                /* power */
                double powerLevel = GameplayState.getGameController().getPlayer().getLevelObject().getPowerLevel();
                // AVERAGE POWER
                powerBuffer[powerCnt++] = powerLevel;
                // Wraps the index after the post-increment so the next reading goes back into slot
                // 0.
                if(powerCnt > 9) powerCnt = 0;
                double avgPower = 0;
                // The sum is always divided by 10, however many real readings there are, so after
                // a single render with power 0.8 the average is 0.08.
                for (int i = 0; i < 10; i++) {
                    avgPower += powerBuffer[i];
                }
                avgPower = avgPower / 10.0;
        
                // The colour goes from green at an average of 0 to red at 1, and the bar is 100 px
                // wide at 1.
                g.setColor(new Color((int)(255 * avgPower), (int)(255 * (1 - avgPower)), 0, 225));
                g.fillRoundRect(249, 20, (int)(100 * avgPower), 10, 3);

                /* popularity */
                double popLevel = GameplayState.getGameController().getPlayer().getPopularity();
                g.setColor(new Color(200, 0, 255, 240));
                // The popularity bar is 125 px wide at 1.0.
                g.fillRoundRect(42, 48, (int)(125 * popLevel), 10, 3);
                
                // Each arm motor that is enabled lights its own indicator: motor A at y 14, motor
                // B at y 29.
                if (GameplayState.getGameController().getPlayer().getLevelObject().isArmMotorAEnable()) {
                    g.setColor(new Color(128, 255, 128, 225));
                    g.fillRoundRect(408, 14, 20, 10, 3);
                }
                if (GameplayState.getGameController().getPlayer().getLevelObject().isArmMotorBEnable()) {
                    g.setColor(new Color(128, 255, 128, 225));
                    g.fillRoundRect(408, 29, 20, 10, 3);
                }
                
                /* figures */
                g.setColor(new Color(128, 192, 255, 240));
                // Figure ids 1 to 4 highlight one of four 40x40 slots, id 5 paints all four slots
                // red, and any other id draws no slot.
                switch(GameplayState.getGameController().getPlayer().getLevelObject().getFigure()) {
                    case 1: g.fillRoundRect(575, 20, 40, 40, 3); break;
                    case 2: g.fillRoundRect(629, 20, 40, 40, 3); break;
                    case 3: g.fillRoundRect(684, 20, 40, 40, 3); break;
                    case 4: g.fillRoundRect(738, 20, 40, 40, 3); break;
                    case 5: { 
                        g.setColor(new Color(255, 0, 0, 160));
                        g.fillRoundRect(575, 20, 40, 40, 3);
                        g.fillRoundRect(629, 20, 40, 40, 3);
                        g.fillRoundRect(684, 20, 40, 40, 3);
                        g.fillRoundRect(738, 20, 40, 40, 3);
                        break;
                    }
                }

                /* AG modul */
                if(GameplayState.getGameController().getPlayer().getLevelObject().isJetpackReady()) {
                    g.setColor(new Color(255, 242, 0, 240));
                    // The AG charge is shown only while the jetpack is ready, as a plain rectangle
                    // 76 px wide at full charge.
                    g.fillRect(478, 21, (int)(76 * GameplayState.getGameController().getPlayer().getLevelObject().getJetpackEnergyLevel()), 10);
                }
                
            }

            // MAIN HUD LAYER
            g.drawImage( ImageLoader.getImage("hud_main_layer"), 0, 0);
        }
    }

    @Override
    public boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public void setVisible(boolean flag) {
        this.isVisible = flag;
    }
}
