#!/usr/bin/env bash
# Recomputes the "not compiling yet" part of not-built.txt: starts from every first-commit file
# (less the files listed above the marker line), compiles, moves each file with a compile error
# below the marker, and repeats until the build compiles. Leaving a file out never mends another,
# so the result is the largest set of files that compiles. Usage: tools/not-built.sh [mvn args]
set -uo pipefail
cd "$(dirname "$0")/.."
marker='# Not compiling yet'
head=$(sed "/^$marker/,\$d" not-built.txt)
printf '%s\n%s (missing classes or members; later issues bring them in):\n' "$head" "$marker" > not-built.txt
# Each round starts clean: classes left in target/classes by an earlier round would let a file
# that uses a class no longer built still compile. The log lives outside target, which clean removes.
log=$(mktemp)
for round in $(seq 1 40); do
  mvn -B -o "$@" clean compile > "$log" 2>&1
  if grep -q 'BUILD SUCCESS' "$log"; then
    { sed "/^$marker/q" not-built.txt; sed "1,/^$marker/d" not-built.txt | sort; } > target/not-built.sorted
    mv target/not-built.sorted not-built.txt; rm -f "$log"
    echo "not-built.sh: compiles after $round rounds; $(grep -c '^src/' not-built.txt) files left out"
    exit 0
  fi
  new=$(grep '^\[ERROR\]' "$log" | grep -oE 'target/build-src/[^ :]+\.(kt|java)' | sort -u | sed 's|target/build-src/|src/main/java/|')
  if [ -z "$new" ]; then echo "not-built.sh: the build fails outside src/main/java; see $log"; exit 1; fi
  echo "round $round: $(echo "$new" | wc -l) files with errors"
  echo "$new" >> not-built.txt
done
exit 1
