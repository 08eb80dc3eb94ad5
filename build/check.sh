#!/usr/bin/env bash
# Compiles every source file (src/main/java, all of it, excludes ignored, plus stubs/src/main/java and R)
# into a scratch folder and writes javac's errors to the file given (default: target/check-errors.txt).
# Needs `mvn -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt` run once.
# Prints the error count per file for the paths given after the output file (all files when none).
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target/check-errors.txt}; shift || true
TMP=$(mktemp -d)
find src/main/java stubs/src/main/java target/generated-sources/r -name '*.java' > "$TMP/files"
javac -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 --release 17 -d "$TMP/out" \
  -cp "target/classes:$(cat target/cp.txt)" @"$TMP/files" > "$OUT" 2>&1
rm -rf "$TMP"
echo "errors: $(grep -c ': error:' "$OUT")"
if [ $# -gt 0 ]; then
  for p in "$@"; do grep -oE "^$p[^:]*\.java:[0-9]+: error" "$OUT" | cut -d: -f1 | sort | uniq -c | sort -rn; done
fi
