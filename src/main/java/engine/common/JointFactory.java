/*
 * Creates jbox2d joints of several kinds in a cached physics world, registers each one with the
 * active level and returns it cast to its concrete type. Each create method fills a joint
 * definition, passes it to world.createJoint, hands the result to addJoints on the active level,
 * then casts it. The world is read from the active level when the class is initialized, so an
 * active level with a world must exist before first use. After the active level changes,
 * notifyWorldChanged must run before any joints are built; otherwise they land in the old level's
 * world.
 */
package engine.common;

import game.states.GameplayState;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.FrictionJoint;
import org.jbox2d.dynamics.joints.FrictionJointDef;
import org.jbox2d.dynamics.joints.GearJoint;
import org.jbox2d.dynamics.joints.GearJointDef;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.LineJoint;
import org.jbox2d.dynamics.joints.LineJointDef;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.PulleyJoint;
import org.jbox2d.dynamics.joints.PulleyJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;
import org.jbox2d.dynamics.joints.WeldJoint;
import org.jbox2d.dynamics.joints.WeldJointDef;

public class JointFactory {

    /**
     * Evaluated once at class initialization, so a null anywhere in this chain surfaces as an
     * ExceptionInInitializerError on first use of the class.
     */
    private static World world = GameplayState.getGameController().getActiveLevel()
            .getWorld().getJBoxWorld();

    /**
     * GameController.activateLevel calls this before the level's init, so joints built during init
     * use the new level's world.
     */
    public static void notifyWorldChanged() {
        world = GameplayState.getGameController().getActiveLevel()
                .getWorld().getJBoxWorld();
    }

    /**
     * Vytvori kloubul typu DistanceJoint.
     * @param bodyA
     * @param bodyB
     * @param anchorA
     * @param anchorB
     * @return
     */

    public static DistanceJoint createDistanceJoint(Body bodyA, Body bodyB,
                                                    Vec2 anchorA, Vec2 anchorB) {
        DistanceJointDef djd = new DistanceJointDef();
        // initialize takes world-space anchors, stores them in each body's local space and sets
        // the rest length to their current distance, so the bodies keep their present separation.
        djd.initialize(bodyA, bodyB, anchorA, anchorB);
        // The two connected bodies still collide with each other, unlike in the revolute joint
        // below.
        djd.collideConnected = true;

        Joint j = world.createJoint(djd);
        // Every factory method registers the joint with the level active at call time, which
        // should be the same level whose world was cached.
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        // The cast holds because the type of the definition decides which joint class createJoint
        // builds.
        return (DistanceJoint) j;
    }

    /**
     * Vytvori kloubul typu RevoluteJoint.
     * @param bodyA
     * @param bodyB
     * @param anchor
     * @return
     */

    public static RevoluteJoint createRevoluteJoint(Body bodyA, Body bodyB,
                                                    Vec2 anchor) {
        RevoluteJointDef rjd = new RevoluteJointDef();
        rjd.initialize(bodyA, bodyB, anchor);
        // Bodies pinned at the shared anchor do not collide with each other.
        rjd.collideConnected = false;

        Joint j = world.createJoint(rjd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (RevoluteJoint) j;
    }

    /**
     * Vytvori kloubul typu PrismaticJoint.
     * @param bodyA
     * @param bodyB
     * @param anchor
     * @param axis
     * @return
     */

    public static PrismaticJoint createPrismaticJoint(Body bodyA, Body bodyB,
                                                      Vec2 anchor, Vec2 axis) {
        PrismaticJointDef pjd = new PrismaticJointDef();
        // The axis is given in world coordinates and initialize stores it relative to bodyA;
        // movement is confined to that line.
        pjd.initialize(bodyA, bodyB, anchor, axis);
        pjd.collideConnected = true;

        Joint j = world.createJoint(pjd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (PrismaticJoint) j;
    }

    /**
     * Vytvori kloubul typu PulleyJoint.
     * @param bodyA
     * @param bodyB
     * @param groundA
     * @param groundB
     * @param anchorA
     * @param anchorB
     * @param ratio
     * @return
     */

    public static PulleyJoint createPulleyJoint(Body bodyA, Body bodyB,
                                                Vec2 groundA, Vec2 groundB, Vec2 anchorA, Vec2 anchorB, float ratio) {
        PulleyJointDef pjd = new PulleyJointDef();
        // The ground points are fixed world positions; initialize measures both rope lengths from
        // the current anchors, and ratio scales how one side's change moves the other.
        pjd.initialize(bodyA, bodyB, groundA, groundB, anchorA, anchorB, ratio);

        Joint j = world.createJoint(pjd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (PulleyJoint) j;
    }

    /**
     * Vytvori kloubul typu GearJoint.
     * @param bodyA
     * @param bodyB
     * @param jointA
     * @param jointB
     * @param ratio
     * @return
     */

    public static GearJoint createGearJoint(Body bodyA, Body bodyB,
                                            Joint jointA, Joint jointB, float ratio) {
        GearJointDef gjd = new GearJointDef();
        // A gear definition has no initialize method here, so each field is set by hand; jointA
        // and jointB must already exist as revolute or prismatic joints, and ratio couples their
        // motion.
        gjd.bodyA = bodyA;
        gjd.bodyB = bodyB;
        gjd.joint1 = jointA;
        gjd.joint2 = jointB;
        gjd.ratio = ratio;

        Joint j = world.createJoint(gjd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (GearJoint) j;
    }

    /**
     * Vytvori kloubul typu WeldJoint.
     * @param bodyA
     * @param bodyB
     * @param anchor
     * @return
     */

    public static WeldJoint createWeldJoint(Body bodyA, Body bodyB,
                                            Vec2 anchor) {
        WeldJointDef wjd = new WeldJointDef();
        // Welding fixes the bodies' relative position and angle as they are at creation.
        wjd.initialize(bodyA, bodyB, anchor);

        Joint j = world.createJoint(wjd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (WeldJoint) j;
    }

    /**
     * Vytvori kloubul typu FrictionJoint.
     * @param bodyA
     * @param bodyB
     * @param anchor
     * @return
     */

    public static FrictionJoint createFrictionJoint(Body bodyA, Body bodyB,
                                                    Vec2 anchor) {
        FrictionJointDef fjd = new FrictionJointDef();
        // Max force and torque keep their definition defaults; the joint resists relative motion
        // of the two bodies at the anchor.
        fjd.initialize(bodyA, bodyB, anchor);

        Joint j = world.createJoint(fjd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (FrictionJoint) j;
    }

    /**
     * Built like the prismatic joint from an anchor and a world axis, and it also registers the
     * joint with the active level.
     */
    public static LineJoint createLineJoint (Body bodyA, Body bodyB,
                                             Vec2 anchor, Vec2 axis) {
        LineJointDef ljd = new LineJointDef();
        ljd.initialize(bodyA, bodyB, anchor, axis);

        Joint j = world.createJoint(ljd);
        GameplayState.getGameController().getActiveLevel().addJoints(j);

        return (LineJoint) j;
    }
}
