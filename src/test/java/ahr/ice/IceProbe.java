package ahr.ice;

import java.util.Iterator;
import java.util.TreeMap;

import robocode.CustomEvent;
import robocode.RoundEndedEvent;

/**
 * Ice as Robocode runs it, printing at each round's end how often each custom event came, moved
 * the next spot and set a speed cap below 0, how often it fired with a gun that was not the best
 * scored so far, and each gun's score as the next round starts with it.
 */
public class IceProbe extends Ice {
    TreeMap<String, Integer> events = new TreeMap<>(), moved = new TreeMap<>();
    int notBest, negativeCaps;
    double cap;
    public void onCustomEvent(CustomEvent e) {
	String name = e.getCondition().getName();
	long spot = mrTimeToNextSpot;
	count(events, name);
	cap = 0;
	super.onCustomEvent(e);
	if (mrTimeToNextSpot != spot)
	    count(moved, name);
	if (cap < 0)
	    negativeCaps++;
    }
    public void setMaxVelocity(double maxVelocity) {
	cap = maxVelocity;
	super.setMaxVelocity(maxVelocity);
    }
    static void count(TreeMap<String, Integer> map, String name) {
	map.put(name, map.containsKey(name) ? map.get(name) + 1 : 1);
    }
    public void virtualGun() {
	super.virtualGun();
	for (Iterator i = guns.iterator(); target != null && i.hasNext();)
	    if (((Gun) i.next()).hits > ((Gun) guns.get(bestGun)).hits)
		notBest++;
    }
    public void onRoundEnded(RoundEndedEvent e) {
	super.onRoundEnded(e);
	StringBuilder hits = new StringBuilder();
	for (Iterator i = guns.iterator(); i.hasNext();)
	    hits.append(' ').append(((Gun) i.next()).hits);
	out.println("events " + events + " moved " + moved + " negativeCaps " + negativeCaps
		+ " notBest " + notBest + " hits" + hits);
    }
}
