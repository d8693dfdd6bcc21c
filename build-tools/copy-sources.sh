#!/usr/bin/env bash
# Copies the app's files that are in the build from src/main/java to $1, which app.xml compiles.
# The lists are build-tools/sources/*.txt, one a part of the app: a line names a file or a folder
# (all below it), relative to src/main/java; a line starting with '-' leaves that file or folder out
# again. SOURCE_LISTS=<files> builds from those lists alone.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1
rm -rf "$out" && mkdir -p "$out"
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == -* ]]; then
    rm -rf "$out/${line#-}"
  else
    mkdir -p "$out/$(dirname "$line")"
    cp -r "src/main/java/$line" "$out/$(dirname "$line")/"
  fi
done < <(cat ${SOURCE_LISTS:-build-tools/sources/*.txt})
