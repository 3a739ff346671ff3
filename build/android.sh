#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aar-files, puts their classes on the class path
# (target/classes), patches their resources for Debian's aapt (API 29 framework) and makes R with aapt.
# R_OUT (default target/generated-sources/r) lets a second run write R elsewhere.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
R_OUT=${R_OUT:-$T/generated-sources/r}
rm -rf "$T/aar" "$R_OUT"
mkdir -p "$T/aar" "$R_OUT" "$T/classes" "$T/test-classes"

res_args=()
packages=()
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
  if [ -d "$dir/res" ]; then
    rm -rf "$dir"/res/*-v3?                                                       # API 30+ resources
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -print0 \
      | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" -J "$R_OUT" -F "$T/resources.ap_"

# test side: androidx.test AARs' classes, and where Robolectric finds the app's resources and manifest
for f in "$T"/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  tmp=$(mktemp -d)
  unzip -q -o "$f" classes.jar -d "$tmp" && unzip -q -o "$tmp/classes.jar" -d "$T/test-classes"
  rm -rf "$tmp"
done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zaldetor.myapplication11
EOF
