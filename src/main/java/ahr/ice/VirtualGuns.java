/*
 * Scores the bot's guns with virtual bullets: gun() aims the real gun with the most hits, fires,
 * and launches five virtual bullets per gun at the target; enemyFire() launches simulated enemy
 * bullets from a shooter's position toward the bot; moveBullets() advances them, credits a hit to
 * the gun of any own bullet within 25 units of its target, and drops bullets that leave the field.
 * All three share the static bot set by owner() and its virtualBullets list, so owner() must run
 * first.
 */
package ahr.ice;

import ahr.ice.Math.Enemy;
import ahr.ice.Math.math;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Vector;

import robocode.annotation.SafeStatic;

public class VirtualGuns{
	@SafeStatic public static AHRBot r;
	public static double lastEnemyVelocity = 0;
	public static double lateralDirection = 1;
	public static Vector enemyGuns = new Vector();

	public static void owner(AHRBot ar){
		r = ar;
	}

	public static int counter = 0;
	public static int enemyShootCounter = 0;
	static boolean flag = false;

	public static void gun(){
		// Enemy gun models are rebuilt on every call, so enemyFire uses the set from the latest
		// call.
		enemyGuns = new Vector();
		enemyGuns.add(new LinearGun());
		enemyGuns.add(new CircularGun());
		enemyGuns.add(new HeadOnGun());
		enemyGuns.add(new InfinityGun());
		enemyGuns.add(new LinearIterativeGun());

		double firepower = r.firepower;
		long bestScore = -1;
		Gun bestGun = null;
		for (Iterator i = r.guns.iterator(); i.hasNext();) {
			Gun gun = (Gun)i.next();
			// Strict greater-than keeps the earliest gun on ties.
			if (gun.hits > bestScore) {
				bestScore = gun.hits;
				bestGun = gun;
				r.bestGun = r.guns.indexOf(bestGun);
			}
		}
			r.bullet = new Color(0, 0x8f ,0xff);
			r.setTurnGunRightRadians(math.normalizeRelativeAngle(bestGun.getFiringAngle(r.me,r.target,firepower,r.battlefield)-r.getGunHeadingRadians()));
		counter++;
		long time = r.getTime();
		r.setFireBullet(firepower);
		Enemy en = r.setupEnemy(r.target.name);
		for (int j=0; j<5;j++){
			for (Iterator i2 = r.guns.iterator(); i2.hasNext();) {
				Gun gun = (Gun)i2.next();
				VirtualBullet newVirtualBullet = new VirtualBullet();
				newVirtualBullet.heading = gun.getFiringAngle(r.myState(), r.target, firepower, r.battlefield);
				newVirtualBullet.setLocation(r.position());
				// Bullet speed follows Robocode's 20 - 3 × power; power 3 gives 11 per tick.
				newVirtualBullet.velocity = 20 - 3 * firepower;
				newVirtualBullet.gunUsed = gun;
				newVirtualBullet.shooter = "me";
				newVirtualBullet.target = en;
				newVirtualBullet.lastUpdate = time;
				r.virtualBullets.add(newVirtualBullet);
			}
		}
	}

	public static void enemyFire(double power, Enemy enem){
		enemyShootCounter++;
		long time = r.getTime();
		if (enemyShootCounter % 1 == 0){
			RobotState t = new RobotState();
			t.setLocation(enem.x,enem.y);
			t.heading = enem.heading;
			t.velocity = enem.speed;
			t.name = enem.name;
			for (Iterator i = enemyGuns.iterator(); i.hasNext();) {
				Gun gun = (Gun)i.next();
				VirtualBullet newVirtualBullet = new VirtualBullet();
				newVirtualBullet.heading = gun.getFiringAngle(t, r.myState(), power, r.battlefield);
				newVirtualBullet.setLocation(t);
				newVirtualBullet.velocity = 20 - 3 * power;
				newVirtualBullet.gunUsed = gun;
				newVirtualBullet.shooter = enem.name;
				newVirtualBullet.lastUpdate = time;
				Enemy enm = r.setupEnemy("me");
				enm.coords = r.position();
				enm.name = "me";
				newVirtualBullet.target = enm;
				r.virtualBullets.add(newVirtualBullet);
			}
		}
	}

	public static void moveBullets(Rectangle2D.Double battlefield){
		long time = r.getTime();
		for (Iterator i = r.virtualBullets.iterator(); i.hasNext();) {
			VirtualBullet virtualBullet = (VirtualBullet)i.next();
			// Moves by speed times ticks since the last update; heading 0 is north, so heading 0
			// at speed 11 for 2 ticks adds 22 to y.
			virtualBullet.setLocation(virtualBullet.x + Math.sin(virtualBullet.heading) * virtualBullet.velocity * (time - virtualBullet.lastUpdate),
				virtualBullet.y + Math.cos(virtualBullet.heading) * virtualBullet.velocity * (time - virtualBullet.lastUpdate));
			Enemy en = virtualBullet.target;
			Point2D.Double t = en.coords;
			// Only the bot's own bullets score hits; enemy bullets are removed only once off the
			// field.
			if (virtualBullet.distance(t)<25 && virtualBullet.shooter.equals("me")) {
				virtualBullet.gunUsed.hits++;
				i.remove();
			} else if(!battlefield.contains(virtualBullet)){
				i.remove();
			}
			virtualBullet.lastUpdate = time;
		}
	}
}
