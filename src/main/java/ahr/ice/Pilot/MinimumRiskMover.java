/*
 * Drives the bot toward the best of a batch of random points inside a field inset 20 px from the
 * walls, rated by PointEvaluator, and adds a small random wobble to each turn. The bot's
 * mrTimeToNextSpot schedules the next pick, and the robot-close and bullet-close handlers reset it
 * to force an early one.
 */
package ahr.ice.Pilot;

import ahr.ice.AHRBot;
import ahr.ice.Math.PointEvaluator;
import ahr.ice.Math.PointGenerator;
import ahr.ice.Math.math;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class MinimumRiskMover extends Movement {

  public Rectangle2D.Double safeBattlefield;
  long bulletDodgeTime = 0;
  PointEvaluator PE;
  double offset = 0;
  int timesCalled = 0;

  public void move() {

    timesCalled++;

    if (battlefield == null) {
      battlefield = r.getBattleField();
      safeBattlefield =
          new Rectangle2D.Double(battlefield.getX() + 20, battlefield.getY() + 20,
              battlefield.getWidth() - 40, battlefield.getHeight() - 40);
    }

    long time = r.getTime();

    PointGenerator pg = new PointGenerator(r, battlefield);

    // A new spot is chosen once the scheduled time has come, or at once if the bot has stopped.
    if ((time - r.mrTimeToNextSpot >= 0) || r.getVelocity() == 0) {

      r.PE.averagePosition(new Point2D.Double(r.getX(), r.getY()), r.averagePosition);

      Point2D.Double best = pg.generatePoint(safeBattlefield);
      Point2D.Double ran;

      double thisRating = 0.0,
          lastRating = 0.0;

      // Takes 21 samples, and a later sample with an equal rating replaces the current best.
      // Because lastRating starts at 0, the first random point is kept when every rating is
      // negative.
      for (int counter = 0; counter <= 20; counter++) {

        ran = pg.generatePoint(safeBattlefield);

        thisRating =
            (PE.pointEval(r.me, r.virtualBullets, r.getName(), ran, r.targets, r.averagePosition));

        if (thisRating >= lastRating) {
          best = ran;
          lastRating = thisRating;
        }

      }

      r.goTo(best.x, best.y);
      // The cast applies before the division, so the wait is a whole number of ticks: 200 px gives
      // 25 ticks at 8 px per tick.
      r.mrTimeToNextSpot = time + (long) r.position().distance(best) / 8;
      r.execute();
    }

    if (offset == 0 || timesCalled % 40 == 0) {
      // Draws a random offset within plus or minus 20 degrees, redrawn when it is zero or on every
      // 40th call.
      offset = Math.toRadians((Math.random() - 0.5) * 40);
    }

    r.setTurnRightRadians(r.getTurnRemainingRadians() + offset);
    r.execute();
  }

  public void wallClose() {
    // Turns toward the middle of the field and drives 200 px.
    r.setTurnRightRadians(math.calculateBearingToXYRadians(r.getX(), r.getY(), r.getHeadingRadians(), r.middle.x, r.middle.y));
    r.setAhead(200);
    // More remaining turn, either way, gives a lower speed cap: 10 degrees left gives 4.
    r.setMaxVelocity(40 / Math.abs(r.getTurnRemaining()));
    r.execute();
  }

  public void robotClose() {

    // Forces a new spot only when more than 100 ticks have passed since lastRobotCloseTime, which
    // is not updated here.
    if (r.getTime() - r.lastRobotCloseTime > 100) {
      r.mrTimeToNextSpot = r.getTime();
    }

  }

  public void bulletClose() {

    // Allows at most one forced repick every 30 ticks, and move() runs at once rather than waiting
    // for its next call.
    if (r.getTime() - bulletDodgeTime >= 30) {
      r.mrTimeToNextSpot = r.getTime();
      move();
      bulletDodgeTime = r.getTime();
    }
  }

  public MinimumRiskMover(AHRBot _r) {
    r = _r;

    PE = new PointEvaluator(r);

  }

}
