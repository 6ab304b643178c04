/*
 * Rates candidate spots with pointEval on an Ice whose battlefield and enemy count are overridden,
 * so that it needs no running engine. With one enemy bullet at (100, 300), the spot near that
 * bullet must rate lower than the spot across the field. With no bullets, a spot near the corner
 * must rate lower than one near the middle.
 */
package ahr.ice;

import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/**
 * Minimum risk ratings of candidate spots on an 800x600 field with one enemy left.
 */
public class RiskTest {
    @Test
    public void ratesSpotsAwayFromEnemyBulletsAndNearerTheMiddleHigher() {
	Ice bot = new Ice() {
	    public Rectangle2D.Double getBattleField() {
		return new Rectangle2D.Double(0, 0, 800, 600);
	    }
	    public int getOthers() {
		return 1;
	    }
	};
	// middle is set by hand, since no round has started.
	bot.middle = new Point2D.Double(400, 300);
	RobotState me = new RobotState();
	me.setLocation(400, 300);
	Point2D.Double average = new Point2D.Double(400, 100);
	VirtualBullet bullet = new VirtualBullet();
	bullet.shooter = "sample.Walls";
	bullet.setLocation(100, 300);
	Vector bullets = new Vector();
	bullets.add(bullet);
	// Each pair of spots lies the same way from the average position.
	double near = bot.PE.pointEval(me, bullets, "Ice", new Point2D.Double(150, 300),
		new Hashtable(), average);
	double far = bot.PE.pointEval(me, bullets, "Ice", new Point2D.Double(650, 300),
		new Hashtable(), average);
	assertTrue(near + " < " + far, near < far);
	// Clearing the bullets lets the second pair be compared on position alone.
	bullets.clear();
	double central = bot.PE.pointEval(me, bullets, "Ice", new Point2D.Double(400, 350),
		new Hashtable(), average);
	double corner = bot.PE.pointEval(me, bullets, "Ice", new Point2D.Double(150, 100),
		new Hashtable(), average);
	assertTrue(corner + " < " + central, corner < central);
    }
}
