/*
 * Runs three battles through Battle.run and checks the lines IceProbe prints in battle.output.
 * Against SittingDuck, Ice must win every round, only ever fire its best-scored gun, and keep gun
 * scores that never fall from round to round. Against Walls and Crazy, it must not stand still,
 * must not throw, and must move away from nearby robots and bullets. In a melee, the plain Ice
 * must hit at least three different robots.
 */
package ahr.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Ice's jobs in battles that Robocode runs, each a few rounds on 800x600.
 */
public class BattleTest {
    @Test
    public void winsAgainstSittingDuckFiringTheBestScoredGun() throws Exception {
	Battle battle = Battle.run(3, "ahr.ice.IceProbe*,sample.SittingDuck");
	assertEquals(3, battle.result.getFirsts());
	assertTrue(battle.result.getBulletDamage() > 0);
	// Group 1 is the notBest count and group 2 is the space-led list of hits, so "notBest 0 hits 3
	// 0 5" gives "0" and " 3 0 5".
	Matcher round = Pattern.compile("notBest (\\d+) hits(( \\d+)+)").matcher(battle.output);
	List<long[]> scores = new ArrayList<>();
	while (round.find()) {
	    assertEquals("fired with a gun that was not the best so far", "0", round.group(1));
	    String[] hits = round.group(2).trim().split(" ");
	    long[] score = new long[hits.length];
	    for (int g = 0; g < hits.length; g++)
		score[g] = Long.parseLong(hits[g]);
	    scores.add(score);
	}
	// One line is printed per round, so there are three lines with eight gun scores in each.
	assertEquals(3, scores.size());
	assertEquals(8, scores.get(0).length);
	// Only round 0's scores are cut, so later rounds add their virtual hits to what was kept.
	long added = 0;
	for (int r = 1; r < scores.size(); r++)
	    for (int g = 0; g < 8; g++) {
		assertTrue(scores.get(r)[g] >= scores.get(r - 1)[g]);
		added += scores.get(r)[g] - scores.get(r - 1)[g];
	    }
	assertTrue(added > 0);
    }

    @Test
    public void movesDodgesAndReactsAgainstRobotsThatFireBack() throws Exception {
	Battle battle = Battle.run(3, "ahr.ice.IceProbe*,sample.Walls,sample.Crazy");
	int still = 0;
	for (int t = 0; t < battle.fighting.size(); t++) {
	    // Any nonzero velocity resets the counter, so the test fails only on 50 consecutive still
	    // snapshots.
	    still = battle.fighting.get(t).getVelocity() == 0 ? still + 1 : 0;
	    assertTrue("standing still at fighting turn " + t, still < 50);
	}
	assertTrue(battle.result.getBulletDamage() > 0);
	assertFalse(battle.output.toString(), battle.output.toString().contains("Exception"));
	assertTrue(battle.output.toString(), battle.output.toString().contains("wallclose="));
	// (?s) lets . cross line breaks, so matches() finds any nonzero negativeCaps count in the
	// whole output.
	assertFalse(battle.output.toString(),
		battle.output.toString().matches("(?s).*negativeCaps [1-9].*"));
	// The collected text holds the contents of each printed moved map, which lists the events that
	// changed the next spot.
	Matcher moved = Pattern.compile("moved \\{([^}]*)\\}").matcher(battle.output);
	StringBuilder all = new StringBuilder();
	while (moved.find())
	    all.append(moved.group(1)).append(", ");
	assertTrue(all.toString(), all.toString().contains("Robot Close="));
	assertTrue(all.toString(), all.toString().contains("Bullet Close="));
    }

    @Test
    public void tracksAndSwitchesTargetsInAMelee() throws Exception {
	Battle battle = Battle.run(2,
		"ahr.ice.Ice*,sample.Walls,sample.Crazy,sample.Fire,sample.Corners,sample.SpinBot");
	assertFalse(battle.output.toString(), battle.output.toString().contains("Exception"));
	// Victims are indices, so three different robots must have been hit.
	assertTrue("hit " + battle.victims, battle.victims.size() >= 3);
    }
}
