#!/bin/bash
# Compile app + AAR resources with Debian's aapt; generate R.java for the app and every AAR package,
# write target/resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
BASE="$1"; TARGET="$2"; PKG="$3"
FW=/usr/share/android-framework-res/framework-res.apk
AARS="$TARGET/aars"; GEN="$TARGET/generated-sources/r"
rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$AARS" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; (cd "$AARS/$n" && jar xf "$f")
done
rm -rf "$TARGET/aar-files"   # copy-dependencies re-copies next run; no stale AAR survives a version change
# aapt (v1) can't read some things in aapt2-era AARs: fix values files (tools/aar-res-fix.pl) and make
# forward @id/x references in layouts @+id/x. perl-base is essential in Debian.
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi "$BASE/tools/aar-res-fix.pl"
find "$AARS" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

RES=(-S "$BASE/src/main/res"); EXTRA=()
for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  d=${d%/}
  # library classes onto the class path: unpack classes.jar (and libs/*.jar) into target/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$TARGET/classes" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # R.java is needed for every package that has an R.txt with symbols
    if [ -n "$p" ] && [ -s "$d/R.txt" ]; then EXTRA+=("$p"); fi
  fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRAS=$(IFS=:; echo "${EXTRA[*]-}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" ${EXTRAS:+--extra-packages "$EXTRAS"} \
  -F "$TARGET/resources.ap_"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
P
