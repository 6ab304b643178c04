package ahr.ice;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/**
 * hits is the gun's score, counted across rounds through the static gun list.
 */
public abstract class Gun {
    public long hits;
    public abstract Color getColor();
    public abstract String getName();
    /**
     * getFiringAngle
     * 
     * @param shooter
     *                RobotState of robot that shoots
     * @param target
     *                RobotState of robot that was shot at
     * @param bulletPower
     *                bullet power
     * @return the absolute angle of the shot
     */
    public abstract double getFiringAngle(RobotState shooter,
	    RobotState target, double bulletPower,
	    Rectangle2D.Double battlefield);
    /**
     * Read the size from the rectangle passed in, not from any robot.
     */
    public double getBattleFieldHeight(Rectangle2D.Double b) {
	return b.getHeight();
    }
    public double getBattleFieldWidth(Rectangle2D.Double b) {
	return b.getWidth();
    }
}
