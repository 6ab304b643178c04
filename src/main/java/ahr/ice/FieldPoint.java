package ahr.ice;

import ahr.ice.Math.math;

import java.awt.geom.Point2D;

/**
 * A point on the battlefield, with Robocode's angles: clockwise from north.
 */
public class FieldPoint extends Point2D.Double {
    /**
     * Absolute bearing in radians from this point to p.
     */
    public double absoluteAngleTo(Point2D p) {
	return math.absbearing(x, y, p.getX(), p.getY());
    }
    /**
     * The point distance away along the absolute bearing angle.
     */
    public Point2D.Double project(double angle, double distance) {
	return math.project(this, angle, distance);
    }
}
