/*
 * Concrete robot that forwards each Robocode event to its own handler object, each built with this
 * robot so the handler can read and drive it. run installs a MinimumRiskMover as the movement
 * before it starts the Runner, so movement is set before the main loop runs. Scanned-robot,
 * custom, robot-death and round-ended events each go to their matching handler, and startup goes
 * through onStartUp.
 */
package ahr.ice;

import ahr.ice.EventHandlers.CustomEventHandler;
import ahr.ice.EventHandlers.RobotDeathEventHandler;
import ahr.ice.EventHandlers.RoundEndedEventHandler;
import ahr.ice.EventHandlers.Runner;
import ahr.ice.EventHandlers.ScannedRobotEventHandler;
import ahr.ice.EventHandlers.StartUpEventHandler;
import ahr.ice.Pilot.MinimumRiskMover;

import robocode.CustomEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;

public class Ice extends AHRBot {
    public CustomEventHandler CustomHandler = new CustomEventHandler(this);
    public ScannedRobotEventHandler ScannedRobotHandler = new ScannedRobotEventHandler(
	    this);
    public RobotDeathEventHandler RobotDeathHandler = new RobotDeathEventHandler(
	    this);
    public RoundEndedEventHandler RoundEndedHandler = new RoundEndedEventHandler(
	    this);
    public StartUpEventHandler StartUpHandler = new StartUpEventHandler(this);
    public Runner runner = new Runner(this);
    public void run() {
	movement = new MinimumRiskMover(this);
	runner.execute();
    }
    public void onScannedRobot(ScannedRobotEvent e) {
	ScannedRobotHandler.execute(e);
    }
    public void onStartUp() {
	StartUpHandler.execute();
    }
    public void onCustomEvent(CustomEvent e) {
	CustomHandler.execute(e);
    }
    public void onRoundEnded(RoundEndedEvent e) {
	RoundEndedHandler.execute(e);
    }
    public void onRobotDeath(RobotDeathEvent e) {
	RobotDeathHandler.execute(e);
    }
}
