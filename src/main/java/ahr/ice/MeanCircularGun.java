package ahr.ice;

import ahr.ice.Math.Enemy;

import java.awt.Color;

/**
 * Circular aim with the stored Enemy's running mean velocity.
 */
class MeanCircularGun extends CircularGun {
    public String getName() {
	return "Mean Circular";
    }
    public Color getColor() {
	return Color.MAGENTA;
    }
    double velocity(RobotState target, Enemy en) {
	return en.meanVelocity;
    }
}
