/*
 * Scores candidate destinations for the bot, with a larger value marking a better point, and keeps
 * a running average of the bot's past positions that feeds into the score. The bot is held in a
 * static field that the constructor sets, so every instance reads the bot passed in most recently.
 */
package ahr.ice.Math;

import ahr.ice.AHRBot;
import ahr.ice.RobotState;
import ahr.ice.VirtualBullet;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import robocode.annotation.SafeStatic;

public class PointEvaluator {

  @SafeStatic
  public static AHRBot r;

  /**
   * Points off the battlefield score minus ten to the tenth. Any other point starts at minus its
   * distance to the field's middle and then gains from the enemy, bullet and average-position
   * terms below.
   */
  public double pointEval(RobotState me, Vector virtualBullets, String name, Point2D.Double ran,
      Hashtable targets, Point2D.Double averagePosition) {

    double enemyDistance;
    double thisRating = 0.0;

    double totalEnemyDistance = 0;

    if (r.getBattleField().contains(ran)) {
      double averageHeadingOffset = 0;

      Enumeration enemies = targets.elements();

      Line2D.Double myToRan = new Line2D.Double(me, ran);

      totalEnemyDistance -= ran.distance(r.middle);

      while (enemies.hasMoreElements()) {
        Enemy enemy = (Enemy) enemies.nextElement();

        if (!targets.contains(enemy)) {
          break;
        }

        if (!enemy.live || enemy.energy == 0) {
          continue;
        }

        Point2D.Double position = enemy.coords;
        // This is the enemy's distance from the segment joining me to the candidate, less any
        // positive danger. Dividing by energy makes strong enemies count for less: 100 px from an
        // enemy with 10 energy adds 10, but with 100 energy it adds 1.
        enemyDistance = myToRan.ptLineDist(position);
        if (enemy.danger > 0) {
          enemyDistance -= enemy.danger;
        }
        totalEnemyDistance += enemyDistance / enemy.energy;
      }

      Iterator bulletIterator = virtualBullets.iterator();
      while (bulletIterator.hasNext()) {
        VirtualBullet virtualBullet = (VirtualBullet) bulletIterator.next();
        if (!virtualBullet.shooter.equals("me")) {
          // Each bullet whose shooter is not "me" adds its distance from the candidate, so points
          // far from enemy bullets rate higher.
          totalEnemyDistance += ran.distance(virtualBullet);
        }
      }
      // The distance from the averaged past position is scaled by the number of other bots still
      // alive.
      totalEnemyDistance += averagePosition.distance(ran) * r.getOthers();
      return totalEnemyDistance;

    } else {

      totalEnemyDistance -= Math.pow(10, 10);

      return totalEnemyDistance;

    }
  }

  public PointEvaluator(AHRBot _r) {
    r = _r;
  }

  /**
   * Updates aP in place with half weight on the new position, and treats (0,0) as unset. For
   * example, aP (100,200) and me (300,400) give (200,300).
   */
  public Point2D.Double averagePosition(Point2D.Double me, Point2D.Double aP) {
    if (aP.x == 0 && aP.y == 0) {
      aP.x = me.getX();
      aP.y = me.getY();
    } else {
      aP.x = (aP.x + me.getX()) / 2;
      aP.y = (aP.y + me.getY()) / 2;
    }
    return aP;
  }
}
