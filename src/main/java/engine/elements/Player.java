/*
 * Turns mouse and keyboard events into commands for one robot and toggles the player's inventory
 * and character panels. The constructor builds the inventory, HUD, character panel and quest list.
 * init creates the robot, and setInput must come after init because it hands the input to the
 * robot. The mouse handlers act on whatever MarkedObject currently marks: a right click holds or
 * releases it, a middle-button drag links two objects, and a left press locks it for a throw on
 * release. Most handlers return early while the robot is frozen; Space or Enter then only advance
 * the dialog.
 */
package engine.elements;

import engine.common.MarkedObject;
import engine.common.MathAlg;
import engine.common.Pair;
import engine.common.Vector2;
import engine.hud.CharacterInformation;
import engine.hud.HUD;
import engine.interfaces.ICharacterInformation;
import engine.interfaces.IHUD;
import engine.interfaces.IInventory;
import engine.interfaces.IInventoryItem;
import engine.interfaces.ILevelObject;
import engine.interfaces.IPlayer;
import engine.interfaces.IRobot;
import engine.loaders.SoundLoader;

import game.objects.Robot;
import game.states.GameplayState;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.KeyListener;
import org.newdawn.slick.MouseListener;

public class Player implements IPlayer, MouseListener, KeyListener {
	
	private static String name;
	private Input input;
	private IRobot robot;
	/**
	 * Objects picked at the two ends of a middle-button drag: the first is set on press, the
	 * second on release, and a fresh pair replaces it after each release.
	 */
	private Pair<ILevelObject> objects;
	private IInventory inventory;
	private IHUD hud;
	private ICharacterInformation character;
	/**
	 * Kept on a 0 to 100 scale; increasePopularity caps it at 100 and getPopularity divides it by
	 * 100.
	 */
	private double popularity = 0;
	private QuestList questList;
	
	public Player(String name) {
		Player.name = name;
		objects = new Pair<ILevelObject>();
		inventory = new Inventory(9, new Vector2(20, 100));
		hud = new HUD();
		character = new CharacterInformation(new Vector2(600, 100));
		questList = new QuestList();
	}

	@Override
	public void init() {
		// The robot exists only after init, so getLevelObject, setInput, render and the handlers
		// all need init to have run first.
		robot = new Robot(5000);
		robot.init(350, 50);
		robot.setFigure(1);
	}
	
	@Override
	public IRobot getLevelObject() {
		return robot;
	}

	@Override
	public void setInput(Input input) {
		this.input = input;
		// Registering with Input is what routes Slick's mouse and key events to the handlers
		// below; the inventory gets the same Input as a mouse listener of its own.
		input.addKeyListener(this);
		input.addMouseListener(this);
		((MouseListener)inventory).setInput(input);
		robot.setInput(input);
	}
	
	@Override
    public void mouseWheelMoved(int change) {
		// Wheel steps are scaled down by 1000 and negated, so a change of 120 alters the marked
		// object's hold distance by -0.12.
		float dist = change / 1000f;
		robot.changeDistanceOfHoldObject(MarkedObject.getLevelObject(), -dist);
	}
	
	@Override
	public void mouseClicked(int button, int x, int y, int clickCount) {
		if (robot.isFreeze()) {
			return;
		}
		
		// Button 1 is the right button: a single click toggles holding the marked object, and a
		// click with nothing marked lets go of everything the robot holds.
		if (button == 1 && clickCount == 1) {
			if (MarkedObject.isMarked()) {
				if (robot.isObjectAlreadyHold(MarkedObject.getLevelObject())) {
					robot.releaseObject(MarkedObject.getLevelObject());
				} else {
					robot.holdObject(MarkedObject.getLevelObject());
				}
			} else {
				robot.releaseAllObjects();
			}
		}

		// A left single click picks up the marked object only if it is an inventory item inside
		// the robot's action zone.
		if (button == 0 && clickCount == 1) {
			if (MarkedObject.isMarked()) {
				if (MarkedObject.getLevelObject() instanceof IInventoryItem) {
					if (robot.isObjectInActionZone(MarkedObject.getLevelObject())) {
						inventory.addItem((IInventoryItem) MarkedObject.getLevelObject());
					}
				}
			}
		}
		
		// A left double click uses the selected item; it is removed and a beep plays only when use
		// returns true, so a failed use keeps the item.
		if (button == 0 && clickCount == 2 && inventory.isVisible()) {
			IInventoryItem item = inventory.getSelectedItem();
			if (item != null) {
				if (item.use()) {
					inventory.removeItem(item);
					
					SoundLoader.getSound("robot_beep").play(1, 0.5f);
				}
			}
		}
		
	}
	
