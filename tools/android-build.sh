#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path (main AARs into
# target/classes, test-only AARs into target/test-classes) and runs Debian's aapt
# once to make R for the app and for each AAR that has resources, and the
# resource package ($1) that Robolectric reads.
set -euo pipefail
out=target; apk=$1
mkdir -p $out/classes $out/test-classes $out/aars $out/generated-sources/r
tr ':' '\n' < $out/aars-main.txt | sort -u > $out/aars-main.list
tr ':' '\n' < $out/aars-test.txt | sort -u | comm -23 - $out/aars-main.list > $out/aars-test.list
res=(); pkgs=()
unpack() { # aar, classes dir
  local d=$out/aars/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then  # aapt v1 reads ids only as <item type="id">
    mkdir -p "$d"; unzip -qo "$1" -d "$d"
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null; done
  if [ "$2" = $out/classes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
while read -r a; do [ -n "$a" ] && unpack "$a" $out/classes; done < $out/aars-main.list
while read -r a; do [ -n "$a" ] && unpack "$a" $out/test-classes; done < $out/aars-test.list
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F "$apk" \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra"
