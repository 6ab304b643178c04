/*
 * Adds a velocity and a heading to a field point.
 */
package ahr.ice;

public class MotionState extends FieldPoint {
    public double velocity;
    public double heading;
}
