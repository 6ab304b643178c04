#!/bin/bash
# Starts a battle of Ice against the robots named, e.g. ./battle.sh sample.Walls sample.Crazy
set -e
cd "$(dirname "$0")"
[ $# -gt 0 ] || { echo "usage: $0 robot..." >&2; exit 2; }
mvn -q -B compile
dir=target/robocode
rm -rf "$dir" && mkdir -p "$dir/robots"
cp -r /usr/share/games/robocode/robots/. "$dir/robots"
cp -r target/classes/ahr "$dir/robots"
robots=$(IFS=,; echo "ahr.ice.Ice*,$*")
cat > "$dir/ice.battle" <<BATTLE
robocode.battleField.width=800
robocode.battleField.height=600
robocode.battle.numRounds=10
robocode.battle.selectedRobots=$robots
BATTLE
[ -n "$DISPLAY" ] || nodisplay=-nodisplay
java --add-opens java.base/sun.net.www.protocol.jar=ALL-UNNAMED \
    --add-opens java.desktop/sun.awt=ALL-UNNAMED \
    -DWORKINGDIRECTORY="$dir" -cp /usr/share/java/robocode.jar robocode.Robocode \
    -battle "$dir/ice.battle" -results "$dir/results.txt" -nosound $nodisplay
cat "$dir/results.txt"
