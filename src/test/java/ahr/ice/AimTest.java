/*
 * Checks getFiringAngle for every gun in AHRBot.guns, which each test refills with addGuns(null).
 * A still target must get the straight bearing from every gun. A target crossing in front must be
 * led toward the side it moves, by every gun except HeadOnGun. The state helper also seeds the
 * stored Enemy, because CircularGun reads its turn rate from that Enemy and MeanCircularGun reads
 * its velocity from it.
 */
package ahr.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ahr.ice.Math.Enemy;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import org.junit.Test;

import robocode.util.Utils;

/**
 * getFiringAngle of the eight guns that AHRBot.addGuns lists.
 */
public class AimTest {
    static final Rectangle2D.Double FIELD = new Rectangle2D.Double(0, 0, 800, 600);

    static RobotState state(String name, double x, double y, double heading, double velocity) {
	RobotState s = new RobotState();
	s.setLocation(x, y);
	s.name = name;
	s.heading = heading;
	s.velocity = velocity;
	// The mean guns read the stored Enemy; it is kept as the scans would leave it.
	Enemy en = AHRBot.setupEnemy(name);
	en.coords = s;
	// Setting heading and oldHeading to the same value gives CircularGun a turn rate of zero.
	en.heading = en.oldHeading = heading;
	en.meanVelocity = velocity;
	return s;
    }

    @Test
    public void stillTargetIsAimedStraightWhicheverWayItLies() {
	AHRBot.addGuns(null);
	RobotState shooter = state("me", 400, 300, 0, 0);
	double[][] targets = { { 500, 400 }, { 500, 200 }, { 300, 200 }, { 300, 400 }, { 400, 100 } };
	for (double[] p : targets) {
	    RobotState target = state("still", p[0], p[1], 1, 0);
	    // atan2(dx, dy) is the bearing clockwise from north, so for the target at (500, 400) it is
	    // π/4.
	    double straight = Math.atan2(p[0] - 400, p[1] - 300);
	    for (Iterator i = AHRBot.guns.iterator(); i.hasNext();) {
		Gun gun = (Gun) i.next();
		// The difference is normalised so that aims of π and -π count as equal.
		assertEquals(gun.getName() + " at " + p[0] + "," + p[1], 0, Utils.normalRelativeAngle(
			gun.getFiringAngle(shooter, target, 2, FIELD) - straight), 1e-6);
	    }
	}
    }

    @Test
    public void crossingTargetIsLedToTheSideItMoves() {
	AHRBot.addGuns(null);
	RobotState shooter = state("me", 400, 100, 0, 0);
	for (double side : new double[] { 1, -1 }) {
	    // The target is 200 units straight north and moves east (side 1) or west (side -1) at
	    // speed 8.
	    RobotState target = state("crossing", 400, 300, side * Math.PI / 2, 8);
	    for (Iterator i = AHRBot.guns.iterator(); i.hasNext();) {
		Gun gun = (Gun) i.next();
		if (gun instanceof HeadOnGun)
		    continue;
		double aim = Utils.normalRelativeAngle(gun.getFiringAngle(shooter, target, 2, FIELD));
		// The straight bearing is 0 here, so the aim must have the sign of side and lie between
		// 0.05 and 1 radian.
		assertTrue(gun.getName() + " aimed " + aim, aim * side > 0.05 && aim * side < 1);
	    }
	}
    }
}
