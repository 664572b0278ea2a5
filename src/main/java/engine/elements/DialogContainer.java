/*
 * Draws the dialog bar: while not sleeping, a translucent black strip across the bottom of the
 * screen, plus any current message in white FreeSans 18.
 */
package engine.elements;

import engine.enums.EFont;

import game.states.GameplayState;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

public class DialogContainer extends TextContainer {
	
	public DialogContainer (int interval) {
		super (interval);
	}
	
	@Override
	public void render (Graphics g) {
		if (!doSleep) {
			g.setColor(new Color(0f,0f,0f,0.7f));
			g.fillRect(0, 530, 800, 600);
		}
		if (!doSleep && actualMessage != null) {
				g.setColor(Color.white);
				g.setFont(
					GameplayState.getGameController().getFontContainer().getFont(EFont.FreeSans_18));
				g.drawString(actualMessage, 25, 555);
		}
	}
}
