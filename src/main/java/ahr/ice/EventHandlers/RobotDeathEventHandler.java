/*
 * Marks a killed robot's Enemy record as not live and stores it back under its name, so target
 * selection can skip it.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;
import ahr.ice.Math.Enemy;

import robocode.RobotDeathEvent;

public class RobotDeathEventHandler extends EventHandler{

	public void execute(RobotDeathEvent e) {
		Enemy en = r.setupEnemy(e.getName());
		en.live = false;
		r.targets.remove(e.getName());
		r.targets.put(e.getName(), en);
	}

	public RobotDeathEventHandler(AHRBot bot) {
		RobotDeathEventHandler.r = bot;
	}
}
