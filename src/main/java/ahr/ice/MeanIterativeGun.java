/*
 * Same intercept calculation as the linear iterative gun, but fed from the shared Enemy record
 * looked up by the target's name. It uses that record's stored coordinates, its last heading and
 * its mean velocity over all scans instead of the target's current state.
 */
package ahr.ice;

import ahr.ice.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import robocode.Rules;
import robocode.util.Utils;

class MeanIterativeGun extends Gun {
    public String getName() {
	return "Mean Iterative";
    }
    public Color getColor() {
	return new Color(250, 120, 0);
    }
    public double getFiringAngle(RobotState shooter, RobotState target,
	    double bulletPower, Rectangle2D.Double battlefield) {
	AHRBot r = VirtualGuns.r;
	// setupEnemy creates and stores an empty record if the name is new.
	Enemy en = AHRBot.setupEnemy(target.name);
	final double ROBOT_WIDTH = 16.0D;
	final double ROBOT_HEIGHT = 16.0D;

	RobotState eC = new RobotState();
	eC.setLocation(en.coords);
	double eAbsBearing = shooter.absoluteAngleTo(eC);
	double rX = shooter.x;
	double rY = shooter.y;
	double bV = Rules.getBulletSpeed(bulletPower);
	double eX = rX + shooter.distance(en.coords) * Math.sin(eAbsBearing);
	double eY = rY + shooter.distance(en.coords) * Math.cos(eAbsBearing);

	// The average speed leads a target that keeps changing velocity by its typical pace; for scans
	// at 8, 8 and -4 the gun leads with 4.
	double eV = en.meanVelocity;
	double eHd = en.heading;

	double A = (eX - rX) / bV;
	double B = (eV / bV) * Math.sin(eHd);
	double C = (eY - rY) / bV;
	double D = (eV / bV) * Math.cos(eHd);

	double a = A * A + C * C;
	double b = 2 * (A * B + C * D);
	double c = (B * B + D * D - 1);

	double discrim = b * b - 4 * a * c;

	double t1 = 2 * a / (-b - Math.sqrt(discrim));
	double t2 = 2 * a / (-b + Math.sqrt(discrim));
	// The smaller non-negative root is the first tick at which the bullet can meet the predicted
	// path.
	double t = Math.min(t1, t2) >= 0 ? Math.min(t1, t2) : Math.max(t1, t2);

	double endX = math.limit(eX + eV * t * Math.sin(eHd),
		ROBOT_WIDTH / 2, getBattleFieldWidth(battlefield)
			- ROBOT_WIDTH / 2);
	double endY = math.limit(eY + eV * t * Math.cos(eHd),
		ROBOT_HEIGHT / 2, getBattleFieldHeight(battlefield)
			- ROBOT_HEIGHT / 2);
	return Utils.normalRelativeAngle(Math.atan2(endX - rX, endY - rY));
    }
}
