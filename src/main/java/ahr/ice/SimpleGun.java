/*
 * Leads the target by its velocity times the sine of its heading relative to the line of fire,
 * divided by bullet speed; at velocity 8 crossing at right angles with power 3, that is 8/11 ≈
 * 0.73 radians.
 */
package ahr.ice;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

class SimpleGun extends Gun {
    public SimpleGun() {
	super();
    }

    public String getName() {
	return "Simple linear gun";
    }

    public Color getColor() {
	return new Color(0, 255, 255);
    }

    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	double directAngle = shooter.absoluteAngleTo(target);
	return directAngle
		- target.velocity
		* Math.sin(directAngle - target.heading)
		/ (20.0 - 3 * bulletPower);
    }
}
