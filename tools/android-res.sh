#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (target/aar/main, target/aar/test: the
# resolved graph of the pom, transitive AARs included), puts their classes on the class path
# (target/classes, target/test-classes), links app + AAR resources with Debian's aapt into R.java
# and a resource apk, and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

X="$T/aar/x"
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# 1. unpack each AAR; its classes.jar (and libs/*.jar) into the scope's class folder
#    (target/classes or target/test-classes); the files copied last time are removed first, so a
#    version change needs no 'mvn clean'
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  mkdir -p "$X/classes-$scope"
  for f in "$T/aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$X/$scope/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qq -o "$f" -d "$d" -x 'jni/*' 'assets/*' lint.jar 'META-INF/*'
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$X/classes-$scope" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
      # Kotlin's module files (its top-level functions) under the AAR's name: many AARs share one name
      [ -f "$j" ] && { unzip -qq -o -j "$j" 'META-INF/*.kotlin_module' -d "$d/km" 2>/dev/null || true; }
    done
    for m in "$d"/km/*.kotlin_module; do [ -e "$m" ] && cp "$m" "$X/classes-$scope/META-INF/$(basename "$d")-$(basename "$m")"; done
  done
  list="$T/aar/classes-$scope.list"
  if [ -f "$list" ]; then (cd "$dest" && xargs -r -d '\n' rm -f < "$list"); fi
  (cd "$X/classes-$scope" && find . -type f) > "$list"
  cp -r "$X/classes-$scope/." "$dest/"
done

# 2. resources: the app's res first (it wins), then every main AAR's res as an overlay;
#    an R class is generated for every AAR package that has symbols (R.txt not empty)
export FRAMEWORK_ATTRS="$T/aar/framework-attrs.txt"   # the framework's attr names, made once
[ -s "$FRAMEWORK_ATTRS" ] || aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | grep -o 'android:attr/[A-Za-z0-9_]*' | sed 's|android:attr/||' | sort -u > "$FRAMEWORK_ATTRS"
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$X"/main/*; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && PKGS+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    python3 "$BASE/tools/aar-res-fix.py" "$d/res" "$d/res-aapt1"
    RES+=(-S "$d/res-aapt1")
  fi
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$X/aapt-java" "$X/symbols"
# the app's own assets (src/main/assets) go into the apk Robolectric reads
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  -J "$X/aapt-java" --output-text-symbols "$X/symbols" \
  -F "$T/app-resources.ap_"
# ids of the runtime framework's attrs (android-all's android.R.attr), for attrs newer than aapt's
ANDROID_ALL="${ANDROID_ALL:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}"
export ANDROID_ATTR_IDS="$T/aar/android-attr-ids.txt"
if [ ! -s "$ANDROID_ATTR_IDS" ] && [ -f "$ANDROID_ALL" ]; then
  javap -constants -classpath "$ANDROID_ALL" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' > "$ANDROID_ATTR_IDS"
fi
# R.java: the app's from aapt's symbols, and a small one per AAR package (its R.txt's names)
python3 "$BASE/tools/gen-r.py" "$X/symbols/R.txt" "$APP_PKG" "$T/generated-sources/r" "${PKGS[@]}"

# 3. Robolectric reads the binary resources from this apk (binary resource mode, the default)
mkdir -p "$T/test-classes/com/android/tools" "$T/assets"
# the app's own assets (src/main/assets), read by Robolectric from this folder
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$BASE/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/app-resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#PKGS[@]} R packages, $(( ${#RES[@]} / 2 )) res folders -> $T/app-resources.ap_"
