package ahr.ice.Math;

import java.awt.geom.Point2D;

import robocode.util.Utils;

/**
 * Geometry helpers in Robocode's convention: angles run clockwise from north, so x goes with sin
 * and y with cos.
 */
public class math {

  /**
   * Absolute bearing in radians from (x1, y1) to (x2, y2).
   */
  public static double absbearing(double x1, double y1, double x2, double y2) {
    return Math.atan2(x2 - x1, y2 - y1);
  }

  /**
   * Bearing to (px, py) relative to headingRadians, in [-π, π).
   */
  public static double calculateBearingToXYRadians(double x, double y, double headingRadians,
      double px, double py) {
    return normalizeRelativeAngle(absbearing(x, y, px, py) - headingRadians);
  }

  /**
   * Degrees into -180..180.
   */
  public static double normaliseBearing(double degrees) {
    return Utils.normalRelativeAngleDegrees(degrees);
  }

  public static double normalizeRelativeAngle(double radians) {
    return Utils.normalRelativeAngle(radians);
  }

  /**
   * The point distance away from p along the absolute bearing angle.
   */
  public static Point2D.Double project(Point2D.Double p, double angle, double distance) {
    return new Point2D.Double(p.x + Math.sin(angle) * distance, p.y + Math.cos(angle) * distance);
  }

  public static double angle(Point2D.Double from, Point2D.Double to) {
    return absbearing(from.x, from.y, to.x, to.y);
  }

  public static double limit(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }
}
