#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt v1 (shared/GUIDE.md): every resource keeps the id that the
# committed src/main/java/com/prinenix/R.java gives it; only the libraries' R classes are generated.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target L=$PWD/target/lib FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml

# The Android libraries: aar classes into the build, apklib sources and res beside them.
rm -rf "$L/photoview" "$L/slider" "$L/pulltorefresh" "$T/pin" "$T/public.body" "$T/ids.body"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/classes" "$T/pin/values" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
unzip -oq "$L/photoview.aar" -d "$L/photoview"
unzip -oq "$L/slider.aar" -d "$L/slider"
unzip -oq "$L/pulltorefresh.apklib" -d "$L/pulltorefresh"
for a in photoview slider; do unzip -oq "$L/$a/classes.jar" -x 'META-INF/*' -d "$T/classes"; done
for a in "$L"/test/*.aar; do unzip -p "$a" classes.jar > "${a%.aar}.jar"; done

RES=(-S src/main/res -S "$L/slider/res" -S "$L/pulltorefresh/res")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

# Pass 1: what res/ defines.
aapt package -f -M "$MANIFEST" "${RES[@]}" --auto-add-overlay -I "$FW" -F "$T/pass1.ap_"
aapt dump resources "$T/pass1.ap_" | sed -n 's/^ *spec resource 0x[0-9a-f]* [^:]*:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' > "$T/defined.txt"

# R.java's ids ("type name id"; R.java writes '.' in style names as '_').
awk '/static final class/ {t=$5} /static final int [A-Za-z0-9_]+ = 0x7f/ {n=$5; v=$7; sub(/;/,"",v); print t, n, v}' \
	src/main/java/com/prinenix/R.java > "$T/rjava.txt"

# public.xml and ids.xml pinning each defined resource to its R.java id.
awk 'NR==FNR {id[$1" "$2]=$3; next}
	{ k=$1" "$2; gsub(/\./,"_",k); if (k in id) { print "  <public type=\""$1"\" name=\""$2"\" id=\""id[k]"\"/>" > P
		if ($1=="id") print "  <item type=\"id\" name=\""$2"\"/>" > I } }
	' P="$T/public.body" I="$T/ids.body" "$T/rjava.txt" "$T/defined.txt"
touch "$T/public.body" "$T/ids.body"
{ echo '<resources>'; cat "$T/public.body"; echo '</resources>'; } > "$T/pin/values/public.xml"
{ echo '<resources>'; cat "$T/ids.body"; echo '</resources>'; } > "$T/pin/values/ids.xml"

# Pass 2: the resource apk, and the libraries' R classes.
aapt package -f -M "$MANIFEST" -S "$T/pin" "${RES[@]}" "${ASSETS[@]}" --auto-add-overlay -I "$FW" -F "$T/resources.ap_" \
	-m -J "$T/generated-sources/r" --custom-package com.handmark.pulltorefresh.library --extra-packages com.daimajia.slider.library

# Every pinned id came out as pinned.
aapt dump resources "$T/resources.ap_" | sed -n 's/^ *spec resource \(0x[0-9a-f]*\) [^:]*:\([a-z]*\)\/\([^:]*\):.*/\2 \3 \1/p' > "$T/built.txt"
bad=$(awk 'NR==FNR {b[$1" "$2]=$3; next} { if (b[$1" "$2]!=$3) print }' "$T/built.txt" \
	<(sed -n 's/.*type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*/\1 \2 \3/p' "$T/pin/values/public.xml"))
[ -z "$bad" ] || { echo "aapt: ids not as pinned:"; echo "$bad"; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=com.prinenix
PROPS
