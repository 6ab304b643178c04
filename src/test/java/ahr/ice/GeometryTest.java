package ahr.ice;

import static org.junit.Assert.assertEquals;

import ahr.ice.Math.math;

import java.awt.geom.Point2D;

import org.junit.Test;

/**
 * The angle rules that aim and movement rest on: clockwise from north, x with sin, y with cos.
 */
public class GeometryTest {
    @Test
    public void bearingsRunClockwiseFromNorthInEveryQuarter() {
	FieldPoint me = new FieldPoint();
	me.setLocation(400, 300);
	double[][] cases = { { 500, 400, Math.PI / 4 }, { 500, 200, 3 * Math.PI / 4 },
		{ 300, 200, -3 * Math.PI / 4 }, { 300, 400, -Math.PI / 4 } };
	for (double[] c : cases) {
	    Point2D.Double p = new Point2D.Double(c[0], c[1]);
	    assertEquals(c[2], me.absoluteAngleTo(p), 1e-9);
	    assertEquals(c[2], math.absbearing(400, 300, c[0], c[1]), 1e-9);
	    assertEquals(c[2], math.angle(me, p), 1e-9);
	    assertEquals(0, me.project(c[2], me.distance(p)).distance(p), 1e-9);
	}
    }

    @Test
    public void turnsAreNormalisedToTheShorterSide() {
	// turnTo's example: heading 0, angle 150 gives -150, which it reverses into a turn of 30.
	assertEquals(-150, math.normaliseBearing(0 - 150), 1e-9);
	assertEquals(-90, math.normaliseBearing(270), 1e-9);
	assertEquals(-Math.PI / 2, math.normalizeRelativeAngle(3 * Math.PI / 2), 1e-9);
	// Facing east, a point due north lies a quarter turn to the left.
	assertEquals(-Math.PI / 2,
		math.calculateBearingToXYRadians(400, 300, Math.PI / 2, 400, 500), 1e-9);
	assertEquals(Math.PI / 2,
		math.calculateBearingToXYRadians(400, 300, -Math.PI, 0, 300), 1e-9);
	assertEquals(8, math.limit(2, 8, 792), 0);
	assertEquals(792, math.limit(900, 8, 792), 0);
    }
}
