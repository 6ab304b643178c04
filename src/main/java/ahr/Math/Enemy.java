/*
 * Holds the tracked state for one opponent: its identity, current and previous position, heading
 * and speed statistics, energy, danger and score, plus a six-dimensional table of Vector buckets.
 * It has no methods, and all of its state is public fields.
 */
package ahr.Math;

import java.awt.geom.Point2D;
import java.util.Vector;

public class Enemy
{
  // Bucket counts for the dimensions of the situation table

  static final int MY_VELOCITIES = 17;

  static final int ENEMY_VELOCITIES = 17;

  static final int HEADING_DIFFERENCES = 10;

  static final int DISTANCES = 50;

  static final int SECTOR_INDEXES = 3;

  public String name;

  public int number;

  public int scans;

  public Point2D.Double coords;

  public Point2D.Double lastCoords;

  public boolean movedSinceLastScan;

  public boolean hasMovedEver;

  public double bearing;

  public double danger = 0.0D;

  public double energy;

  public double meanHeadingChange;

  public double meanVelocity;

  public double oldHeading;

  public double heading;

  public double speed;

  public double x;

  public double y;

  public double distance;

  public double changehead;

  public double score;

  /**
   * Each Vector element starts as null, so a bucket must be created before anything is added to
   * it. The first five sizes match the constants above, while the sixth size has no named
   * constant.
   */
  public Vector[][][][][][] situations = new Vector[17][17][10][50][3][3];

  public double headings;

  public double velocities;

  public long ctime;

  public boolean live;
}