	@Override
	public void mousePressed(int button, int x, int y) {
		if (robot.isFreeze()) {
			return;
		}
		
		// A middle-button press records the start object of a link unless left Shift is held.
		if (button == 2 && MarkedObject.isMarked()) {
			if (!input.isKeyDown(Input.KEY_LSHIFT)) {
				objects.setFirst(MarkedObject.getLevelObject());
			}
		}
		
		if (button == 0) {
			if (MarkedObject.isMarked()) {
				// The lock is undone in mouseReleased, in the frozen branch as well.
				MarkedObject.lock();
			}
		}
		
	}

	@Override
	public void mouseReleased(int button, int x, int y) {
		if (robot.isFreeze()) {
			// The release still ends the lock taken on press, but throws nothing.
			if (button == 0) {
				MarkedObject.unlock();
				MarkedObject.unmark();
			}
			return;
		}
		
		if (button == 2 && MarkedObject.isMarked()) {
			if (!input.isKeyDown(Input.KEY_LSHIFT)) {
				objects.setSecond(MarkedObject.getLevelObject());
				// Objects are compared by reference: releasing on a different object attaches the
				// two, and releasing on the start object detaches that object instead.
				if (objects.getFirst() != objects.getSecond()) {
					robot.attachObjects(objects);
				} else {
					robot.detachObject(MarkedObject.getLevelObject());
				}
				// A fresh pair clears the start object, so render stops drawing the link line and
				// the next drag starts empty.
				objects = new Pair<ILevelObject>();
			}
		}
		
		if (button == 0) {
			if (MarkedObject.isMarked()) {
				// Mouse position plus camera offset gives world coordinates, and dX, dY point from
				// the object's center to it. For example, a mouse at world (500, 300) and a center
				// at (400, 240) give (100, 60), about 116.6 long.
				float dX = input.getMouseX() + GameplayState.getGameController().getActiveLevel().getCamera().getX() - MarkedObject.getLevelObject().getLocalCenterX();
				float dY = input.getMouseY() + GameplayState.getGameController().getActiveLevel().getCamera().getY() - MarkedObject.getLevelObject().getLocalCenterY();
				double dist = MathAlg.getDistance(
						new Vector2(input.getMouseX() + GameplayState.getGameController().getActiveLevel().getCamera().getX(), input.getMouseY() + GameplayState.getGameController().getActiveLevel().getCamera().getY()),
						new Vector2(MarkedObject.getLevelObject().getLocalCenterX(), MarkedObject.getLevelObject().getLocalCenterY())
							);
				// Only releases within 200 units throw, using the offset vector and factor 3;
				// render uses the same 200 limit for its aiming line.
				if (dist < 200) {
					robot.throwObject(MarkedObject.getLevelObject(), new Vector2(dX, dY), 3f);
				}
				
				// The mark is cleared whether or not a throw happened.
				MarkedObject.unlock();
				MarkedObject.unmark();
			}
		}
		
	}
	
	@Override
	public void mouseMoved(int oldX, int oldY, int x, int y) {
	}
	
	@Override
	public void mouseDragged(int oldX, int oldY, int x, int y) {
	}
	
