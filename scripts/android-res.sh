#!/usr/bin/env bash
# Prepares AAR dependencies and Android resources for a plain-Maven build.
# Called by exec-maven-plugin in the generate-sources phase:
#   scripts/android-res.sh <basedir> <build directory>
# Expects maven-dependency-plugin (copy-dependencies, prependGroupId) to have copied
#   main-scope AARs into <build>/aar/*.aar
#   test-only AARs  into <build>/aar-test/*.aar
set -euo pipefail

base=$1
build=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

gen="$build/generated-sources/r"
mkdir -p "$build/classes" "$build/test-classes" "$gen"

# 0. Explode every AAR into a folder next to it (dependency:unpack cannot: no 'aar' archiver).
for aar in "$build"/aar/*.aar "$build"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
done

# 1. Put the AARs' classes on the class path: unzip classes.jar (and libs/*.jar)
#    into target/classes (main AARs) or target/test-classes (test-only AARs).
unzip_jars() { # <aar root> <destination>
  [ -d "$1" ] || return 0
  find "$1" -mindepth 2 \( -path '*/*/classes.jar' -o -path '*/*/libs/*.jar' \) -print0 | sort -z |
    while IFS= read -r -d '' jar; do
      unzip -qo "$jar" -d "$2"
    done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unzip_jars "$build/aar" "$build/classes"
unzip_jars "$build/aar-test" "$build/test-classes"

# 2. Collect each main AAR's res/ folder and manifest package.
#    Sorted by path: with aapt, the FIRST -S wins on duplicates, app res comes first.
res_args=()
pkgs=()
while IFS= read -r -d '' manifest; do
  dir=$(dirname "$manifest")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(tr '\n\r\t' '   ' < "$manifest" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < <(find "$build/aar" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -print0 | sort -z)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# 3. aapt: R.java for the app and every library package (final ids),
#    plus the resource APK that Robolectric loads.
"$aapt" package -f -m \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$gen" \
  -F "$build/app-resources.ap_"
