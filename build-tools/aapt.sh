#!/usr/bin/env bash
# Compiles the app's resources with the AARs' (unpacked by prepare-android.sh) through aapt: R for
# the app's and the libraries' packages into $1/r, the resources apk that Robolectric reads, and the
# test config that points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/r" && mkdir -p "$out/r"
lib_res=() packages=()
for dir in target/android/aar/*; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && lib_res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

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
android_resource_apk=$out/resources.ap_
android_custom_package=com.renretix
PROPS
