/*
 * Routes custom conditions by name: wall and bullet proximity go to the movement object, while a
 * close robot forces an immediate new spot.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

import robocode.CustomEvent;

public class CustomEventHandler extends EventHandler{

	public void execute(CustomEvent e) {
		if (e.getCondition().getName().equals("wallclose")) {
			r.movement.wallClose();
		}

		// Acts at most once every 100 ticks, counted from lastRobotCloseTime.
		if (e.getCondition().getName().equals("Robot Close") && r.getTime() - r.lastRobotCloseTime > 100) {
			// Setting the next-spot time to now makes it due at once.
			r.mrTimeToNextSpot = r.getTime();
			r.lastRobotCloseTime = r.getTime();
		}

		if (e.getCondition().getName().equals("Bullet Close")){
			r.movement.bulletClose();
		}
		
	}


	public CustomEventHandler(AHRBot bot) {
		CustomEventHandler.r = bot;
	}
}
