/*
 * At round end, asks the bot to adjust its stored gun hit counts.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

import robocode.RoundEndedEvent;

public class RoundEndedEventHandler extends EventHandler{

	public void execute(RoundEndedEvent e) {
		r.adjustGunHits();
	}

	public RoundEndedEventHandler(AHRBot bot) {
		RoundEndedEventHandler.r = bot;
	}
}
