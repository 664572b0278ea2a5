/*
 * Queues text messages and shows them one at a time, on a countdown that counts update calls
 * rather than delta. addMessage wakes a sleeping container, update advances the queue, and
 * subclasses draw actualMessage in render.
 */
package engine.elements;

import java.util.ArrayDeque;
import java.util.Queue;

import org.newdawn.slick.Graphics;

public abstract class TextContainer {
	
	protected Queue<String> messages;
	protected int countdown = 1;
	protected int interval;
	protected String actualMessage = null;
	protected boolean doSleep = true;
	
	public TextContainer() {
		this.messages = new ArrayDeque<String>();
		this.interval = 1000;
	}
	
	public TextContainer(int interval) {
		this.messages = new ArrayDeque<String>();
		this.interval = interval;
	}
	
	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public void addMessage(String text) {
		messages.add(text);
		// Only a sleeping container is reset, so the next update shows this message at once;
		// otherwise the message waits in the queue.
		if (doSleep) {
			countdown = 1;
			doSleep = false;
		}
	}
	
	public String getMessage() {
		return messages.poll();
	}
	
	public void update(int delta) {
		if (!doSleep) {
			// Each message stays interval + 1 updates. With interval 3, countdown goes 1 to 0
			// (show A), then 0 to -1 and is reset to 3, then 2, 1, 0 (show B).
			countdown--;

			if (countdown == 0) {
				actualMessage = messages.poll();

				if (actualMessage == null) {
					doSleep = true;
				}
			}

			if (countdown < 0) {
				countdown = interval;
			}
		}
	}
	
	public abstract void render(Graphics g);
	
	public boolean isEmpty() {
		return messages.isEmpty();
	}
	
	public void forceNextMsg() {
		if (doSleep) {
			return;
		}
		
		// Makes the next update take the next message, and does nothing while sleeping.
		countdown = 1;
	}
	
}
