package engine.elements;

/**
 * Materialy objektu. Kazdy nese hustotu, treni a odrazivost, ktere jeho objekty dostanou ve
 * fyzikalnim svete (hustota zhruba v g/cm3, jeden metr sveta ma 12 pixelu).
 */
public enum Material {

	/**
	 * The constructor arguments are density, friction and restitution, in that order. Restitution
	 * 0 means no bounce.
	 */
	DEFAULT(1f, 0.5f, 0.2f),
	STONE(2.5f, 0.7f, 0.1f),
	IRON(7.8f, 0.5f, 0.1f),
	WOOD(0.7f, 0.6f, 0.2f),
	GLASS(2.5f, 0.3f, 0.3f),
	RUBBER(1.1f, 0.9f, 0.8f),
	ICE(0.9f, 0.02f, 0.05f),
	PUMICE(0.6f, 0.8f, 0.1f),
	POLYSTYRENE(0.05f, 0.6f, 0.3f),
	FABRIC(0.3f, 0.9f, 0f),
	SPONGE(0.1f, 0.9f, 0.1f),
	/**
	 * The gases have zero friction and restitution, so they only add a very small mass.
	 */
	AIR(0.0012f, 0f, 0f),
	HELIUM(0.00018f, 0f, 0f),
	PLAYER(1f, 0.5f, 0.1f),
	PLATINUM(21.4f, 0.4f, 0.1f),
	ALUMINIUM(2.7f, 0.4f, 0.1f),
	HUMAN(1f, 0.5f, 0f),
	IRON_FIBRE(7.8f, 0.9f, 0.1f);

	private final float density;
	private final float friction;
	private final float restitution;

	Material(float density, float friction, float restitution) {
		this.density = density;
		this.friction = friction;
		this.restitution = restitution;
	}

	public float getDensity() {
		return density;
	}

	public float getFriction() {
		return friction;
	}

	public float getRestitution() {
		return restitution;
	}
}
