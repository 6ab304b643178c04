/*
 * Updates the scanned enemy, treats its energy drops as shots, picks a target and, one-on-one,
 * locks the radar on it.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;
import ahr.ice.Math.Enemy;
import ahr.ice.VirtualGuns;

import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class ScannedRobotEventHandler extends EventHandler{

	public void execute(ScannedRobotEvent e) {
		Enemy en = r.setupEnemy(e.getName());                                 // names and infos.
		if (en.energy>e.getEnergy()){/* If an enemy has fired.*/
			double difference = Math.abs(en.energy-e.getEnergy());
			en = r.doEInfo(e, en);
			// A drop of at most 3.0 matches a bullet power; larger drops are not treated as fire.
			if (difference<=3.0){
				if (r.getOthers() == 1){
					double x = Math.random() * r.battlefield.getWidth(),
						   y = Math.random() * r.battlefield.getHeight();
					r.goTo(x, y);
				}
				r.mrTimeToNextSpot = r.getTime();
				VirtualGuns.enemyFire(difference, en);
			}
		}
		else en = r.doEInfo(e,en);
		if (r.target == null){
			r.target = r.setupTarget(e);
			r.target.name = e.getName();
		}

		Enemy lastTargetEn = r.setupEnemy(r.target.name);
		r.setFirepower(e);

		// Switches to this robot if the old target is dead, is this same robot, or is farther
		// away.
		if (!lastTargetEn.live || lastTargetEn.name.equals(e.getName()) || e.getDistance() < lastTargetEn.distance)
			r.target = r.setupTarget(e);
		if (r.getOthers() == 1){

			double radarTurn = r.getHeadingRadians() + e.getBearingRadians() - r.getRadarHeadingRadians();
			// Scaling by 7 overshoots the bearing; an offset of 0.1 rad turns the radar 0.7 rad.
			r.setTurnRadarRightRadians(7.0*Utils.normalRelativeAngle(radarTurn));
		}
		r.timeSinceScan = 0;
	}

	public ScannedRobotEventHandler(AHRBot bot) {
		ScannedRobotEventHandler.r = bot;
	}
}
