/*
 * Builds a physics body from a shape given a material's density, friction and restitution, and
 * adds it to the active level's world at once. The constructor also measures the shape's bounding
 * box in pixels relative to the body origin. render uses the box's top-left corner as the drawing
 * offset, and getWidth and getHeight return its size. Positions read from the JBox2D body are
 * scaled from meters by World.PIXELS_PER_METER.
 */
package engine.objects;

import engine.elements.Material;
import engine.interfaces.ILevelObject;

import game.states.GameplayState;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.newdawn.fizzy.Body;
import org.newdawn.fizzy.Shape;
import org.newdawn.fizzy.World;
import org.newdawn.slick.Graphics;

/**
 * Pohyblivy objekt levelu. Jeho telo vznika z tvaru s vlastnostmi materialu na souradnicich (x, y)
 * v pixelech a hned se vklada do sveta aktivniho levelu. Vykresluje obrazek nebo animaci svych
 * dat v miste a natoceni tela.
 */
public class DynamicObject implements ILevelObject {

	protected Body<DataObject> body;
	private boolean alive = true;
	/** Ohraniceni tvaru vuci pocatku tela v pixelech. */
	private float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;

	public DynamicObject(float x, float y, Shape shape, Material material) {
		this(x, y, shape, material, false);
	}

	protected DynamicObject(float x, float y, Shape shape, Material material, boolean isStatic) {
		shape.setDensity(material.getDensity());
		shape.setFriction(material.getFriction());
		shape.setRestitution(material.getRestitution());
		body = new Body<DataObject>(shape, x, y, isStatic);
		// Needs a running game controller with an active level; the body joins that level's world
		// during construction.
		GameplayState.getGameController().getActiveLevel().getWorld().add(body);

		// Grows the bounding box over each JBox2D sub-shape: a circle adds the two corners of the
		// square around its centre m_p, and any other shape is cast to PolygonShape and adds every
		// vertex.
		for (org.jbox2d.collision.shapes.Shape s : shape.getJBoxShapes()) {
			if (s instanceof CircleShape) {
				Vec2 c = ((CircleShape) s).m_p;
				include(c.x - s.m_radius, c.y - s.m_radius);
				include(c.x + s.m_radius, c.y + s.m_radius);
			} else {
				PolygonShape p = (PolygonShape) s;
				for (int i = 0; i < p.getVertexCount(); i++) {
					include(p.getVertex(i).x, p.getVertex(i).y);
				}
			}
		}
	}

	/**
	 * Takes meters and stores pixels; because the edges start at plus or minus Float.MAX_VALUE,
	 * the first call sets all four. For a circle of radius 1 centred on the body origin, left and
	 * top become -PIXELS_PER_METER and right and bottom +PIXELS_PER_METER.
	 */
	private void include(float mx, float my) {
		left = Math.min(left, mx * World.PIXELS_PER_METER);
		top = Math.min(top, my * World.PIXELS_PER_METER);
		right = Math.max(right, mx * World.PIXELS_PER_METER);
		bottom = Math.max(bottom, my * World.PIXELS_PER_METER);
	}

	@Override
	public void update(int time) {
	}

	@Override
	public void render(Graphics g) {
		DataObject data = body.getUserData();
		if (data == null) {
			return;
		}
		float x = getWorldX();
		float y = getWorldY();
		g.pushTransform();
		// The rotation pivots on the body origin and the sprite is drawn at the origin plus the
		// left/top offsets, so the sprite turns with the body.
		g.rotate(x, y, (float) Math.toDegrees(body.getJBoxBody().getAngle()));
		if (data.isAnimated()) {
			g.drawAnimation(data.getAnimation(), x + left, y + top);
		} else {
			g.drawImage(data.getImage(), x + left, y + top);
		}
		g.popTransform();
	}

	@Override
	public boolean isAlive() {
		return alive;
	}

	@Override
	public void notifyDeath() {
		alive = false;
	}

	@Override
	public Body<DataObject> getBody() {
		return body;
	}

	@Override
	public float getWorldX() {
		return body.getJBoxBody().getPosition().x * World.PIXELS_PER_METER;
	}

	@Override
	public float getWorldY() {
		return body.getJBoxBody().getPosition().y * World.PIXELS_PER_METER;
	}

	@Override
	public float getWidth() {
		return right - left;
	}

	@Override
	public float getHeight() {
		return bottom - top;
	}

	@Override
	public float getLocalCenterX() {
		// Despite the name, this is the body's centre of mass in world pixels.
		return body.getJBoxBody().getWorldCenter().x * World.PIXELS_PER_METER;
	}

	@Override
	public float getLocalCenterY() {
		return body.getJBoxBody().getWorldCenter().y * World.PIXELS_PER_METER;
	}
}
