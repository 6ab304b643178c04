package ahr.ice;

import ahr.ice.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import robocode.Rules;
import robocode.util.Utils;

/**
 * Assumes the target keeps its velocity and its turn rate, the change of heading between the
 * stored Enemy's last two scans.
 */
class CircularGun extends Gun {
    public String getName() {
	return "Circular";
    }
    public Color getColor() {
	return Color.BLUE;
    }
    double velocity(RobotState target, Enemy en) {
	return target.velocity;
    }
    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	Enemy en = AHRBot.setupEnemy(target.name);
	double turnRate = Utils.normalRelativeAngle(en.heading - en.oldHeading);
	double heading = target.heading;
	double velocity = velocity(target, en);
	Point2D.Double predicted = new Point2D.Double(target.x, target.y);
	// Steps one tick at a time, turning then moving, until a bullet of this power covers the
	// distance to the predicted point, held inside the field as LinearGun does.
	for (double deltaTime = 1; deltaTime * Rules.getBulletSpeed(bulletPower) < shooter
		.distance(predicted); deltaTime++) {
	    heading += turnRate;
	    predicted = math.project(predicted, heading, velocity);
	    predicted.x = math.limit(predicted.x, 18.0, battlefield.getWidth() - 18.0);
	    predicted.y = math.limit(predicted.y, 18.0, battlefield.getHeight() - 18.0);
	}
	return shooter.absoluteAngleTo(predicted);
    }
}
