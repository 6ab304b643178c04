/*
 * Shared base for the robot. It keeps battle state in static fields, which in Robocode keep their
 * values between rounds: our own and the target's RobotState, the enemy table keyed by name, the
 * gun list and the virtual bullets. A scan goes through doEInfo, which turns the event into
 * absolute coordinates and running averages on a shared Enemy record. Hit events raise or halve
 * that record's danger. bestTarget and setFirepower then pick whom to shoot and how hard, and goTo
 * and turnTo steer the body. addGuns must run before adjustGunHits reads the gun list.
 */
package ahr.ice;

import ahr.ice.Math.Enemy;
import ahr.ice.Math.PointEvaluator;
import ahr.ice.Math.math;
import ahr.ice.Pilot.Movement;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import robocode.AdvancedRobot;
import robocode.BulletHitEvent;
import robocode.CustomEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.WinEvent;

public abstract class AHRBot extends AdvancedRobot {
    public static RobotState me, target;
    public static Vector guns;
    public static Vector virtualBullets = new Vector();
    public static Rectangle2D.Double battlefield;
    public static int lastTargetNumber = 1, bestGun;
    public static Hashtable targets = new Hashtable();
    public final double PI = Math.PI;
    public final double infinit = Double.POSITIVE_INFINITY;
    public final double radarLockFactor = 2d;
    static String lastEnemyName;
    static double lastEnemyVelocity, lateralDirection, firepower;
    public long mrTime, mrTimeToNextSpot, lastRobotCloseTime = -5000, timeSinceScan = 0;
    static int[] stats = new int[31];
    public abstract void run();
    public abstract void onScannedRobot(ScannedRobotEvent e);
    public abstract void onStartUp();
    public abstract void onCustomEvent(CustomEvent e);
    public abstract void onRoundEnded(RoundEndedEvent e);
    public abstract void onRobotDeath(RobotDeathEvent e);
    public Point2D.Double origin = new Point2D.Double(0, 0),
	    middle, lastCoords = origin, averagePosition = origin;
    Color body = new Color(100, 224, 255);
    Color gun = new Color(0, 134, 255);
    Color radar = new Color(200, 220, 255);
    Color bullet = new Color(0, 143, 255);
    public PointEvaluator PE = new PointEvaluator(this);
    int wallHits = 0;
    int robotHits = 0;
    int bulletMisses = 0;
    /**
     * Lets the gun, radar and body turn independently, so a body turn doesn't drag the gun and a
     * gun turn doesn't drag the radar.
     */
    public void adjust() {
	setAdjustGunForRobotTurn(true);
	setAdjustRadarForGunTurn(true);
	setAdjustRadarForRobotTurn(true);
    }
    public Rectangle2D.Double getBattleField() {
	return new Rectangle2D.Double(0, 0, getBattleFieldWidth(),
		getBattleFieldHeight());
    }
    public Point2D.Double getMiddle() {
	return new Point2D.Double(getBattleFieldWidth() / 2,
		getBattleFieldHeight() / 2);
    }
    public void onWin(WinEvent e) {
	// Never leaves the loop: it spins the radar, gun and body while creeping forward at speed 2,
	// and execute() sends the queued set* commands each turn.
	while (true) {
	    setTurnRadarRight(360);
	    setTurnGunLeft(360);
	    setTurnRight(360);
	    setMaxVelocity(2);
	    setAhead(10);
	    execute();
	}
    }
    public void setColors() {
	setBodyColor(body);
	setRadarColor(radar);
	setBulletColor(bullet);
	setScanColor(bullet);
	setGunColor(gun);
    }
    int hitMoveD = 1;
    public double deltaBearing;
    public void onHitRobot(HitRobotEvent e) {
	Enemy en = setupEnemy(e.getName());
	// A collision the other robot caused adds 50 to its danger; a collision we caused leaves it
	// unchanged.
	if (e.isMyFault() == false)
	    en.danger += 50;
    }
    public void onHitByBullet(HitByBulletEvent e) {
	Enemy en = setupEnemy(e.getName());
	// Being shot marks hasMovedEver and adds 10 danger, a fifth of what a collision caused by the
	// enemy adds.
	en.hasMovedEver = true;
	en.danger += 10D;
    }
    public void onBulletHit(BulletHitEvent e) {
	// If the hit leaves the enemy at zero energy or below, the method returns early; otherwise the
	// enemy's danger halves, e.g. 60 becomes 30.
	if (!(e.getEnergy() > 0))
	    return;
	Enemy en = setupEnemy(e.getName());
	en.danger /= 2;
    }
    public Point2D.Double position() {
	return new Point2D.Double(getX(), getY());
    }
    public static Point2D location = new Point2D.Double();
    public static Point2D oldLocation = new Point2D.Double();
    public static Point2D enemyLocation = new Point2D.Double();
    public static Point2D oldEnemyLocation = new Point2D.Double();
    public Movement movement;
    /**
     * Rebuilds the list on each call, so earlier hit counts are dropped; the LinearGun starts with
     * one hit while the other seven start at zero.
     */
    public static void addGuns(AHRBot r) {
	guns = new Vector();

	Gun defaultGun = new LinearGun();
	defaultGun.hits = 1;
	guns.add(defaultGun);
	guns.add(new HeadOnGun());
	guns.add(new CircularGun());
	guns.add(new InfinityGun());
	guns.add(new LinearIterativeGun());
	guns.add(new MeanCircularGun());
	guns.add(new MeanIterativeGun());
	guns.add(new SimpleGun());
    }
    public void doInfo(ScannedRobotEvent e, Enemy en) {
	doEInfo(e, en);
    }
    public Enemy doEInfo(ScannedRobotEvent e, Enemy en) {
	// The absolute bearing is our heading plus the relative bearing; with compass angles x uses
	// sin and y uses cos, so an enemy 100 away at absolute bearing 0 sits 100 units above us.
	double eAbsBearing = getHeadingRadians() + e.getBearingRadians();
	double rX = getX();
	double rY = getY();
	double eX = rX + e.getDistance() * Math.sin(eAbsBearing);
	double eY = rY + e.getDistance() * Math.cos(eAbsBearing);

	en.name = e.getName();
	en.bearing = e.getBearingRadians();
	en.x = eX;
	en.y = eY;
	en.energy = e.getEnergy();
	Point2D.Double c = new Point2D.Double(eX, eY);
	en.coords = c;
	en.scans++;
	// headings and velocities are running sums, so the means below are plain averages over every
	// scan of this enemy; after velocities of 2 and 4, meanVelocity is 3.
	en.headings += e.getHeadingRadians();
	en.velocities += e
		.getVelocity();
	en.meanHeadingChange = en.headings / en.scans;
	en.meanVelocity = en.velocities / en.scans;

	// Compares against lastCoords before it is overwritten below; an enemy at the same point with
	// non-positive velocity counts as not having moved.
	if (en.coords.equals(en.lastCoords)
		&& e.getVelocity() <= 0) {
	    en.movedSinceLastScan = false;
	} else {
	    en.movedSinceLastScan = true;
	}
	en.bearing = e.getBearingRadians();
	en.oldHeading = en.heading;
	en.heading = e.getHeadingRadians();
	en.ctime = getTime();
	en.speed = e.getVelocity();
	en.distance = e.getDistance();
	en.lastCoords = en.coords;
	en.live = true;

	// Stores the passed record under the scanned name, replacing any other object held under that
	// name.
	targets.remove(e.getName());
	targets.put(e.getName(), en);
	return en;
    }
    /**
     * Blocking turn that waits until it is finished, unlike the set* calls elsewhere; it points
     * the body 180 degrees away from the bearing to p, using the static me for our position.
     */
    public void turnAwayFrom(Point2D.Double p) {
	double angleToPoint =
	    math.calculateBearingToXYRadians(me.x, me.y, getHeadingRadians(),
		    p.x, p.y);
	double angleFromPoint = angleToPoint + Math.toRadians(180);
	turnRightRadians(math.normalizeRelativeAngle(angleFromPoint));
    }
    /**
     * Get-or-create: an unknown name gets a fresh Enemy that is stored at once, so later lookups
     * return the same object.
     */
    public static Enemy setupEnemy(String name) {
	Enemy e;
	if (targets.containsKey(name))
	    e = (Enemy) targets.get(name);
	else {
	    e = new Enemy();
	    targets.put(name, e);
	}
	return e;
    }
    public RobotState setupTarget(ScannedRobotEvent e) {
	RobotState t = new RobotState();
	// Projects from me along the absolute bearing, our heading plus the relative bearing, by the
	// scan distance.
	t.setLocation(me.project(e.getBearingRadians() + getHeadingRadians(),
		e.getDistance()));
	t.heading = e.getHeadingRadians();
	t.velocity = e.getVelocity();
	t.name = e.getName();
	return t;
    }
    public void virtualGun() {
	// Bullets already in flight advance on every call; new virtual shots are fired only once a
	// target exists.
	VirtualGuns.moveBullets(battlefield);

	if (target == null)
	    return;
	VirtualGuns.gun();
    }
    public void goTo(double x, double y) {
	double angle =
		Math.toDegrees(math.absbearing(getX(), getY(), x, y));
	double r = turnTo(angle);
	// turnTo returns -1 when it chose to reverse, which makes setAhead negative so the robot
	// drives backwards instead of turning around.
	setAhead(me.distance(new Point2D.Double(x, y)) * r);
    }
    public int turnTo(double angle) {
	double ang =
		math.normaliseBearing(getHeading() - angle);
	int dir;
	// Turns by the smaller angle and drives backwards when the destination lies behind: a
	// normalised difference of -150 becomes 30 with dir -1, so the robot turns left 30 degrees and
	// its rear faces the destination.
	if (ang > 90) {
	    ang -= 180;
	    dir = -1;
	} else if (ang < -90) {
	    ang += 180;
	    dir = -1;
	} else {
	    dir = 1;
	}
	setTurnLeft(ang);
	return dir;
    }
    public void adjustGunHits() {
	// Every fifth round (round numbers 0, 5, 10 and so on), each gun's hit count is
	// integer-divided by 50, e.g. 120 becomes 2, so older results weigh less.
	if (getRoundNum() % 5 == 0) {
	    Iterator i = AHRBot.guns.iterator();
	    while (i.hasNext()) {
		Gun gun = (Gun) i.next();
		gun.hits /= 50;
	    }
	}
    }
    /**
     * Rates each enemy by its summed distance to every enemy (itself adding zero) plus its
     * distance to us, and keeps the lowest-rated live enemy that has a name. Example: A and B are
     * 300 apart, A is 100 from us and B is 400 from us, so A rates 400 against B's 700. If no
     * enemy rates below 100000, en is returned.
     */
    public Enemy bestTarget(Enemy en) {
	Enemy targetEnemy = en;
	double bestTargetRating = 100000;
	Enumeration enu = targets.elements();
	while (enu.hasMoreElements()) {
	    double targetRating = 0;
	    Enemy enem = (Enemy) enu.nextElement();
	    Point2D.Double enP = new Point2D.Double(enem.x, enem.y);

	    Enumeration i = targets.elements();
	    while (i.hasMoreElements()) {
		Enemy j = (Enemy) i.nextElement();
		Point2D.Double jP = new Point2D.Double(j.x, j.y);
		targetRating += jP.distance(enP);
	    }
	    targetRating += enP.distance(position());
	    if (targetRating < bestTargetRating
		    && enem.name != null
		    && enem.live) {
		targetEnemy = enem;
		bestTargetRating = targetRating;
	    }
	}
	return targetEnemy;
    }
    public void setFirepower(ScannedRobotEvent e) {
	// Example: with our energy at 99, a distance of 300 and enemy energy of 10, bestP is 4.5 and
	// pToKill is 2.1, so firepower is min(4.5, 98.9, 3, 2.1) = 2.1.
	double bestP = 1.5 + getEnergy() / 33 * (300 / e.getDistance());
	double pToKill = (e.getEnergy() + 2) / 6 + 0.1;
	firepower = Math.min(bestP, Math.min(getEnergy() - .1, Math.min(3,
		pToKill)));
    }
    public RobotState myState() {
	// Snapshot of our own position, velocity, heading and gun heading, named "me".
	RobotState m = new RobotState();
	m.name = "me";
	m.velocity = getVelocity();
	m.heading = getHeadingRadians();
	m.x = getX();
	m.y = getY();
	m.gunHeading = getGunHeadingRadians();
	return m;
    }
}
