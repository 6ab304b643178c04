/*
 * Solves in closed form for the tick at which a bullet can reach a target moving in a straight
 * line, then aims at that point. Dividing the target's offset and velocity by the bullet speed
 * turns the condition |offset + velocity·t| = t into the quadratic c·t² + b·t + a = 0.
 */
package ahr.ice;

import ahr.ice.Math.math;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import robocode.Rules;
import robocode.util.Utils;

class LinearIterativeGun extends Gun {
    public String getName() {
	return "LinearIterative Gun";
    }
    public Color getColor() {
	return Color.RED;
    }
    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	final double ROBOT_WIDTH = 16.0D;
	final double ROBOT_HEIGHT = 16.0D;

	double eAbsBearing = shooter.absoluteAngleTo(target);
	double rX = shooter.x;
	double rY = shooter.y;
	double bV = Rules.getBulletSpeed(bulletPower);
	double eX = rX + shooter.distance(target) * Math.sin(eAbsBearing);
	double eY = rY + shooter.distance(target) * Math.cos(eAbsBearing);

	double eV = target.velocity;
	double eHd = target.heading;

	double A = (eX - rX) / bV;
	double B = (eV / bV) * Math.sin(eHd);
	double C = (eY - rY) / bV;
	double D = (eV / bV) * Math.cos(eHd);

	double a = A * A + C * C;
	double b = 2 * (A * B + C * D);
	double c = (B * B + D * D - 1);

	double discrim = b * b - 4 * a * c;

	// These are that quadratic's roots written as 2a/(-b ∓ √discrim); the smaller root is kept
	// when it is not negative, otherwise the larger one.
	double t1 = 2 * a / (-b - Math.sqrt(discrim));
	double t2 = 2 * a / (-b + Math.sqrt(discrim));
	double t = Math.min(t1, t2) >= 0 ? Math.min(t1, t2) : Math.max(t1, t2);

	// Clamps the aim point half of ROBOT_WIDTH (8 units) inside each wall.
	double endX = math.limit(eX + eV * t * Math.sin(eHd),
		ROBOT_WIDTH / 2, getBattleFieldWidth(battlefield)
			- ROBOT_WIDTH / 2);
	double endY = math.limit(eY + eV * t * Math.cos(eHd),
		ROBOT_HEIGHT / 2, getBattleFieldHeight(battlefield)
			- ROBOT_HEIGHT / 2);

	// atan2(dx, dy) gives a compass angle measured clockwise from north.
	return Utils.normalRelativeAngle(Math.atan2(endX - rX, endY - rY));
    }
}
