/*
 * Aims straight at the target's current position, ignoring its motion, by returning the shooter's
 * absolute angle to it.
 */
package ahr.ice;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

class HeadOnGun extends Gun {
    public String getName() {
	return "Head on";
    }
    public Color getColor() {
	return Color.GREEN;
    }
    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	return shooter.absoluteAngleTo(target);
    }
}
