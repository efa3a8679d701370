#!/usr/bin/env bash
# Puts the AAR libraries on the class path (test-only ones on the test class path) (android.support rewritten to androidx) and runs aapt:
# R for the app and each library package, and the resource APK that Robolectric loads.
set -eu
build=$1 framework=$2 jarjar_cp=$3
cd "$(dirname "$0")/.."
aar=$build/aar
mkdir -p "$aar" "$build/classes" "$build/test-classes" "$build/generated-sources/r"
libs=$(ls "$build/aars" "$build/aars-test")
if [ "$libs" != "$(cat "$aar/.done" 2>/dev/null)" ]; then
  cat > "$aar/rules.txt" <<RULES
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.app.ActivityCompat androidx.core.app.ActivityCompat
rule android.support.v4.app.ActivityOptionsCompat androidx.core.app.ActivityOptionsCompat
rule android.support.v4.app.Fragment androidx.fragment.app.Fragment
rule android.support.media.ExifInterface androidx.exifinterface.media.ExifInterface
rule android.support.v4.graphics.ColorUtils androidx.core.graphics.ColorUtils
rule android.support.v4.view.GravityCompat androidx.core.view.GravityCompat
rule android.support.v4.view.ViewCompat androidx.core.view.ViewCompat
rule android.support.v7.app.AlertDialog** androidx.appcompat.app.AlertDialog@1
RULES
  for f in "$build"/aars/*.aar; do
    d=$aar/$(basename "$f" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if [ "$(unzip -p "$j" | grep -ca android/support)" != 0 ]; then
        java -cp "$jarjar_cp" org.pantsbuild.jarjar.Main process "$aar/rules.txt" "$j" "$j.x" && j=$j.x
      fi
      unzip -q -o "$j" -x 'META-INF/*' -d "$build/classes"
    done
  done
  for f in "$build"/aars-test/*.aar; do
    if [ ! -f "$build/aars/$(basename "$f")" ]; then
      unzip -p "$f" classes.jar > "$aar/test.jar" && unzip -q -o "$aar/test.jar" -x 'META-INF/*' -d "$build/test-classes"
    fi
  done
  echo "$libs" > "$aar/.done"
fi
res=() pkgs=()
for d in "$aar"/*/; do
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" \
  -J "$build/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$build/resources.ap_"
