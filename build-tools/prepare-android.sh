#!/usr/bin/env bash
# Unpacks the AARs that aars.xml copied and joins their classes into one jar for app.xml's class
# path. build-tools/aapt.sh compiles their resources with the app's.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/android
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar" "$out/classes" && mkdir -p "$out/aar" "$out/classes"

for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  # aapt (v1) takes an id only as <item type="id">, not as the <id> tag that newer AARs write.
  [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
  done
done
(cd "$out/classes" && jar cf ../aar-classes.jar .)

