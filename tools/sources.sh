#!/usr/bin/env bash
# sources.sh <basedir> <out dir>
# Lays the sources that the build compiles into <out dir>: src/main/java less the files named in
# build-excluded.txt (one path prefix a line, relative to src/main/java; '#' starts a comment),
# and every stand-in folder of stubs/ except stubs/server (tests compile that one).
set -euo pipefail; shopt -s nullglob
BASEDIR=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASEDIR/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort |
  awk -v list="$BASEDIR/build-excluded.txt" '
    BEGIN { while ((getline l < list) > 0) { sub(/#.*/, "", l); gsub(/[ \t]+$/, "", l); if (l != "") ex[++n] = l } }
    { for (i = 1; i <= n; i++) if (index($0, ex[i]) == 1) next; print }' |
  while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; cp "$f" "$OUT/$f"; done
for d in "$BASEDIR"/stubs/*/; do
  [ "$(basename "$d")" = server ] && continue
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
     mkdir -p "$OUT/$(dirname "$f")"; cp "$f" "$OUT/$f"; done)
done
