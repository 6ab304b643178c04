/*
 * Simulated bullet in flight, recording its gun, shooter, target and last update time.
 */
package ahr.ice;

import ahr.ice.Math.Enemy;

public class VirtualBullet extends MotionState {
    public long lastUpdate;
    public Gun gunUsed;
    public String shooter;
    public Enemy target;
}
