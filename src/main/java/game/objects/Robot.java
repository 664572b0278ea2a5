/*
 * Builds and drives a physics robot out of jointed JBox2D bodies. init creates fourteen parts,
 * registers each with the active level, and links them with revolute and prismatic joints that are
 * stored by name, and most later methods look parts and joints up by those string keys. Each
 * update drains battery energy in proportion to getActualPower, then applies either wheel torque
 * and brake damping or jetpack velocity, and ticks the throw cooldown. Setters such as
 * setWheelTorque, useBrakes, setFigure and the arm motor toggles only change fields or joint
 * motors, which update and the physics step then act on. init must run before any method that
 * reads parts or joints, and setInput must run before holdObject.
 */
package game.objects;

import engine.common.Countdown;
import engine.common.JointFactory;
import engine.common.MathAlg;
import engine.common.Pair;
import engine.common.Vector2;
import engine.elements.Material;
import engine.interfaces.ILevelObject;
import engine.interfaces.IRobot;
import engine.interfaces.IRobotPart;
import engine.loaders.ImageLoader;
import engine.loaders.SoundLoader;

import game.states.GameplayState;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.newdawn.fizzy.Circle;
import org.newdawn.fizzy.Rectangle;
import org.newdawn.fizzy.World;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

/**
 * The energy, power, reach and capacity limits are plain instance fields that the increase methods
 * raise at run time, so a robot's limits can drift from the starting values shown in the field
 * initialisers.
 */
public class Robot implements IRobot {

	/**
	 * Robot's parts container <name, part>
	 */
	private Map<String, IRobotPart> parts;
	
	/**
	 * Joints container <name, joint>
	 */
	private Map<String, Joint> joints;
	
	/**
	 * Battery energy
	 */
	private double energy;
	
	/**
	 * Maximal battery energy level
	 */
	private int MAX_ENERGY_LEVEL = 1000000;
	
	/**
	 * Wheels torque
	 */
	private float torque = 0f;
	
	/**
	 * Wheels friction
	 */
	private float brakesFriction = 0.01f;
	
	/**
	 * Maximal power
	 */
	private int MAX_POWER = 20000;
	
	/**
	 * Maximal hold objects
	 */
	private int MAX_HOLD_OBJECTS = 1;
	
	/**
	 * Maximal distance for crane action
	 */
	private int MAX_DISTANCE_FOR_ACTION = 160;
	
	/**
	 * Maximal attached objects
	 */
	private int MAX_ATTACHS = 1;
	
	/**
	 * Hold objects
	 */
	private Map<ILevelObject, Joint> holdObjects;
	
	/**
	 * Attach objects
	 */
	private Map<Pair<ILevelObject>, Joint> attachObjects;

	/**
	 * Is robot init ? 
	 */
	private boolean isInit = false;
	
	/**
	 * Throw action countdown
	 */
	private Countdown action_throw_countdown;
	
	/**
	 * Mouse
	 */
	private Input input;
	
	/**
	 * Active figure
	 */
	private int figure = 1;
	
	/**
	 * Is jetpack modul ready?
	 */
	private boolean isJetpackReady = false;
	
	/**
	 * Is jetpack modul on?
	 */
	private boolean isJetpackOn = false;
	
	/**
	 * Jetpack energy level self container
	 */
	private double jetpackEnergy = 0;
	
	/**
	 * Freeze robot?
	 */
	private boolean freeze = false;
	
	/**
	 * The maps stay empty until init fills them. The starting energy is not clamped to
	 * MAX_ENERGY_LEVEL here; only chargeBatteries clamps.
	 */
	public Robot(double energy) {	
		this.energy = energy;
		parts = new HashMap<String,IRobotPart>();
		joints = new HashMap<String,Joint>();
		holdObjects = new HashMap<ILevelObject,Joint>();
		attachObjects = new HashMap<Pair<ILevelObject>,Joint>();
		// The throw countdown is ticked once per unfrozen update and reset by throwObject, so
		// frozen frames do not advance it.
		this.action_throw_countdown = new Countdown(40);
	}
	
