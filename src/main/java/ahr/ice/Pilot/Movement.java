package ahr.ice.Pilot;

import ahr.ice.AHRBot;

import java.awt.geom.Rectangle2D;

/**
 * The class that all movements inherit from.  Contains core methods that subclasses override to
 * implement behaviors.
 */

public class Movement {

  /**
   * Every hook here does nothing. Subclasses set r and override the events they handle.
   */
  public AHRBot r;
  public Rectangle2D.Double battlefield;

  public void move() {
  }

  public void movePrep() {

  }

  public void wallClose() {
  }

  public void wallHit() {
  }

  public void robotClose() {

  }

  public void bulletClose() {

  }
}
