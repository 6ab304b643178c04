/*
 * Binds VirtualGuns to the bot first, builds guns only if absent, then refreshes state and
 * registers custom events.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;
import ahr.ice.AddEvents;
import ahr.ice.VirtualGuns;

public class StartUpEventHandler extends EventHandler{

	public void execute() {
		VirtualGuns.owner(r);

		if (r.guns == null) {
			r.addGuns(r);
		}
		r.adjust();
		r.me = r.myState();
		AddEvents.addEvents(r);

	}


	public StartUpEventHandler(AHRBot bot) {
		StartUpEventHandler.r = bot;
	}
}
