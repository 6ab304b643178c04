/*
 * Motion state plus a robot name and gun heading, serializable.
 */
package ahr.ice;

import java.io.Serializable;

public class RobotState extends MotionState implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public double gunHeading;
}
