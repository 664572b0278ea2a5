/*
 * Draws the message chosen by TextContainer's timer in light gray at a fixed screen position, and
 * draws nothing while the container sleeps or has no current message.
 */
package engine.elements;

import engine.enums.EFont;

import game.states.GameplayState;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

public class SystemMsgContainer extends TextContainer {

	public SystemMsgContainer(int interval) {
		super(interval);
	}
	
	@Override
	public void render(Graphics g) {
		if (!doSleep) {
			if (actualMessage != null) {
				g.setColor(Color.lightGray);
				g.setFont(GameplayState.getGameController().getFontContainer().getFont(EFont.FreeSans_10));
				g.drawString(actualMessage, 210f, 60f);
			}
		}
	}

}
