#!/usr/bin/env bash
# Recomputes the "not compiling yet" part of not-built.txt: starts from every first-commit file
# (less the files listed above the marker line), compiles, moves each file with a compile error
# below the marker, and repeats until the build compiles. Leaving a file out never mends another,
# so the result is the largest set of files that compiles. Usage: tools/not-built.sh [mvn args]
set -uo pipefail
cd "$(dirname "$0")/.."
marker='# Not compiling yet'
head=$(sed "/^$marker/,\$d" not-built.txt)
printf '%s\n%s (javac or kotlinc refuses them whatever is written beside them; README says why):\n' "$head" "$marker" > not-built.txt
log=$(mktemp)
trap 'rm -f "$log"' EXIT

for round in $(seq 1 40); do
  # clean: class files of files left out in an earlier round must not satisfy their users
  mvn -B -o "$@" clean compile > "$log" 2>&1
  if grep -q 'BUILD SUCCESS' "$log"; then
    { sed "/^$marker/q" not-built.txt; sed "1,/^$marker/d" not-built.txt | sort; } > target/not-built.sorted
    mv target/not-built.sorted not-built.txt
    echo "not-built.sh: compiles after $round rounds; $(grep -c '^src/' not-built.txt) files left out"
    exit 0
  fi
  new=$(grep '^\[ERROR\]' "$log" | grep -oE 'target/build-src/[^ :]+\.(kt|java)' | sort -u | sed 's|target/build-src/|src/main/java/|')
  if [ -z "$new" ]; then echo "not-built.sh: the build fails outside src/main/java; see $log"; exit 1; fi
  echo "round $round: $(echo "$new" | wc -l) files with errors"
  echo "$new" >> not-built.txt
done
exit 1
