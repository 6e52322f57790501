#!/usr/bin/env bash
# Android steps that Maven has no plugin for here: puts the classes of the AARs that Maven copied to target/aars
# on the class paths, and makes the R classes and the resource apk with Debian's aapt. Run by pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# R classes that are checked in under src/main/java (the one copy of theirs) or that stay out of aapt's output
KEEP_R="com.selroren.core.resources androidx.compose.foundation androidx.compose.ui.graphics com.dalnovia.dalnovia_android_sdk com.garvanex"
APP_R="com.belritix com.selroren.feature.checkout.ui com.selroren.feature.checkout.ui.screens.order_success"

unpack() { # $1 scope (main|test): the AARs' classes go to target/aar-classes/$1 once per AAR list
  local list; list=$(ls "$T/aars/$1" 2>/dev/null | sort | tr '\n' ' ')
  local out="$T/aar-classes/$1" stamp="$T/aar-classes/$1.list"
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ] && return 0
  rm -rf "$out"; mkdir -p "$out"
  for aar in "$T"/aars/"$1"/*.aar; do
    local name; name=$(basename "$aar" .aar)
    if [ "$1" = test ] && [ -f "$T/aars/main/$name.aar" ]; then continue; fi
    local d="$T/aar/$name"; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    if [ -d "$d/res" ]; then python3 build/aar-res-fix.py "$d/res"; fi
  done
  echo "$list" > "$stamp"
}
unpack main
unpack test
# Each build starts from the libraries' classes alone, so that no class of a file that left the build stays behind
rm -rf "$T/classes" "$T/test-classes"
cp -a "$T/aar-classes/main" "$T/classes"
cp -a "$T/aar-classes/test" "$T/test-classes"

[ -f src/main/AndroidManifest.xml ] || exit 0
res=(); pkgs=()
[ -d src/main/res ] && res+=(-S src/main/res)
for aar in "$T"/aars/main/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [[ " $KEEP_R " != *" $p "* ]] && pkgs+=("$p")
done
pkgs+=($APP_R)
# aapt1 wants no type but attr in slot 0x01: give each library type that src/main/res doesn't pin a slot of its own
pins="$T/res-pins/values"; mkdir -p "$pins"; slot=3
{ echo '<resources>'
  for t in animator dimen integer bool interpolator xml plurals array; do
    grep -q "type=\"$t\"" src/main/res/values/public.xml && continue
    f=$(find "$T"/aar/*/res/"$t"* -name '*.xml' 2>/dev/null | head -1 || true)
    if [ -n "$f" ]; then n=$(basename "$f" .xml)
    else n=$(grep -hoE "<($t|string-$t) name=\"[^\"]*\"" "$T"/aar/*/res/values/*.xml 2>/dev/null | head -1 | sed 's/.*name="//; s/"//' || true); fi
    [ -z "$n" ] && continue
    while grep -q "id=\"0x7f$(printf %02x $slot)" src/main/res/values/public.xml; do slot=$((slot+1)); done
    echo "  <public type=\"$t\" name=\"$n\" id=\"0x7f$(printf %02x $slot)0000\"/>"; slot=$((slot+1))
  done
  echo '</resources>'; } > "$pins/public.xml"
res+=(-S "$T/res-pins")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" -I "$FW" --extra-packages "$extra" -F "$T/app-res.apk" >/dev/null
for p in $KEEP_R; do rm -rf "$T/generated-sources/r/${p//.//}/R.java"; done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app-res.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selroren.app
PROPS
