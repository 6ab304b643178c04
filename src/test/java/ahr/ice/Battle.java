/*
 * Runs a Robocode battle in this process and records what the tests check. The first call builds a
 * home folder under target, holding the Debian sample robots, the compiled ahr classes and
 * IceProbe; one static engine is then reused for every later call. Each run registers a fresh
 * Battle as the listener and removes it once the battle is over. While turns run, the listener
 * collects the ahr.ice robot's snapshots, its printed output and the robots its bullets hit. At
 * the end it keeps that robot's results.
 */
package ahr.ice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.BulletState;
import robocode.control.snapshot.IBulletSnapshot;
import robocode.control.snapshot.IRobotSnapshot;

/**
 * Runs a battle in-process on a temporary Robocode folder laid like battle.sh's: Debian's sample
 * robots, the compiled ahr classes and the test's IceProbe. Keeps what the tests look at.
 */
class Battle extends BattleAdaptor {
    /**
     * The engine is created on the first run only and shared by every later run.
     */
    static RobocodeEngine engine;
    /** Ice's snapshots while it and an enemy live, its output, and the robots its bullets hit. */
    final List<IRobotSnapshot> fighting = new ArrayList<>();
    final StringBuilder output = new StringBuilder();
    final Set<Integer> victims = new HashSet<>();
    BattleResults result;

    static Battle run(int rounds, String robots) throws IOException {
	if (engine == null) {
	    // The target folder has to exist already, or createTempDirectory throws.
	    Path home = Files.createTempDirectory(Paths.get("target"), "robocode");
	    copy(Paths.get("/usr/share/games/robocode/robots"), home.resolve("robots"));
	    copy(Paths.get("target/classes/ahr"), home.resolve("robots/ahr"));
	    Files.copy(Paths.get("target/test-classes/ahr/ice/IceProbe.class"),
		    home.resolve("robots/ahr/ice/IceProbe.class"));
	    engine = new RobocodeEngine(home.toFile());
	}
	Battle battle = new Battle();
	engine.addBattleListener(battle);
	engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600),
		engine.getLocalRepository(robots)), true);
	engine.removeBattleListener(battle);
	return battle;
    }
    static void copy(Path from, Path to) throws IOException {
	try (Stream<Path> files = Files.walk(from)) {
	    // Files.walk visits each directory before its contents, so a directory is created before
	    // its files are copied into it. The root relativizes to an empty path and maps to the
	    // destination itself.
	    for (Path f : (Iterable<Path>) files::iterator)
		Files.copy(f, to.resolve(from.relativize(f).toString()),
			StandardCopyOption.REPLACE_EXISTING);
	}
    }
    public void onTurnEnded(TurnEndedEvent e) {
	// Robots of every name are counted, so alive > 1 means at least one other robot is still
	// alive.
	int alive = 0;
	for (IRobotSnapshot robot : e.getTurnSnapshot().getRobots())
	    alive += robot.getState().isAlive() ? 1 : 0;
	for (IRobotSnapshot robot : e.getTurnSnapshot().getRobots())
	    if (robot.getName().startsWith("ahr.ice.")) {
		if (alive > 1 && robot.getState().isAlive())
		    fighting.add(robot);
		output.append(robot.getOutputStreamSnapshot());
		for (IBulletSnapshot b : e.getTurnSnapshot().getBullets())
		    if (b.getOwnerIndex() == robot.getRobotIndex()
			    && b.getState() == BulletState.HIT_VICTIM)
			victims.add(b.getVictimIndex());
	    }
    }
    public void onBattleCompleted(BattleCompletedEvent e) {
	// result stays null if no ahr.ice robot leads a team.
	for (BattleResults r : e.getIndexedResults())
	    if (r.getTeamLeaderName().startsWith("ahr.ice."))
		result = r;
    }
}
