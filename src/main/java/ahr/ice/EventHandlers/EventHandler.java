/*
 * Every handler subclass shares this one static bot; each constructor overwrites it.
 */
package ahr.ice.EventHandlers;

import ahr.ice.AHRBot;

import robocode.annotation.SafeStatic;

public abstract class EventHandler{
	@SafeStatic
	public static AHRBot r;
}
