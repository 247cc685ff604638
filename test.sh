#!/usr/bin/env bash
# Builds both parts, then checks each job through the stand-in server's start.
cd "$(dirname "$0")" && mvn -B -q package || exit 1
passed=0 failed=0
check() {
  if [ "$2" = "$3" ]; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAILED: $1: got '$2', want '$3'"; fi
}
start() { java -cp stubs/target/classes org.bukkit.Server "$@" 2>/dev/null | tail -n 1; }
config=plugins/KeepPotionsOnDeath/config.yml
rm -rf plugins
check "001_keep restores all but poison to Keep.Inv alone" "$(start 001_keep/target/001_keep-1.0.jar 1 19 5)" "Steve[1, 5] Alex[]"
mkdir -p plugins/KeepPotionsOnDeath
printf 'keep.lost3: 5\nkeep.lost6: 99\n' >$config
check "002_keep restores all but the configured types to Keep.Inv alone" "$(start 002_keep/target/002_keep-1.0.jar 1 19 5)" "Steve[1, 19] Alex[]"
check "002_keep fills in the missing config keys" "$(cat $config)" "$(echo '# 0 is for no Effect to Disable'; printf 'keep.lost%s\n' '1: 0' '2: 0' '3: 5' '4: 0' '5: 0' '6: 99' '7: 0')"
rm -rf plugins
echo "$passed passed, $failed failed"
[ $failed = 0 ]
