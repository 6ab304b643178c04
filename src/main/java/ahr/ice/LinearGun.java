/*
 * Predicts where a target moving at a constant heading and velocity will be when the bullet
 * arrives, stepping one tick at a time and keeping each point 18 units inside the walls, then aims
 * at that point.
 */
package ahr.ice;

import ahr.ice.Math.math;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import robocode.util.Utils;

class LinearGun extends Gun {
    public String getName() {
	return "Linear";
    }
    public Color getColor() {
	return Color.YELLOW;
    }
    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	Point2D.Double me = new Point2D.Double(shooter.getX(), shooter.getY());
	Point2D.Double enemy = target;

	double deltaTime = 1;
	double battleFieldHeight = battlefield.getHeight();
	double battleFieldWidth = battlefield.getWidth();
	// predict future coordinates
	Point2D.Double predicted = (Point2D.Double) enemy.clone();
	// Loops while the bullet could not yet cover the distance: at power 2 a bullet flies 14 units
	// per tick, so a stationary target 140 away stops the loop at deltaTime 10.
	while ((deltaTime * (20.0 - 3.0 * bulletPower)) < me
		.distance(predicted)) {
	    deltaTime++;
	    predicted = math.project(predicted, target.heading,
		    target.velocity);

	    // ... cap the predicted coordinates to the battle field
	    predicted.x = Math.min(Math.max(18.0, predicted.x),
		    battleFieldWidth - 18.0);
	    predicted.y = Math.min(Math.max(18.0, predicted.y),
		    battleFieldHeight - 18.0);
	}

	return Utils.normalRelativeAngle(math.angle(me, predicted));
    }
}
