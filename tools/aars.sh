#!/usr/bin/env bash
# Make the AAR dependencies usable by a plain Maven build. Run by maven-antrun-plugin in
# generate-sources, after maven-dependency-plugin copied every *.aar into <build dir>/aars.
#   1. unzip each AAR into <build dir>/aars/<name>/ (classes.jar, libs/, res/, R.txt, AndroidManifest.xml)
#   2. unzip its classes.jar (+ libs/*.jar) into <build dir>/classes, i.e. onto the class path
#   3. aapt: link app + library resources against Debian's framework-res.apk, writing
#        <build dir>/generated-sources/r/**/R.java  (app R + one R per library package)
#        <build dir>/resources.ap_                  (read by Robolectric, see test_config.properties)
# usage: tools/aars.sh <build dir> <framework-res.apk>
# needs: apt-get install -y unzip aapt android-framework-res
set -euo pipefail
out=$1; framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$out/classes"
res=(-S src/main/res); pkgs=()
for aar in "$out"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -q -o "$j" -d "$out/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
      fi
    done
    if [ -d "$d/res" ]; then
      # aapt 1 (Debian's, Android 10) does not know the <id name="x"/> shorthand of newer AARs
      grep -rlZ '<id ' "$d/res" --include='*.xml' | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' || true
      # Debian's framework-res.apk is Android 10 (API 29): no android:lStar (API 31), which
      # androidx.core's ColorStateListItem styleable declares. Drop it here, alias it below.
      grep -rlZ 'android:lStar' "$d/res" --include='*.xml' | xargs -0 -r sed -i '/<attr name="android:lStar"\/>/d' || true
    fi
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # an R class only for libraries whose code can use one (non-empty R.txt): 29 of 88 here
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar when SDK_INT >= 31 (else
# NoSuchFieldError in ResourcesCompat.getColorStateList): point it at the app:lStar index.
find "$out/generated-sources/r" -name R.java -exec sed -i -E \
  's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
