/*
 * Entry point: runs a state-based Slick game in an 800 by 600 window with a 60 frame target,
 * starting in the loading state.
 */
package game;

import game.states.LoadingState;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class Game extends StateBasedGame{

	/**
	 * State ids; only LOADING_STATE is registered in this class.
	 */
	public final static int LOADING_STATE = 0;
	public final static int MAIN_MENU_STATE = 1;
	public final static int HELP_STATE = 2;
	public final static int GAMEPLAY_STATE = 3;
	
	public Game() 
	{
		super("Isaac");
		addState(new LoadingState(LOADING_STATE));
		enterState(LOADING_STATE);
	}

	public static void main(String[] args) throws SlickException {
		AppGameContainer container = new AppGameContainer(new Game(), 800, 600, false);
		container.setTargetFrameRate(60);
		container.start();
	}

	/**
	 * Left empty because the constructor already adds and enters the loading state.
	 */
	@Override
	public void initStatesList(GameContainer gc) throws SlickException {
	}

}