	/**
	 * Offsets are in pixels from (x, y), with the head at y and the wheels at y+124. Joint anchors
	 * are converted to meters with METERS_PER_PIXEL. The two prismatic joints at the end use the
	 * vertical axis (0, 1) with very small translation limits, so the body can slide only slightly
	 * against the bogie and the head.
	 */
	@Override
	public void init(float x, float y) {
	
		IRobotPart supportLeftAux = new RobotPart(x+7, y+94, new Rectangle(5,33), Material.ALUMINIUM,ImageLoader.getImage("isaac_supportAuxLeft" ),0.5f);
		IRobotPart supportRightAux = new RobotPart(x+37,y+94, new Rectangle(5,33), Material.ALUMINIUM,ImageLoader.getImage("isaac_supportAuxRight"),0.5f);
		IRobotPart auxBogie = new RobotPart(x+7, y+94, new Rectangle(35,5), Material.ALUMINIUM,ImageLoader.getImage("isaac_auxBogie"),0.5f);
		IRobotPart rearWheel = new RobotPart(x+10,y+124, new Circle(15), Material.IRON_FIBRE,ImageLoader.getImage("default_wheel2"),0.5f);
		IRobotPart midWheel = new RobotPart(x+40,y+124, new Circle(15), Material.IRON_FIBRE,ImageLoader.getImage("default_wheel2"),0.5f);
		IRobotPart supportLeft = new RobotPart(x+24,y+79, new Rectangle(5,20), Material.ALUMINIUM,ImageLoader.getImage("isaac_supportLeft"),0.5f);
		IRobotPart supportRight = new RobotPart(x+67,y+79, new Rectangle(5,48), Material.ALUMINIUM,ImageLoader.getImage("isaac_supportRight"),0.5f);
		IRobotPart bogie = new RobotPart(x+24, y+79, new Rectangle(48,5), Material.ALUMINIUM,ImageLoader.getImage("isaac_bogie"),0.5f);
		IRobotPart frontWheel = new RobotPart(x+70, y+124, new Circle(15), Material.IRON_FIBRE,ImageLoader.getImage("default_wheel2"),0.5f);
		IRobotPart body = new RobotPart(x, y+37, new Rectangle(70,40), Material.ALUMINIUM,ImageLoader.getImage("isaac_body"),0.5f);
		IRobotPart head = new RobotPart(x+15, y, new Rectangle(37,37), Material.ALUMINIUM,ImageLoader.getImage("isaac_head"),0.5f);
		// Fixtures that share the same negative group index never collide with one another. The
		// head and both crane segments get -8, so the swinging arm can pass over the head without
		// contact.
		head.getBody().getJBoxBody().m_fixtureList.m_filter.groupIndex = -8;
		IRobotPart handCranePart1 = new RobotPart(x+30, y+52, new Rectangle(70,10), Material.ALUMINIUM,ImageLoader.getImage("isaac_crane01"),0.5f); 
		handCranePart1.getBody().getJBoxBody().m_fixtureList.m_filter.groupIndex = -8;
		IRobotPart handCranePart2 = new RobotPart(x+95, y+52, new Rectangle(70,10), Material.ALUMINIUM,ImageLoader.getImage("isaac_crane02"),0.5f); 
		handCranePart2.getBody().getJBoxBody().m_fixtureList.m_filter.groupIndex = -8;
		IRobotPart handCraneBall = new RobotPart(x+161, y+58, new Circle(8), Material.ALUMINIUM,ImageLoader.getImage("isaac_handcraneball"),0.5f); 
		
		// These names are the keys that update, jump, freeze, getArmAnchor and getActualPower look
		// up, so renaming a part here breaks those lookups. addPart also puts each part into the
		// active level.
		addPart("supportLeftAux", supportLeftAux);
		addPart("supportRightAux", supportRightAux);
		addPart("auxBogie", auxBogie);
		addPart("rearWheel", rearWheel);
		addPart("midWheel", midWheel);
		addPart("supportLeft", supportLeft);
		addPart("supportRight", supportRight);
		addPart("bogie", bogie);
		addPart("frontWheel", frontWheel);
		addPart("body", body);
		addPart("head", head);
		
		addPart("handCranePart1",handCranePart1);
		addPart("handCranePart2",handCranePart2);
		addPart("handCraneBall",handCraneBall);
		
		// Joints
		
		// Robotic Arm		
		joints.put("handCranePart1ToBody", 
				JointFactory.createRevoluteJoint(body.getBody().getJBoxBody(),
  						                         handCranePart1.getBody().getJBoxBody(), 
  						                         new Vec2(body.getLocalCenterX()*World.METERS_PER_PIXEL,
  						                        		  body.getLocalCenterY()*World.METERS_PER_PIXEL))); 
		((RevoluteJoint)joints.get("handCranePart1ToBody")).setLimits((float)Math.toRadians(-195), (float)Math.toRadians(-30));
		((RevoluteJoint)joints.get("handCranePart1ToBody")).enableLimit(true);
		((RevoluteJoint)joints.get("handCranePart1ToBody")).setMaxMotorTorque(MAX_POWER);
		((RevoluteJoint)joints.get("handCranePart1ToBody")).setMotorSpeed(0);
	
		// The elbow anchor at x+97.5 lies in the middle of the 5-pixel overlap between part 1
		// (x+30 to x+100) and part 2 (which starts at x+95). MAX_POWER is read once here as the
		// motor torque, so increaseMaxPower reaches the arm joints only on the next init.
		joints.put("handCranePart2ToHandCranePart1", 
				JointFactory.createRevoluteJoint(handCranePart1.getBody().getJBoxBody(),
  						                         handCranePart2.getBody().getJBoxBody(), 
  						                         new Vec2((x+97.5f)*World.METERS_PER_PIXEL, 
  						                         handCranePart2.getLocalCenterY()*World.METERS_PER_PIXEL)));
		((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).setLimits((float)Math.toRadians(0), (float)Math.toRadians(150));
		((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).enableLimit(true);
		((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).setMaxMotorTorque(MAX_POWER);
		((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).setMotorSpeed(0);

		
		// This joint has no limits and no motor, so the crane ball turns freely at the tip of part
		// 2. The ball serves as body A for every hold joint.
		joints.put("handCranePart2ToHandCraneBall", 
				JointFactory.createRevoluteJoint(handCranePart2.getBody().getJBoxBody(),
  						                         handCraneBall.getBody().getJBoxBody(), 
  						                         new Vec2(handCraneBall.getLocalCenterX()*World.METERS_PER_PIXEL, 
  						                        		  handCraneBall.getLocalCenterY()*World.METERS_PER_PIXEL))); 

				
		// Robot		
		joints.put("supportLeftAuxToRearWheel", 
				JointFactory.createRevoluteJoint( supportLeftAux.getBody().getJBoxBody(), 				
						                          rearWheel.getBody().getJBoxBody(), 
						                          new Vec2(rearWheel.getLocalCenterX()*World.METERS_PER_PIXEL, 
						                        		   rearWheel.getLocalCenterY()*World.METERS_PER_PIXEL)));				
				

		// The wheel joints have no motor. The wheels are driven instead by the applyTorque calls
		// in update, and braked by scaling their angular velocity there.
		joints.put("supportRightAuxToMidWheel",
				JointFactory.createRevoluteJoint( supportRightAux.getBody().getJBoxBody(), 
						                          midWheel.getBody().getJBoxBody(), 
						                          new Vec2(midWheel.getLocalCenterX()*World.METERS_PER_PIXEL,
						                        		   midWheel.getLocalCenterY()*World.METERS_PER_PIXEL)));

	
		// The 28 to 30 degree limit leaves only 2 degrees of play, so this support acts almost as
		// a rigid strut.
		joints.put("supportLeftAuxToAuxBogie", 
				JointFactory.createRevoluteJoint(auxBogie.getBody().getJBoxBody(),
   						                         supportLeftAux.getBody().getJBoxBody(), 
  						                         new Vec2(supportLeftAux.getLocalCenterX()*World.METERS_PER_PIXEL, 
  						                        		  auxBogie.getLocalCenterY()*World.METERS_PER_PIXEL)));
		((RevoluteJoint)joints.get("supportLeftAuxToAuxBogie")).setLimits((float)Math.toRadians(28), (float)Math.toRadians(30));
		((RevoluteJoint)joints.get("supportLeftAuxToAuxBogie")).enableLimit(true);

		
		// With auxBogie created at x+7 and 35 wide, this anchor lands at x+42-2.5 = x+39.5. That
		// is the centre of the 5-wide supportRightAux placed at x+37.
		joints.put("supportRightAuxToAuxBogie", 
				JointFactory.createRevoluteJoint(auxBogie.getBody().getJBoxBody(),
  						                         supportRightAux.getBody().getJBoxBody(),
  						                         new Vec2((auxBogie.getWorldX()+auxBogie.getWidth()-2.5f)*World.METERS_PER_PIXEL,
  						                        		  auxBogie.getLocalCenterY()*World.METERS_PER_PIXEL)));
		((RevoluteJoint)joints.get("supportRightAuxToAuxBogie")).setLimits((float)Math.toRadians(-35), (float)Math.toRadians(-33));
		((RevoluteJoint)joints.get("supportRightAuxToAuxBogie")).enableLimit(true);

		// The 5 to 35 degree range gives this link much more swing than the other support joints.
		joints.put("supportLeftToAuxBogie", 
				JointFactory.createRevoluteJoint(auxBogie.getBody().getJBoxBody(), 
						                         supportLeft.getBody().getJBoxBody(),
						                         new Vec2(supportLeft.getLocalCenterX()*World.METERS_PER_PIXEL,
			 				 		    		          auxBogie.getLocalCenterY()*World.METERS_PER_PIXEL)));
		((RevoluteJoint)joints.get("supportLeftToAuxBogie")).setLimits((float)Math.toRadians(5), (float)Math.toRadians(35));
		((RevoluteJoint)joints.get("supportLeftToAuxBogie")).enableLimit(true);

		
		// The anchor is bogie x+24 plus 2.5, which is x+26.5, the centre of supportLeft at x+24.
		// Equal lower and upper limits of 35 degrees lock the angle completely.
		joints.put("supportLeftToBogie",
				JointFactory.createRevoluteJoint(bogie.getBody().getJBoxBody(), 
						                         supportLeft.getBody().getJBoxBody(), 
						                         new Vec2((bogie.getWorldX()+2.5f)*World.METERS_PER_PIXEL,
			 				 		    		          bogie.getLocalCenterY()*World.METERS_PER_PIXEL)));
		((RevoluteJoint)joints.get("supportLeftToBogie")).setLimits((float)Math.toRadians(35), (float)Math.toRadians(35));
		((RevoluteJoint)joints.get("supportLeftToBogie")).enableLimit(true);


		// bogie x+24 + 48 - 2.5 = x+69.5, the centre of supportRight placed at x+67 with width 5.
		// The 2-degree window keeps the joint nearly fixed.
		joints.put("supportRightToBogie",
				JointFactory.createRevoluteJoint(bogie.getBody().getJBoxBody(), 
						                         supportRight.getBody().getJBoxBody(),
						                         new Vec2((bogie.getWorldX()+bogie.getWidth()-2.5f)*World.METERS_PER_PIXEL,
			 				 		    		          bogie.getLocalCenterY()*World.METERS_PER_PIXEL)));
		((RevoluteJoint)joints.get("supportRightToBogie")).setLimits((float)Math.toRadians(-35), (float)Math.toRadians(-33));
		((RevoluteJoint)joints.get("supportRightToBogie")).enableLimit(true);
		
		// The front wheel hangs from the longer right support (48 tall), so all three wheel
		// centres end up at y+124.
		joints.put("supportRightToFrontWheel",
				JointFactory.createRevoluteJoint(supportRight.getBody().getJBoxBody(), 
						                         frontWheel.getBody().getJBoxBody(), 
						                         new Vec2(frontWheel.getLocalCenterX()*World.METERS_PER_PIXEL,
						                        		  frontWheel.getLocalCenterY()*World.METERS_PER_PIXEL))); 
				
		// body to bogie (vertical part of Robot)
		joints.put("bodyToBogie",
				JointFactory.createPrismaticJoint(body.getBody().getJBoxBody(), 
						                          bogie.getBody().getJBoxBody(), 
						                          new Vec2(bogie.getLocalCenterX()*World.METERS_PER_PIXEL,(y+77)*World.METERS_PER_PIXEL), 
						                          new Vec2(0, 1))); 
		((PrismaticJoint)joints.get("bodyToBogie")).m_lowerTranslation = .0001f*World.PIXELS_PER_METER; 
		((PrismaticJoint)joints.get("bodyToBogie")).m_upperTranslation = .001f*World.PIXELS_PER_METER;
		((PrismaticJoint)joints.get("bodyToBogie")).m_enableLimit = true; 

		// body to head
		joints.put("bodyToHead",
				JointFactory.createPrismaticJoint(body.getBody().getJBoxBody(),
						                          head.getBody().getJBoxBody(),
						                          new Vec2((x+33)*World.METERS_PER_PIXEL, (y+37)*World.METERS_PER_PIXEL),
						                          new Vec2(0, 1)));
		((PrismaticJoint)joints.get("bodyToHead")).m_lowerTranslation = .0001f*World.PIXELS_PER_METER; 
		((PrismaticJoint)joints.get("bodyToHead")).m_upperTranslation = .01f*World.PIXELS_PER_METER;
		((PrismaticJoint)joints.get("bodyToHead")).m_enableLimit = true; 

		// init
		isInit = true;
	}
	
	/**
	 * A level must be active before init runs. A repeated name replaces the map entry, but the
	 * level still receives the new part as an extra object.
	 */
	private void addPart(String name, IRobotPart rp) {
		parts.put(name, rp);
		GameplayState.getGameController().getActiveLevel().addObject(rp);
	}
	
	/**
	 * Takes the minimum of each part's world position, not of its extents, so the box spans part
	 * origins only. On an empty part map it returns (Float.MAX_VALUE, Float.MAX_VALUE).
	 */
	@Override
	public Vector2 getUpperLeft() {
		float x = Float.MAX_VALUE;
		float y = Float.MAX_VALUE;
		
		for(Map.Entry<String, IRobotPart> entry : parts.entrySet()) {
			if(x>entry.getValue().getWorldX()) {
				x = entry.getValue().getWorldX();
			}
			if(y>entry.getValue().getWorldY()) {
				y = entry.getValue().getWorldY();
			}
		}
		return new Vector2(x,y);
	}

	/**
	 * Takes the maximum over the same origins. Right after init, and if the parts still sit at
	 * their creation spots, this gives x+161 (the crane ball) and y+124 (the wheels).
	 */
	@Override
	public Vector2 getLowerRight() {
		float x = -Float.MAX_VALUE;
		float y = -Float.MAX_VALUE;
		
		for(Map.Entry<String, IRobotPart> entry : parts.entrySet()) {
			if(x<entry.getValue().getWorldX()) {
				x = entry.getValue().getWorldX();
			}
			if(y<entry.getValue().getWorldY()) {
				y = entry.getValue().getWorldY();
			}
		}

		return new Vector2(x,y);
	}
	
	/**
	 * Each call runs four full loops over the parts, because both corner methods are evaluated
	 * twice.
	 */
	@Override
	public Vector2 getCenter() {
		return new Vector2((getUpperLeft().x+getLowerRight().x)/2, (getLowerRight().y+getUpperLeft().y)/2);
	}

	/**
	 * For the freshly built robot this is 161 - 0 = 161 pixels, measured between part origins.
	 */
	@Override
	public float getWidth() {
		return (getLowerRight().x - getUpperLeft().x);
	}

	@Override
	public float getHeight() {
		return (getLowerRight().y - getUpperLeft().y);
	}

	/**
	 * Draws only the joints as overlays. JBox2D anchors are in meters and are scaled back to
	 * pixels with PIXELS_PER_METER. Structural joints are drawn as faint white lines; held objects
	 * as a gradient from transparent at the crane to green, with a ring at the grab point;
	 * attachments as violet lines with rings at both ends.
	 */
	@Override
	public void render(Graphics g) {
		
		
		// render joints 
		for(Map.Entry<String,Joint> entry : joints.entrySet()) {
			Vec2 a = new Vec2(); 
			Vec2 b = new Vec2(); 
			entry.getValue().getAnchorA(a);
			entry.getValue().getAnchorB(b);
			g.setColor(new Color(0.9f, 0.9f, 0.9f, 0.1f));
			g.drawLine(a.x*World.PIXELS_PER_METER,a.y*World.PIXELS_PER_METER, b.x*World.PIXELS_PER_METER, b.y*World.PIXELS_PER_METER);
		}
		
		// render holding objects 
		for(Map.Entry<ILevelObject,Joint> entry : holdObjects.entrySet()) {
			Vec2 a = new Vec2(); 
			Vec2 b = new Vec2(); 
			entry.getValue().getAnchorA(a);
			entry.getValue().getAnchorB(b);
			Color c=new Color(0.3f, 0.85f, 0.4f, 0.7f);
			g.drawGradientLine(a.x*World.PIXELS_PER_METER,a.y*World.PIXELS_PER_METER, new Color(255,255,255,0), b.x*World.PIXELS_PER_METER, b.y*World.PIXELS_PER_METER, c );
			g.setColor(c);
			g.drawOval(b.x*World.PIXELS_PER_METER-2.5f, b.y*World.PIXELS_PER_METER-2.5f, 5f, 5f);
		}
		
		// render attached objects 
		for(Map.Entry<Pair<ILevelObject>,Joint> entry : attachObjects.entrySet()) {
			Vec2 a = new Vec2(); 
			Vec2 b = new Vec2(); 
			entry.getValue().getAnchorA(a);
			entry.getValue().getAnchorB(b);
			g.setColor(new Color(234,76,255, 190));
			g.drawLine(a.x*World.PIXELS_PER_METER,a.y*World.PIXELS_PER_METER, b.x*World.PIXELS_PER_METER, b.y*World.PIXELS_PER_METER );
			g.drawOval(a.x*World.PIXELS_PER_METER-2.5f, a.y*World.PIXELS_PER_METER-2.5f, 5f, 5f);
			g.drawOval(b.x*World.PIXELS_PER_METER-2.5f, b.y*World.PIXELS_PER_METER-2.5f, 5f, 5f);
		}
	}

	/**
	 * Torque is stored only while there is energy, and update applies it. Setting brakesFriction
	 * to 0.0001 means update keeps 99.99% of wheel spin each frame, which releases the brakes.
	 */
	@Override
	public void setWheelTorque(double torque) {	
		
		// set wheels friction & torque
		if(energy > 0) {
			this.torque = (float)torque;
		} else {
			this.torque = 0f;
		}
		this.brakesFriction = 0.0001f;
	}

	/**
	 * With energy left, update keeps only 5% of wheel spin per frame (factor 1 - 0.95). With no
	 * energy, the friction value stays as it was, but torque is still zeroed.
	 */
	@Override
	public void useBrakes() {		
		// set wheels friction 
		if(energy > 0) {
			this.brakesFriction = 0.95f;
		}
		torque = 0f;
	}

	/**
	 * The delta argument is unused, so the energy drain and jetpack drain are per call, not per
	 * unit of time. Freezing returns before the drain, the motion and the countdown tick.
	 */
	@Override
	public void update(int delta) {
		
		// Check for freeze robot
		if(freeze) {
			
			// stop moving sfx
			SoundLoader.getSound("robot_moving").stop();
			return;
		}
		
		// energy check
		if(energy > 0) {
			
			// battery
			energy -= ((Math.abs(getActualPower())*0.0066f));
			
			// energy out ?
			if(energy < 0) {
				// The clamp keeps energy at zero or above, so getEnergyLevel never turns negative
				// and the else branch runs on the next update.
				energy = 0;
			}
		} else { 
		
			// disable all motors when energy <= 0
			torque = 0f;
			// Runs every update while energy is zero. armMotorA and armMotorB force the motors off
			// anyway when energy is zero or below.
			armMotorA(false);
			armMotorB(false);
			setArmMotorASpeed(0);
			setArmMotorBSpeed(0);
			isJetpackOn = false;
			
			// sound
			if(SoundLoader.getSound("robot_moving").playing()) {
				SoundLoader.getSound("robot_moving").stop();
			}
		}
		
		// The drain above is power times 0.0066; at 20000 power that is 132 per update, which
		// would empty a full 1000000 battery in about 7576 updates. With the jetpack on, the body
		// velocity is set to (0.5 + torque/1300, -4), so a torque of 1300 gives a horizontal speed
		// of 1.5.
		if(!isJetpackOn) {
		
			// normal moving (with wheels)
			if(getActualPower() < MAX_POWER) {
				// Torque is skipped on any frame where getActualPower has already reached
				// MAX_POWER, which caps how hard the wheels can be driven.
				parts.get("rearWheel").getBody().applyTorque(torque);
				parts.get("frontWheel").getBody().applyTorque(torque);
				parts.get("midWheel").getBody().applyTorque(torque);
			}
			
			// use breaks
			parts.get("rearWheel").getBody().setAngularVelocity(parts.get("rearWheel").getBody().getAngularVelocity()*(1-brakesFriction));
			// The damping is applied every frame whatever the torque. With the initial friction of
			// 0.01, each wheel keeps 99% of its angular velocity per update.
			parts.get("frontWheel").getBody().setAngularVelocity(parts.get("frontWheel").getBody().getAngularVelocity()*(1-brakesFriction));
			parts.get("midWheel").getBody().setAngularVelocity(parts.get("midWheel").getBody().getAngularVelocity()*(1-brakesFriction));
		} else {
			
			// jetpack on
			if(jetpackEnergy > 0) {
				
				// set jetpack velocity into body
				parts.get("body").getBody().setVelocity(0.5f+torque/1300.0f, -4.0f);
				
				// consumption
				jetpackEnergy -= 0.02;
				
				// its over?
				if(jetpackEnergy < 0) {
					// At 0.02 per update, a full jetpack of 100 lasts 5000 updates. Once it is
					// empty while isJetpackOn is still true, the wheels get neither torque nor
					// braking, and getActualPower still adds the jetpack term.
					jetpackEnergy = 0;
				}
			}
		} 
		
		// Countdown refresh
		action_throw_countdown.tick();
	}

	/**
	 * The robot counts as grounded only when all three wheels have a vertical speed strictly
	 * between -0.1 and 0.1. A jump needs energy, but it does not subtract any itself.
	 */
	@Override
	public void jump() {	
		
		if(energy <= 0) {
			return;
		}
		
		// its on the ground ?
		if(parts.get("midWheel").getBody().getYVelocity() > -.1f && parts.get("midWheel").getBody().getYVelocity() < .1f 
			&& parts.get("rearWheel").getBody().getYVelocity() > -.1f && parts.get("rearWheel").getBody().getYVelocity() < .1f 
			&& parts.get("frontWheel").getBody().getYVelocity() > -.1f && parts.get("frontWheel").getBody().getYVelocity() < .1f) {
		
			// its emulate jump
			parts.get("rearWheel").getBody().applyImpulse(0, -1300); 
			// Negative y impulses push the wheels upward. The rear wheel gets 1300 while the other
			// two get 1700.
			parts.get("midWheel").getBody().applyImpulse(0, -1700); 
			parts.get("frontWheel").getBody().applyImpulse(0, -1700); 
		}	
	}

	/**
	 * Only the hold joints are destroyed in the world here; parts and joints are just cleared from
	 * the maps before init rebuilds them at (x, y). attachObjects is left unchanged. An empty
	 * battery is refilled with 150000, which is 15% of the default maximum.
	 */
	@Override
	public void reinit(float x, float y) {	
		parts.clear();
		releaseAllObjects();
		joints.clear();
		init(x,y);			
		if(energy <= 0) {
			chargeBatteries(150000);
		}
	}

	/**
	 * Returns the live map, so a caller that changes it changes the robot's own part lookups.
	 */
	@Override
	public Map<String, IRobotPart> getRobotParts() {
		return parts;
	}

	/**
	 * When at capacity, the first entry in HashMap iteration order is evicted. This happens before
	 * the range check, so a grab that fails for range still drops a held object.
	 */
	@Override
	public void holdObject(ILevelObject o) {	
	
		// cyklicky kontejner, kdyz je prekrocen
		if(holdObjects.size() == MAX_HOLD_OBJECTS) {
			for(Map.Entry<ILevelObject, Joint> entry: holdObjects.entrySet()) {
				GameplayState.getGameController().getActiveLevel().getWorld().getJBoxWorld().destroyJoint(entry.getValue());
				// The break is needed because removing during a for-each and then continuing would
				// throw ConcurrentModificationException.
				holdObjects.remove(entry.getKey());
				break;
			}
		}	
		
		if(isObjectInActionZone(o) && holdObjects.size() < MAX_HOLD_OBJECTS) {	
		
			// Anchor a is the crane ball centre and b is the mouse position mapped from screen to
			// world pixels, so the object is gripped at the cursor point rather than at its
			// centre. This reads input, which setInput provides.
			Vec2 a = new Vec2(getArmAnchor().x*World.METERS_PER_PIXEL, getArmAnchor().y*World.METERS_PER_PIXEL);
			Vec2 b = new Vec2(GameplayState.getGameController().getActiveLevel().getCamera().ScreenXToWorldX(input.getMouseX())*World.METERS_PER_PIXEL, 
					GameplayState.getGameController().getActiveLevel().getCamera().ScreenYToWorldY(input.getMouseY())*World.METERS_PER_PIXEL);

			// A damping ratio of 0.5 at 2.5 Hz makes the grip a soft spring, so held objects swing
			// behind the crane.
			DistanceJoint dj = JointFactory.createDistanceJoint(parts.get("handCraneBall").getBody().getJBoxBody(), o.getBody().getJBoxBody(), a, b);
			dj.m_dampingRatio = .5f;
			dj.m_frequencyHz = 2.5f;
			holdObjects.put(o, dj);
			// sound
			SoundLoader.getSound("beep").play(1, 0.7f);
		}
	}

	/**
	 * Expects o to be currently held, since the joint is taken from holdObjects. The beep plays in
	 * every case.
	 */
	@Override
	public void releaseObject(ILevelObject o) {	
		
		GameplayState.getGameController().getActiveLevel().getWorld().getJBoxWorld().destroyJoint(holdObjects.get(o));
		holdObjects.remove(o);
		// sound
		SoundLoader.getSound("beep").play(1, 0.5f);
	}

	/**
	 * Every hold joint is destroyed before the map is cleared. The beep plays even when nothing
	 * was held, which includes each reinit.
	 */
	@Override
	public void releaseAllObjects() {	
		
		for(Map.Entry<ILevelObject, Joint> entry: holdObjects.entrySet()) {
			GameplayState.getGameController().getActiveLevel().getWorld().getJBoxWorld().destroyJoint(entry.getValue());
		}
		holdObjects.clear();
		// sound
		SoundLoader.getSound("beep").play(1, 0.5f);
	}

	/**
	 * The cooldown is reset whenever it had finished, even if o is null or out of range, so a
	 * missed throw still uses up the cooldown. The direction is not normalised: (1, -1) with force
	 * 500 gives an impulse of (500, -500).
	 */
	@Override
	public void throwObject(ILevelObject o, Vector2 direction, float force) {	
		
		if(action_throw_countdown.finished()) {
			
			if(isObjectInActionZone(o) && o != null) {
				o.getBody().applyImpulse(direction.x*force, direction.y*force);	
			}
			
			// reset
			action_throw_countdown.reset();
		}
	}

	/**
	 * Reaching MAX_ATTACHS shows a dialog message and returns. Otherwise both objects must lie
	 * within reach of the crane ball, and the joint links their centres.
	 */
	@Override
	public void attachObjects(Pair<ILevelObject> objects) {	
		
		if(attachObjects.size() == MAX_ATTACHS) {
			GameplayState.getGameController().getDialogContainer().addMessage("Bohuzel vic objektu spojit nedokazu..");
			return;
		}
		
		if(isObjectInActionZone(objects.getFirst()) && isObjectInActionZone(objects.getSecond())) {
			
			ILevelObject o1 = objects.getFirst();
			ILevelObject o2 = objects.getSecond();

			DistanceJoint joint = JointFactory.createDistanceJoint(o1.getBody().getJBoxBody(), 
															       o2.getBody().getJBoxBody(), 
															       new Vec2(o1.getLocalCenterX()*World.METERS_PER_PIXEL, 
																	        o1.getLocalCenterY()*World.METERS_PER_PIXEL), 
																   new Vec2(o2.getLocalCenterX()*World.METERS_PER_PIXEL, 
																		    o2.getLocalCenterY()*World.METERS_PER_PIXEL));
			// At 3.0 Hz this link is a little stiffer than the 2.5 Hz hold spring. The entry is
			// keyed by a new Pair built from the argument.
			joint.m_dampingRatio = .5f;
			joint.m_frequencyHz = 3.0f;
			attachObjects.put(new Pair<ILevelObject>(objects), joint);
			// sound
			SoundLoader.getSound("beep").play(1, 0.7f);	
		}
	} 


	/**
	 * Matches by reference identity on either side of each pair and removes every attachment that
	 * involves o. Each restart finds one fewer match, so the loop ends. The beep plays once per
	 * removed attachment.
	 */
	@Override
	public void detachObject(ILevelObject o) {	
		
		boolean objectDetached = false;
		
		// removing while iterating throws, so iterate again until no attachment is left
		while(!objectDetached) {
			try {
				for(Map.Entry<Pair<ILevelObject>,Joint> entry : attachObjects.entrySet()) {
					ILevelObject first = entry.getKey().getFirst();
					ILevelObject second = entry.getKey().getSecond();
					if((first==o) || (second==o)) {
						// remove body with joint
						GameplayState.getGameController().getActiveLevel().getWorld().getJBoxWorld().destroyJoint(entry.getValue());
						attachObjects.remove(entry.getKey());
						// sound
						SoundLoader.getSound("beep").play(1, 0.7f);	
					}
				}
				objectDetached = true;
			} catch(ConcurrentModificationException e) {}
		}
		
	}

	/**
	 * Arm power is the absolute joint speed times 10000, counted only for an enabled motor, so 0.5
	 * rad/s adds 5000. Wheel power is the absolute value of the summed angular velocity times
	 * torque, so wheels spinning in opposite directions can cancel each other out.
	 */
	@Override
	public double getActualPower() {
			
		double power = 0f;
		// Both joint speeds are read whether the motors are enabled or not; the ternary below
		// decides whether each one counts.
		float hc1 = Math.abs(((RevoluteJoint) joints.get("handCranePart1ToBody")).getJointSpeed())*10000;
		float hc2 =  Math.abs(((RevoluteJoint) joints.get("handCranePart2ToHandCranePart1")).getJointSpeed())*10000;
		
		power = (Math.abs(isArmMotorAEnable() ? hc1 : 0) + (isArmMotorBEnable() ? hc2 : 0));
		
		if(!isJetpackOn) {
			power += Math.abs((parts.get("rearWheel").getBody().getAngularVelocity()
					*  torque)
					+  (parts.get("frontWheel").getBody().getAngularVelocity()
					* torque)
					+ (parts.get("midWheel").getBody().getAngularVelocity()
					* torque));
		} else {
			// Jetpack flight always adds at least 20000, the default MAX_POWER. So getPowerLevel
			// reads 1, and the battery loses at least 132 per update.
			power += Math.abs(torque*0.5)+20000;
		} 
		return Math.abs(power);
	}
	
	/**
	 * Returns a fraction of the current maximum, for example 150000 / 1000000 = 0.15. Raising the
	 * maximum lowers this fraction without changing the stored energy.
	 */
	@Override
	public double getEnergyLevel() {
		return energy/MAX_ENERGY_LEVEL;
	}
	
	@Override
	public boolean isInit() {
		return isInit;
	}

	/**
	 * Measures in pixels from the crane ball centre to the object centre. With the default reach
	 * of 160, an object 120 pixels away is in range and one 161 away is not. A null object is
	 * never in range.
	 */
	@Override
	public boolean isObjectInActionZone(ILevelObject o) {
		
		if(o==null) {
			return false;
		}
		
		// vzdalenost objektu od anchoru rukojeti
		double dist = MathAlg.getDistance(getArmAnchor(), new Vector2(o.getLocalCenterX(),o.getLocalCenterY()));
		
		if(dist <= MAX_DISTANCE_FOR_ACTION ) {
			return true;
		}
		return false;
	}

	/**
	 * Both m_length and dist are in meters. The new length must stay below the reach in meters and
	 * above 10 pixels plus the AABB width of body A (the crane ball's first fixture). Otherwise
	 * the length is left unchanged without any signal.
	 */
	@Override
	public void changeDistanceOfHoldObject(ILevelObject o, double dist) {	
		
		if(!holdObjects.containsKey(o)) {
			// objekt neni v kontejneru uchopenych objektu
			return;
		}
		
		// maximalni vzdalenost pro akci
		if(((DistanceJoint)holdObjects.get(o)).m_length + dist < MAX_DISTANCE_FOR_ACTION*World.METERS_PER_PIXEL) {
			// minimalni vzdalenost
			if(((DistanceJoint)holdObjects.get(o)).m_length + dist > 10*World.METERS_PER_PIXEL+(((DistanceJoint)holdObjects.get(o)).m_bodyA.m_fixtureList.getAABB().upperBound.x -((DistanceJoint)holdObjects.get(o)).m_bodyA.m_fixtureList.getAABB().lowerBound.x)) {
				DistanceJoint joint = (DistanceJoint)holdObjects.get(o);
				joint.m_length += dist;
				// sound 
				SoundLoader.getSound("click3").play(1, 0.5f);
			}
		}
	}

	/**
	 * Looks up by the key's own equals, the same way the hold map stores objects.
	 */
	@Override
	public boolean isObjectAlreadyHold(ILevelObject o) {
		return holdObjects.containsKey(o);
	}

	/**
	 * With no energy the motor is forced off whatever enable says. The speed comes separately from
	 * setArmMotorASpeed or setFigure.
	 */
	@Override
	public void armMotorA(boolean enable) {
		if(energy <= 0) {
			((RevoluteJoint)joints.get("handCranePart1ToBody")).enableMotor(false);
			return;
		}
		((RevoluteJoint)joints.get("handCranePart1ToBody")).enableMotor(enable);
	}

	/**
	 * Same rule as armMotorA, applied to the elbow joint between the two crane segments.
	 */
	@Override
	public void armMotorB(boolean enable) {
		if(energy <= 0) {
			((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).enableMotor(false);
			return;
		}
		((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).enableMotor(enable);
	}

	/**
	 * getActualPower uses this to decide whether the shoulder joint's speed counts toward power.
	 */
	@Override
	public boolean isArmMotorAEnable() {
		return ((RevoluteJoint)joints.get("handCranePart1ToBody")).isMotorEnabled();
	}

	@Override
	public boolean isArmMotorBEnable() {
		return ((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).isMotorEnabled();
	}

	/**
	 * The input is in degrees per second: 30 becomes about 0.5236 rad/s. It takes effect only
	 * while armMotorA has the motor enabled.
	 */
	@Override
	public void setArmMotorASpeed(float speed) {
		((RevoluteJoint)joints.get("handCranePart1ToBody")).setMotorSpeed((float)Math.toRadians(speed));
	}

	@Override
	public void setArmMotorBSpeed(float speed) {
		((RevoluteJoint)joints.get("handCranePart2ToHandCranePart1")).setMotorSpeed((float)Math.toRadians(speed));
	}

	/**
	 * The ball centre in pixels. holdObject converts it to meters, and isObjectInActionZone
	 * compares it in pixels.
	 */
	@Override
	public Vector2 getArmAnchor() {
		return new Vector2(parts.get("handCraneBall").getLocalCenterX(),parts.get("handCraneBall").getLocalCenterY());
	}
	
	/**
	 * Clamps to the current maximum, so 950000 plus 150000 ends at 1000000.
	 */
	@Override
	public void chargeBatteries(int value) {
	
		// increase energy
		energy += value;
	
		// too much energy !
		if(energy > MAX_ENERGY_LEVEL) {
			energy = MAX_ENERGY_LEVEL;
		}
	}

	/**
	 * holdObject reads the mouse position from this Input, so it must be set first.
	 */
	@Override
	public void setInput(Input input) {
		this.input = input;
	}

	/**
	 * Capped at 1 and never negative, because getActualPower returns an absolute value. For
	 * example, 10000 / 20000 gives 0.5.
	 */
	@Override
	public double getPowerLevel() {
		double powerLevel = getActualPower()/MAX_POWER;
		if(powerLevel > 1) {
			return 1;
		}
		return powerLevel;
	}

	/**
	 * Values outside 1 to 5 are ignored and do not change figure. Each figure sets both arm speeds
	 * to plus or minus 30 degrees per second, and figure 5 stops both. The motors still have to be
	 * enabled through armMotorA and armMotorB.
	 */
	@Override
	public void setFigure(int figure) {
		
		// robot figure parameters
		if(figure > 5 || figure < 1) {
			return;
		}
		
		// parameters changes
		this.figure = figure;
		
		// levels
		switch(figure) {
			
			case 1:
				setArmMotorASpeed(-30);
				setArmMotorBSpeed(-30);
				break;
				
			case 2:
				setArmMotorASpeed(30);
				setArmMotorBSpeed(30);
				break;
				
			case 3:
				setArmMotorASpeed(30);
				setArmMotorBSpeed(-30);
				break;
				
			case 4:
				setArmMotorASpeed(-30);
				setArmMotorBSpeed(30);
				break;
				
			case 5:
				setArmMotorASpeed(0);
				setArmMotorBSpeed(0);
				break;
		}
	}

	@Override
	public int getFigure() {
		return figure;
	}

	/**
	 * None of the increase methods checks bounds. Reach, hold and attach limits take effect on the
	 * next call that reads them, while MAX_POWER changes the wheel gate and the power level at
	 * once, but the arm motor torque only at the next init.
	 */
	@Override
	public void increaseMaxHoldObjects(int increase) {
		MAX_HOLD_OBJECTS += increase;
	}

	@Override
	public void increaseMaxAttachObjects(int increase) {
		MAX_ATTACHS += increase;
	}

	@Override
	public void increaseMaxPower(int increase) {
		MAX_POWER += increase;
	}
	
	@Override
	public void increaseDistanceForAction(int increase) {
		MAX_DISTANCE_FOR_ACTION += increase;
	}
	
	@Override
	public void increaseMaxEnergy(int increase) {
		MAX_ENERGY_LEVEL += increase;
	}

	@Override
	public int getMaxHoldObjects() {
		return MAX_HOLD_OBJECTS;
	}

	@Override
	public int getMaxAttachObjects() {
		return MAX_ATTACHS;
	}

	@Override
	public int getMaxPower() {
		return MAX_POWER;
	}

	@Override
	public int getMaxDistanceForAction() {
		return MAX_DISTANCE_FOR_ACTION;
	}

	@Override
	public int getMaxEnergy() {
		return MAX_ENERGY_LEVEL;
	}

	@Override
	public int getHoldObjectsCount() {
		return holdObjects.size();
	}

	@Override
	public int getAttachObjectsCount() {
		return attachObjects.size();
	}
	
	@Override
	public boolean isJetpackReady() {
		return isJetpackReady;
	}

	/**
	 * setJetpackOn and setJetpackOff are both ignored unless setJetpackReady(true) was called
	 * earlier.
	 */
	@Override
	public void setJetpackOn() {
		if(isJetpackReady) {
			isJetpackOn = true;
		}
	}

	@Override
	public void setJetpackOff() {
		if(isJetpackReady) {
			isJetpackOn = false;
		}
	}

	@Override
	public boolean isJetpackOn() {
		return isJetpackOn;
	}

	@Override
	public void setJetpackReady(boolean enable) {
		isJetpackReady = enable;
	}

	/**
	 * Ignored unless the jetpack is ready, and capped at 100: 80 plus 30 gives 100.
	 * getJetpackEnergyLevel reports this as a fraction from 0 to 1.
	 */
	@Override
	public void chargeJetpackModul(int value) {
	
		if(!isJetpackReady) {
			return;
		}
	
		if(!(jetpackEnergy+value > 100)) {
			jetpackEnergy +=value;
		} else {
			jetpackEnergy = 100;
		}
	}

	@Override
	public double getJetpackEnergyLevel() {
		return jetpackEnergy/100;
	}
	
	/**
	 * Making the body static pins it in place, while the other parts stay attached through their
	 * joints. The arm motors are turned off whatever the energy. useBrakes raises friction only if
	 * energy remains, and always zeroes torque.
	 */
	@Override
	public void freeze() {
		freeze = true;
		// disable all movement :)
		parts.get("rearWheel").getBody().setAngularVelocity(0);
		parts.get("frontWheel").getBody().setAngularVelocity(0);
		parts.get("midWheel").getBody().setAngularVelocity(0);
		parts.get("body").getBody().getJBoxBody().setType(BodyType.STATIC);
		parts.get("body").getBody().setVelocity(0, 0);
		armMotorA(false);
		armMotorB(false);
		useBrakes();
	}
	
	/**
	 * torque is set directly, bypassing setWheelTorque's energy check, but update zeroes it again
	 * if the battery is empty. The brake friction left by freeze stays in force until
	 * setWheelTorque is called.
	 */
	@Override
	public void unfreeze() {
		freeze = false;
		parts.get("body").getBody().getJBoxBody().setType(BodyType.DYNAMIC);
		torque = -5;
		parts.get("rearWheel").getBody().setAngularVelocity(0);
		parts.get("frontWheel").getBody().setAngularVelocity(0);
		parts.get("midWheel").getBody().setAngularVelocity(0);
	}
	
	@Override
	public boolean isFreeze() {
		return freeze;
	}

}
