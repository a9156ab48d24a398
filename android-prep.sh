#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) as: android-prep.sh <basedir> <builddir>
# Reads <builddir>/aars-main.txt and aars-test.txt (':'-separated .aar paths, from dependency:build-classpath).
#  1. unpacks every AAR under <builddir>/aar/, extracts classes.jar + libs/*.jar of compile-scope AARs into
#     <builddir>/classes and of test-only AARs (androidx.test:monitor...) into <builddir>/test-classes;
#  2. runs Debian's aapt over src/main/res + every AAR's res/: R.java for the app, for every library package
#     that has an R.txt and for com.fn.adsdk.multiple (com.fn.adsdk.gdt.R points at it), and the resource
#     APK <builddir>/resources.ap_ that Robolectric reads.
set -euo pipefail
B=$1 T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
MAIN=$(cat "$T/aars-main.txt")
res=(-S "$B/src/main/res") pkgs=(com.fn.adsdk.multiple) n=0
for a in $(tr ':' ' ' < "$T/aars-test.txt"); do
  n=$((n + 1)); d="$T/aar/$(printf %03d $n)-$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  case ":$MAIN:" in *":$a:"*) out="$T/classes" ;; *) out="$T/test-classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && pkgs+=("$pkg")
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
