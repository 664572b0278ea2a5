package game.states;

import engine.elements.GameController;
import engine.enums.ELevel;
import engine.level.Level;
import engine.loaders.ImageLoader;
import engine.loaders.MusicLoader;

import game.Game;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class GameplayState extends BasicGameState {

    private final int stateID;
    /**
     * Static so notifyGameComplete and getGameController can reach it without an instance; every
     * GameplayState shares one controller.
     */
    private static GameController gc;
    /**
     * Only ever set to true, so once the game is complete the credits stay until the window exits.
     */
    private static boolean gameComplete = false;
    private boolean gamePaused = false;
    private boolean walkthroughShowed = false;

    public GameplayState(int stateID) {
        this.stateID = stateID;
    }

    @Override
    public int getID() {
        return stateID;
    }

    @Override
    public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
        // A new game drops the listeners of the previous game's player, inventory and level, so
        // only the game itself, which the container registered, stays.
        gc.getInput().removeAllListeners();
        gc.getInput().addListener(sbg);
        // The parameter gc shadows this field, so the field is always qualified with the class
        // name. Each call replaces the controller, which gives a fresh game.
        GameplayState.gc = new GameController();
        GameplayState.gc.init(sbg);
        GameplayState.gc.addLevel(new Level(4000, 1000, 10, gc.getInput(), ELevel.JUNKYARD), GameController.LEVEL_JUNKYARD_ID);
        GameplayState.gc.activateLevel(GameController.LEVEL_JUNKYARD_ID);
        GameplayState.gc.createPlayer("Mirek");
        // The player reads the same Input as the container, so key state is shared with this
        // state's own checks.
        GameplayState.gc.getPlayer().setInput(gc.getInput());

        // Stops the menu track first so the two tracks never play together.
        MusicLoader.getMusic("track1").stop();
        MusicLoader.getMusic("track2").loop();
    }

    @Override
    public void render(GameContainer gc, StateBasedGame sbg, Graphics graphics) throws SlickException {
        // Later draws cover earlier ones, so the full-screen overlays at the end sit over the
        // world, HUD and dialogs, and the credits cover everything.
        graphics.setAntiAlias(true);

        // draw world objects
        GameplayState.gc.getActiveLevel().render(graphics);

        // draw HUD
        if (getGameController().getPlayer() != null) {
            GameplayState.gc.getPlayer().getInventory().render(graphics);
            GameplayState.gc.getPlayer().getHUD().render(graphics);
            GameplayState.gc.getPlayer().getCharacterInformation().render(graphics);
        }

        // draw dialogs
        GameplayState.gc.getDialogContainer().render(graphics);

        // draw system messages
        GameplayState.gc.getSystemMsgContainer().render(graphics);

        // paused game message
        if (gamePaused) {
            graphics.drawImage(ImageLoader.getImage("game_paused"), 0, 0);
        }

        // walkthrough showed message
        if (walkthroughShowed) {
            graphics.drawImage(ImageLoader.getImage("walkthrough"), 0, 0);
        }

        // game complete - credits screen
        if (gameComplete) {
            graphics.drawImage(ImageLoader.getImage("credits"), 0, 0);
        }
    }

    @Override
    public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {

        // if game complete, wait for user to press ESC or SPACE and close game
        if (gameComplete) {
            if (gc.getInput().isKeyDown(Input.KEY_ESCAPE) || gc.getInput().isKeyDown(Input.KEY_SPACE)) {
                gc.exit();
            }
            return;
        }

        // update world objects if game isn't paused
        if (!gamePaused) {
            GameplayState.gc.getActiveLevel().update(delta);
            GameplayState.gc.getDialogContainer().update(delta);
            GameplayState.gc.getSystemMsgContainer().update(delta);
        }

        // if F2 and F3 keys pressed - show walkthrough
        if (gc.getInput().isKeyDown(Input.KEY_F2) && gc.getInput().isKeyDown(Input.KEY_F3)) {
            walkthroughShowed = true;
            gamePaused = true;
        } else {
            walkthroughShowed = false;
        }

        // pause game
        if (gc.getInput().isKeyPressed(Input.KEY_ESCAPE)) {
            gamePaused = !gamePaused;
        }

        // if F1 pressed, enter main menu
        if (gc.getInput().isKeyPressed(Input.KEY_F1)) {
            sbg.enterState(Game.MAIN_MENU_STATE);
        }
    }

    // ## GETTERS ## //

    public static GameController getGameController() { return gc; }

    // ## NOTIFY FUNCTIONS ## //

    // called when game finished
    public static void notifyGameComplete() { gameComplete = true; }
}
