/*
 * Draws the main menu and turns left clicks on two button areas into starting a new game or
 * exiting. Its init registers the gameplay state with the game and starts the first music track.
 * Render and update test the same hard-coded rectangles, so a button shows its hover image exactly
 * where a click on it takes effect. A New Game click re-runs the gameplay state's init before
 * entering it, so each game gets a new controller, level and player.
 */
package game.states;

import engine.loaders.ImageLoader;
import engine.loaders.MusicLoader;

import game.Game;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class MainMenuState extends BasicGameState {

    private final int stateID;

    public MainMenuState(int stateID) {
        this.stateID = stateID;
    }

    @Override
    public int getID() {
        return stateID;
    }

    @Override
    public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
        // The gameplay state is registered here so that update can fetch it with getState when New
        // Game is clicked.
        sbg.addState(new GameplayState(Game.GAMEPLAY_STATE));

        MusicLoader.getMusic("track1").play();
    }

    @Override
    public void render(GameContainer gc, StateBasedGame sbg, Graphics graphics) throws SlickException {
        graphics.drawImage(ImageLoader.getImage("main_menu_background"), 0, 0);

        // NEW GAME button
        if (gc.getInput().getMouseX() > 314 && gc.getInput().getMouseX() < 486 &&
                gc.getInput().getMouseY() > 300 && gc.getInput().getMouseY() < 341) {
            // Bounds are strict and mouse coordinates are whole pixels, so the hover area is x 315
            // to 485 and y 301 to 340; at x 314 the normal image is drawn.
            graphics.drawImage(ImageLoader.getImage("btn_new_game_hover"), 314, 300);
        } else {
            graphics.drawImage(ImageLoader.getImage("btn_new_game"), 314, 300);
        }

        // QUIT button
        if (gc.getInput().getMouseX() > 314 && gc.getInput().getMouseX() < 486 &&
                gc.getInput().getMouseY() > 350 && gc.getInput().getMouseY() < 391) {
            graphics.drawImage(ImageLoader.getImage("btn_quit_hover"), 314, 350);
        } else {
            graphics.drawImage(ImageLoader.getImage("btn_quit"), 314, 350);
        }
    }

    @Override
    public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
        // new game
        if (gc.getInput().getMouseX() > 314 && gc.getInput().getMouseX() < 486 &&
                gc.getInput().getMouseY() > 300 && gc.getInput().getMouseY() < 341) {
            if (gc.getInput().isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
                // This init builds a new controller, level and player, so each click starts over
                // instead of resuming the last game.
                sbg.getState(Game.GAMEPLAY_STATE).init(gc, sbg);
                sbg.enterState(Game.GAMEPLAY_STATE);
            }
        }
        // quit
        if (gc.getInput().getMouseX() > 314 && gc.getInput().getMouseX() < 486 &&
                gc.getInput().getMouseY() > 350 && gc.getInput().getMouseY() < 391) {
            // The quit area starts at y 351, below the New Game area, so a single click can
            // trigger only one of the two actions.
            if (gc.getInput().isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
                gc.exit();
            }
        }
    }
}
