package engine.common;

import engine.interfaces.ILevelObject;
import engine.level.Camera;

import game.objects.Robot;
import game.states.GameplayState;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

/**
 * Staticka trida zprostredkovavajici informaci o objektu, ktery je v danem okamziku oznacen.
 *
 */

public class MarkedObject {

    /**
     * All state is static, so there is one marked object for the whole game.
     */
    private static boolean isMarked = false;
    private static ILevelObject markedObject = null;
    private static boolean isLocked = false;

    public static boolean isMarked() {
        return isMarked;
    }

    public static ILevelObject getLevelObject() {
        return markedObject;
    }

    /**
     * While locked, marking calls are ignored, so the current selection stays in place.
     */
    public static void setLevelObject(ILevelObject levelObject) {
        if (!isLocked) {
            markedObject = levelObject;
            isMarked = true;
        }
    }

    public static void unmark() {
        if (!isLocked) {
            markedObject = null;
            isMarked = false;
        }
    }

    /**
     * Lock also blocks unmark, so unlock must come before the selection can change.
     */
    public static void lock() {
        isLocked = true;
    }

    public static void unlock() {
        isLocked = false;
    }

    /* POMOCNE PROMENNE PRO GRAFICKOU REPRESENTACI */
    private static int t = 1;

    /**
     * t drives the pulse ring. It grows from 1 to 20 and wraps while the object is held; otherwise
     * it shrinks from 20 and wraps below 1.
     */
    public static void render(Graphics g, Camera camera) {

        if (isMarked) {
            Color jointColor;
            // Color depends on reach: blue-grey inside the robot's action zone, red outside it.
            // The player's level object must be a Robot.
            if (((Robot) GameplayState.getGameController().getPlayer().getLevelObject()).isObjectInActionZone(markedObject)) {
                jointColor = new Color(0.7f, 0.8f, 0.9f, 0.7f);
            } else {
                jointColor = new Color(0.9f, 0.4f, 0.3f, 0.6f);
            }
            g.setColor(jointColor);
            float playerCenterX = GameplayState.getGameController().getPlayer().getLevelObject().getArmAnchor().x;
            float playerCenterY = GameplayState.getGameController().getPlayer().getLevelObject().getArmAnchor().y;
            float objectCenterX = markedObject.getLocalCenterX();
            float objectCenterY = markedObject.getLocalCenterY();
            if (GameplayState.getGameController().getPlayer().getLevelObject().isObjectAlreadyHold(markedObject)) {
                // Alpha is scaled by 4/t, so at t=4 it stays unchanged and at t=20 it is a fifth.
                g.setColor(new Color(g.getColor().r, g.getColor().g, g.getColor().b, g.getColor().a*((1f / t) * 4)));
                // The ring diameter is 5+t, so it ranges from 6 to 25 pixels.
                float r = 5 + t;
                g.drawOval(objectCenterX - r/2, objectCenterY - r/2, r, r);
                t++;
                if (t > 20) { t = 1; }
            } else {
                g.drawGradientLine(playerCenterX, playerCenterY, new Color(255,255,255,0), objectCenterX, objectCenterY, jointColor);
                g.drawOval(objectCenterX - (5f/2), objectCenterY - (5f/2), 5, 5);
                g.setColor(new Color(g.getColor().r, g.getColor().g, g.getColor().b, g.getColor().a*((1f / t) * 4)));
                float r = 5 + t;
                g.drawOval(objectCenterX - r/2, objectCenterY - r/2, r, r);
                t--;
                if (t < 1) { t = 20; }
            }
        } else {
            // Unmarking resets t, so the next marked frame starts with t=1.
            t = 1;
        }
    }


}
