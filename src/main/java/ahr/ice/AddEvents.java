/*
 * Registers three named conditions that Robocode tests on each turn: the robot is near a wall,
 * near a tracked enemy that is still live, or near a virtual bullet that it did not fire. Each
 * test reads the robot's current position and AHRBot's static targets or virtualBullets.
 */
package ahr.ice;

import ahr.ice.Math.Enemy;

import java.util.Enumeration;
import java.util.Iterator;

import robocode.Condition;

/**
 * Registers the custom events that CustomEventHandler matches by name.
 */
public class AddEvents {
    /**
     * All three are distances in battlefield units.
     */
    static final double WALL_DISTANCE = 50, ROBOT_DISTANCE = 100,
	    BULLET_DISTANCE = 50;
    public static void addEvents(final AHRBot r) {
	r.addCustomEvent(new Condition("wallclose") {
	    public boolean test() {
		// The margin applies on every side, so on an 800x600 field x = 760 fires because it is
		// above 750.
		return r.getX() < WALL_DISTANCE || r.getY() < WALL_DISTANCE
			|| r.getX() > r.getBattleFieldWidth() - WALL_DISTANCE
			|| r.getY() > r.getBattleFieldHeight() - WALL_DISTANCE;
	    }
	});
	r.addCustomEvent(new Condition("Robot Close") {
	    public boolean test() {
		for (Enumeration e = AHRBot.targets.elements(); e.hasMoreElements();) {
		    Enemy en = (Enemy) e.nextElement();
		    // Enemies that are no longer live stay in the table but are never counted.
		    if (en.live && r.position().distance(en.coords) < ROBOT_DISTANCE)
			return true;
		}
		return false;
	    }
	});
	r.addCustomEvent(new Condition("Bullet Close") {
	    public boolean test() {
		for (Iterator i = AHRBot.virtualBullets.iterator(); i.hasNext();) {
		    VirtualBullet b = (VirtualBullet) i.next();
		    // Bullets whose shooter is "me" are skipped.
		    if (!b.shooter.equals("me")
			    && b.distance(r.position()) < BULLET_DISTANCE)
			return true;
		}
		return false;
	    }
	});
    }
}
