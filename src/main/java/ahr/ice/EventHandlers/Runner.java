package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

public class Runner extends EventHandler{
	public void execute() {                                                         // Where the magic happens
		r.onStartUp();
		r.battlefield = r.getBattleField();
		r.middle = r.getMiddle();
		r.setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
		r.setColors();

		// Never exits; execute() ends each pass, so this runs once per tick.
		for(;;){                                                                    // Start Infinite Loop
			r.timeSinceScan++;
			// Only a scan resets timeSinceScan, so after 10 ticks without one the radar spins
			// freely again.
			if (r.timeSinceScan > 10){                                              // If I haven't seen anything in a while (like the time between rounds) start scanning
				r.setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
			}

			r.me = r.myState();                                                     // update my state.

			// Both pow(..., 0) give 1, so this is 7 + sin(1)/tan(x), about 7 + 0.84/tan(x);
			// Robocode clamps it to 0..8.
			r.setMaxVelocity(7+Math.sin(Math.pow(10*Math.cos(Math.pow(r.getTime()/10,0)),0))/Math.tan(r.getX()));
			r.virtualGun();                                                         // virtual bullet guns of doom!

			r.movement.move();
			r.execute();                                                            // executes the pending commands
	   }
	}

	public Runner(AHRBot bot) {
		Runner.r = bot;
	}
}