	@Override
	public boolean isAcceptingInput() {
		return true;
	}
	
	@Override
	public void inputEnded() {
	}
	
	@Override
	public void inputStarted() {
	}
	
	@Override
	public void keyPressed(int keycode, char key) {
		if (robot.isFreeze()) {
			// While frozen, Space and Enter only advance the dialog, and no robot key works.
			if (keycode == Input.KEY_SPACE || keycode == Input.KEY_ENTER) {
				GameplayState.getGameController().getDialogContainer().forceNextMsg();
			}
			return;
		}
		
		if (keycode == Input.KEY_A) {
			robot.setWheelTorque(-2000);
			
			if (robot.isJetpackOn() == false && robot.getEnergyLevel() > 0) {
				SoundLoader.getSound("robot_stop2").stop();
				// The motor loop plays only with the jetpack off and energy left. Its pitch grows
				// with max power: for example, 100000 gives 0.8 + 1/4 = 1.05.
				SoundLoader.getSound("robot_moving").loop(0.8f + (robot.getMaxPower()/100000f)/4f, 0.5f);
			}
		}
		
		if (keycode == Input.KEY_D) {
			robot.setWheelTorque(2000);
			
			if (robot.isJetpackOn() == false && robot.getEnergyLevel() > 0) {
				SoundLoader.getSound("robot_stop2").stop();
				SoundLoader.getSound("robot_moving").loop(0.8f + (robot.getMaxPower()/100000f)/4f, 0.5f);
			}
		}
		
		if (keycode == Input.KEY_S) {
			robot.useBrakes();
			SoundLoader.getSound("click3").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_Q) {
			// Q and E each toggle one arm motor, and the sound played shows which way it switched.
			if (robot.isArmMotorAEnable()) {
				robot.armMotorA(false);
				SoundLoader.getSound("crane_active").play(1, 0.4f);
			} else {
				robot.armMotorA(true);
				SoundLoader.getSound("robot_servo").play(1, 0.4f);
			}
		}
		
		if (keycode == Input.KEY_E) {
			if (robot.isArmMotorBEnable()) {
				robot.armMotorB(false);
				SoundLoader.getSound("crane_active").play(1, 0.4f);
			} else {
				robot.armMotorB(true);
				SoundLoader.getSound("robot_servo2").play(1, 0.4f);
			}
		}
		
		if (keycode == Input.KEY_W) {
			robot.jump();
		}
		
		if (keycode == Input.KEY_1) {
			robot.setFigure(1);
			SoundLoader.getSound("click1").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_2) {
			robot.setFigure(2);
			SoundLoader.getSound("click1").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_3) {
			robot.setFigure(3);
			SoundLoader.getSound("click1").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_4) {
			robot.setFigure(4);
			SoundLoader.getSound("click1").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_5) {
			robot.setFigure(5);
			SoundLoader.getSound("crane_fix").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_P) {
			// Held objects are let go first: removing the parts' bodies would destroy the hold
			// joints, and reinit would then destroy them a second time.
			robot.releaseAllObjects();
			GameplayState.getGameController().getActiveLevel().removePlayer();
			// The robot is taken out of the level, reset at the current checkpoint's coordinates
			// and added back.
			robot.reinit(GameplayState.getGameController().getActiveLevel().getZoneController().getCheckpoint().x, GameplayState.getGameController().getActiveLevel().getZoneController().getCheckpoint().y);
			GameplayState.getGameController().getActiveLevel().addPlayer(this);
		}
		
		if (keycode == Input.KEY_I) {
			if (inventory.isVisible()) {
				inventory.setVisible(false);
			} else {
				inventory.setVisible(true);
			}
			SoundLoader.getSound("click1").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_C) {
			if (character.isVisible()) {
				character.setVisible(false);
			} else {
				character.setVisible(true);
			}
			SoundLoader.getSound("click1").play(1, 0.7f);
		}
		
		if (keycode == Input.KEY_SPACE) {
			robot.setJetpackOn();
			// setJetpackOn can leave the jetpack off, so its sound loops only if it really turned
			// on.
			if (robot.isJetpackOn() == true) {
				SoundLoader.getSound("jetpack").loop(1, 0.7f);
			}
		}
	}

