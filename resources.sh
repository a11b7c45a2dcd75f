#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes onto the class path, res/ into the link),
# links src/main/res with them against Debian's framework-res.apk, writes the R classes and tells
# Robolectric where the linked resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
libs=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/flat/$(basename "$d").zip"
    libs+=(-R "$T/flat/$(basename "$d").zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.cardview.R is hand-written in src/main/java with ids pinned by stable-ids.txt
    [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
# --warn-manifest-validation: this aapt2 (Android 10) does not know the <queries> element
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml "${libs[@]}" -R "$T/flat/app.zip" \
  --auto-add-overlay --warn-manifest-validation --stable-ids src/main/aapt/stable-ids.txt -A src/main/assets \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=brinedor.followerlikes
PROPS
