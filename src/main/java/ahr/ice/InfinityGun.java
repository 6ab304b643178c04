/*
 * Aims at the target's bearing plus a lead of asin(velocity divided by bullet speed), scaled by
 * the sine of the target's heading relative to that bearing and by a distance factor.
 */
package ahr.ice;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import robocode.Rules;

class InfinityGun extends Gun {
    public String getName() {
	return "Infinity";
    }
    public Color getColor() {
	return Color.ORANGE;
    }
    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	double absoluteBearing = shooter.absoluteAngleTo(target);
	// The lead is scaled by 1 - distance/500: full at 0, none at 500, reversed beyond.
	return absoluteBearing
		+ (1 - shooter.distance(target) / 500)
		* Math.asin(target.velocity / Rules.getBulletSpeed(bulletPower))
		* Math.sin(target.heading - absoluteBearing);
    }
}
