/*
 * Produces candidate points for movement, either uniformly random inside a rectangle or as a fixed
 * ring of four points around the bot. The bot and battlefield are kept in static fields that the
 * constructor sets.
 */
package ahr.ice.Math;

import ahr.ice.AHRBot;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Vector;

import robocode.annotation.SafeStatic;

public class PointGenerator {

  @SafeStatic
  public static AHRBot r;

  @SafeStatic
  public static Rectangle2D.Double battlefield;

  public Point2D.Double generatePoint(Rectangle2D.Double rect) {

    Point2D.Double p = new Point2D.Double();
    // Each axis is drawn on its own, in the range from the edge up to but not including edge plus
    // size.
    p.x = random(rect.getX(), rect.getX() + rect.getWidth());
    p.y = random(rect.getY(), rect.getY() + rect.getHeight());

    return p;
  }

  public Iterator generatePoints(Point2D.Double m) {

    Vector points = new Vector();

    int numPoints = 4;

    double pointAngle = (360 / numPoints);
    double pointDistance = 150;

    for (int c = 0; c < numPoints; c++) {

      Point2D.Double p = new Point2D.Double();
      // Sine feeds x and cosine feeds y, so angle 0 points up and angles turn clockwise. The four
      // points lie 150 px north, east, south and west of the bot.
      p.x = r.getX() + Math.sin(Math.toRadians(pointAngle * c)) * pointDistance;
      p.y = r.getY() + Math.cos(Math.toRadians(pointAngle * c)) * pointDistance;

      points.add(p);
    }

    r.out.println(points.size());
    Iterator iterator = points.iterator();
    return iterator;
  }

  public double random(double min, double max) {
    return (min + (Math.random() * (max - min)));
  }

  public PointGenerator(AHRBot _r, Rectangle2D.Double _battlefield) {
    r = _r;
    battlefield = _battlefield;
  }
}
