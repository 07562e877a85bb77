#!/usr/bin/env bash
# Usage: android-res.sh MODULE_BASEDIR   (run by exec-maven-plugin in app, phase generate-sources;
# the res folder and manifest are the first commit's, in MODULE_BASEDIR/../src/main)
# Expects maven-dependency-plugin:copy-dependencies to have copied every AAR of the module into
# target/aar-files/main (compile+runtime scope) and target/aar-files/test (test-only scope).
#  1. unzips each main AAR into target/aars/<file-name>/ (for res/ and AndroidManifest.xml)
#  2. unzips classes.jar of test-only AARs (androidx.test:monitor, ...) into target/test-aar-classes
#     (not into target/test-classes, the output dir of kotlinc test-compile: see pitfalls)
#  3. runs Debian's aapt over ../src/main/res + every AAR's res/, producing
#     - target/generated-sources/r: R.java for the manifest package, com.belnonor.credaiawaas
#       and every AAR's package (AAR classes.jar files carry no R classes)
#     - target/app-res.apk: binary resources + manifest, loaded by Robolectric
set -euo pipefail
BASEDIR="${1:?module basedir}"
T="$BASEDIR/target"
MAIN="$BASEDIR/../src/main"
HERE="$(cd "$(dirname "$0")" && pwd)"
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
# extract ZIP into DIR: unzip is much faster than one `jar` JVM per archive; jar is the fallback
extract() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi; }
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
EXTRA_PACKAGES="com.belnonor.credaiawaas"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aars"; mkdir -p "$T/aars"
for f in "$T"/aar-files/main/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aars/$(basename "$f" .aar)"; mkdir -p "$d"
  extract "$f" "$d"
done
# copy-dependencies cannot select "test scope only": drop the AARs that main already has
for f in "$T"/aar-files/test/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$f")" ] && rm -f "$f"
done
rm -rf "$T/test-aar-classes"
bash "$HERE/aar-classes.sh" "$T/aar-files/test" "$T/test-aar-classes"   # -> surefire additionalClasspathElements

RES_ARGS=(-S "$MAIN/res")   # the first -S wins on conflicts
for aar in "$T"/aars/*/; do
  if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then RES_ARGS+=(-S "${aar}res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && EXTRA_PACKAGES="$EXTRA_PACKAGES:$pkg"
done

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA_PACKAGES" \
  -F "$T/app-res.apk"