	@Override
	public void keyReleased(int keycode, char key) {
		if (robot.isFreeze()) {
			return;
		}
		
		// Releasing either A or D stops the wheels even if the other key is still down; the stop
		// sound needs energy, matching the start condition in keyPressed.
		if (keycode == Input.KEY_A || keycode == Input.KEY_D) {
			robot.setWheelTorque(0);
			
			if (robot.isJetpackOn() == false) {
				SoundLoader.getSound("robot_moving").stop();
				if (robot.getEnergyLevel() > 0) {
					SoundLoader.getSound("robot_stop2").play(1, 0.5f);
				}
			}
		}
		
		if (keycode == Input.KEY_SPACE) {
			robot.setJetpackOff();
			SoundLoader.getSound("jetpack").stop();
		}
	}
	
	@Override
	public void render(Graphics g) {
		
		robot.render(g);
		
		// While the middle button stays down after a link was started, a translucent purple line
		// runs from the start object to the cursor in world coordinates.
		if (objects.getFirst() != null) {
			if (input.isMouseButtonDown(2)) {
				g.setColor(new Color(234, 76, 255, 128));
				
				g.drawLine(objects.getFirst().getLocalCenterX(), objects.getFirst().getLocalCenterY(),
							input.getMouseX() + GameplayState.getGameController().getActiveLevel().getCamera().getX(), input.getMouseY() + GameplayState.getGameController().getActiveLevel().getCamera().getY());
			}
		}
		
		if (input.isMouseButtonDown(0)) {
			if (robot.isObjectInActionZone(MarkedObject.getLevelObject())) {
				
				double dist = MathAlg.getDistance(
						new Vector2(input.getMouseX() + GameplayState.getGameController().getActiveLevel().getCamera().getX(), input.getMouseY() + GameplayState.getGameController().getActiveLevel().getCamera().getY()),
						new Vector2(MarkedObject.getLevelObject().getLocalCenterX(), MarkedObject.getLevelObject().getLocalCenterY())
							);
				if (dist < 200) {
					// k runs from 0 at the object to 1 at the 200 limit and shifts the line's
					// start colour from green to red. For example, distance 50 gives k = 0.25 and
					// colour (63, 191, 0).
					double k = dist/200;
					g.drawGradientLine(
							MarkedObject.getLevelObject().getLocalCenterX(), MarkedObject.getLevelObject().getLocalCenterY(),
							new Color((int)(255*k), (int)(255*(1-k)), 0, 255),
							input.getMouseX() + GameplayState.getGameController().getActiveLevel().getCamera().getX(), input.getMouseY() + GameplayState.getGameController().getActiveLevel().getCamera().getY(),
							new Color(255, 255, 255, 0)
							);
				}
				
			}
		}
		
	}

	@Override
	public void update(int delta) {
		robot.update(delta);
	}
	
	@Override
	public IInventory getInventory() {
		return this.inventory;
	}
	
	@Override
	public IHUD getHUD() {
		return this.hud;
	}
	
	@Override
	public double getPopularity() {
		// Returns a fraction: a stored 45 gives 0.45.
		return popularity / 100;
	}
	
	@Override
	public ICharacterInformation getCharacterInformation() {
		return this.character;
	}
	
	@Override
	public QuestList getQuestList() {
		return this.questList;
	}
	
	@Override
	public void increasePopularity(int amount) {
		// Only the upper bound is enforced: 95 plus 10 stores 100, not 105.
		if ((popularity + amount) <= 100) {
			popularity = popularity + amount;
		} else {
			popularity = 100;
		}
	}
}
