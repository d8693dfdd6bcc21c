#!/usr/bin/env bash
# Unpacks the AARs that aars.xml copied, joins their classes into one jar for app.xml's class path,
# and compiles the app's resources with theirs through aapt: R for the app's and the libraries'
# packages, and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/android
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar" "$out/classes" "$out/r" && mkdir -p "$out/aar" "$out/classes" "$out/r"

lib_res=() packages=()
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && lib_res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
(cd "$out/classes" && jar cf ../aar-classes.jar .)

# The R packages that the app's code imports or uses without an import, beside the libraries' own.
app_packages=$(cat build-tools/r-packages.txt | grep -v '^#' | xargs)
extra=$(printf '%s\n' "${packages[@]}" $app_packages | sort -u | grep -vx 'com.renretix' | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${lib_res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$framework" -J "$out/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.renretix
PROPS
