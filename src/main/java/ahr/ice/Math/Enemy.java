package ahr.ice.Math;

import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * Class used to store all the known info on an enemy bot
 */
public class Enemy {

  public String name;
  public int number; // Enemy number, basically the order the bot's were scanned
  public int scans;  // # of times scanned
  public Point2D.Double
      coords; // Last known coordinates
  public Point2D.Double
      lastCoords; // Coordinates of last scan
  public boolean movedSinceLastScan; // whether bot has moved since last scan
  public boolean hasMovedEver; // whether bot has ever moved in battle
  public double bearing;
  /**
   * Only a positive danger lowers this enemy's contribution in pointEval.
   */
  public double danger = 0;
  public double
      energy; // Last known bot energy
  public double meanHeadingChange;
  public double meanVelocity;
  public double oldHeading;      // Previous bot heading
  public double heading;         // Last bot heading
  public double speed;           // Last bot velocity
  public double x;               // Last bot x-coord
  public double y;               // Last bot y-coord
  public double distance;        // Distance of last scan to bot
  public double changehead;      // Amount of heading change last scan
  public double score;           // Generic score
  static final int MY_VELOCITIES = 17;
  static final int ENEMY_VELOCITIES = 17;
  static final int HEADING_DIFFERENCES = 10;
  static final int DISTANCES = 50;            // 0-1000/20
  static final int SECTOR_INDEXES = 3;
  /**
   * Six nested buckets give 17*17*10*50*3*3 = 1,300,500 slots. Every slot starts null until a
   * Vector is stored there.
   */
  public Vector[][][][][][]
      situations =
      new Vector[MY_VELOCITIES][ENEMY_VELOCITIES][HEADING_DIFFERENCES][DISTANCES]
          [SECTOR_INDEXES][SECTOR_INDEXES];

  public double headings;
  public double velocities;
  public long ctime;
  /**
   * Enemy is skipped by PointEvaluator.pointEval when live is false.
   */
  public boolean live;
}
