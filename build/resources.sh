#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes.jar on the class path
# (target/classes), and has Debian's aapt make R (the app's package and each AAR's) and the
# resource APK that Robolectric reads. Usage: resources.sh AAPT FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
aapt=$1 framework=$2 t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ]; then
    # This aapt (API 29) takes ids only as <item type="id"/> and has no android:lStar, so the
    # copy declares a local float attr whose R field keeps the name ColorStateListItem_android_lStar.
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
"$aapt" package -f -m --auto-add-overlay -0 db \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
