#!/usr/bin/env bash
# Usage: android-prep.sh <basedir> <builddir> <android-all.jar> [<excludes file>]
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs to
# target/aars/{main,test}/*.aar. Does what the Android Gradle plugin would:
#  - classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  - aapt: R.java for the app and every library package (target/generated-sources/r)
#          + a resources apk (target/resources.ap_) with app and library resources merged
#  - Robolectric's com/android/tools/test_config.properties pointing at that apk
#  - src/main/java -> target/app-src, less the files that the excludes file lists (path, then # reason)
set -euo pipefail; export LC_ALL=C
BASE=$(cd "${1:-.}" && pwd); T=${2:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}  # apt: android-framework-res
MANIFEST=$BASE/src/main/AndroidManifest.xml
ANDROID_JAR=${3:?path of the android-all jar}
EXCLUDES=${4:-$BASE/build-excludes.txt}
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
(cd "$BASE/src/main/java" && find . -type f | sed 's#^\./##' | sort) > "$T/app-src.all"
if [ -f "$EXCLUDES" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$EXCLUDES" | while read -r pat; do
    grep -E "^${pat}" "$T/app-src.all" || true; done | sort -u > "$T/app-src.out"
else : > "$T/app-src.out"; fi
comm -23 "$T/app-src.all" "$T/app-src.out" | tar -C "$BASE/src/main/java" -cf - -T - | tar -C "$T/app-src" -xf -
echo "android-prep: $(comm -23 "$T/app-src.all" "$T/app-src.out" | wc -l) sources in the build, $(wc -l < "$T/app-src.out") left out"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
libres=(); pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}/; rm -rf "$d"
    unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    if [ -d "${d}res" ]; then
      # AGP 8 writes <id name=".."/> into AAR values; aapt v1 only knows <item type="id" ../>
      find "${d}res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
      # aapt v1 also refuses a format on a framework attr in a styleable, and an @id defined later in a layout
      find "${d}res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "${d}res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      libres+=("${d}res")
    fi
    rm -f "$out/module-info.class"
    # the library's own R class is needed only if it has resources (non-empty R.txt; no R.txt: has res/)
    if [ -s "${d}R.txt" ] || { [ ! -e "${d}R.txt" ] && [ -d "${d}res" ]; }; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
    fi
  done
done

# Debian's framework-res.apk is API 29, aapt can't read the API 35 android-all jar's resources.arsc, and
# library res uses newer framework names (android:lStar, android:windowSplashScreen*...). So build a small
# "android" overlay package defining just those, with their real API 35 ids taken from android.R in the
# android-all jar, and give it to aapt with -I before framework-res.apk.
aapt dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^:]*\):.*/\1/p' | sort -u > "$T/fw-known.txt"
{ [ ${#libres[@]} -eq 0 ] || grep -rhoE 'name="android:[A-Za-z0-9_]+"|[?@]android:[A-Za-z]+/[A-Za-z0-9_.]+|\?android:[A-Za-z0-9_]+' "${libres[@]}" || true; } \
  | sed -E 's#^name="android:(.*)"$#attr/\1#; s#^[?@]android:##; s#^([A-Za-z0-9_]+)$#attr/\1#' | sort -u \
  | comm -23 - "$T/fw-known.txt" > "$T/fw-newer.txt"
include=(-I "$FRAMEWORK")
if [ -s "$T/fw-newer.txt" ]; then
  S=$T/fw-shim; rm -rf "$S"; mkdir -p "$S/res/values"
  echo '<manifest package="android"/>' > "$S/AndroidManifest.xml"
  { echo '<resources>'
    for type in $(cut -d/ -f1 "$T/fw-newer.txt" | sort -u); do
      javap -constants -cp "$ANDROID_JAR" "android.R\$$type" > "$S/R-$type.txt"
      for name in $(sed -n "s#^$type/##p" "$T/fw-newer.txt"); do
        id=$(sed -n "s/.* int $name = \([0-9]*\);/\1/p" "$S/R-$type.txt")
        [ -n "$id" ] || { echo "android-prep: android:$type/$name not in android.R" >&2; continue; }
        if [ "$type" = attr ]; then
          echo "<attr name=\"$name\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
        else
          echo "<item type=\"$type\" name=\"$name\" format=\"reference\">@null</item>"
        fi
        printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
      done
    done
    echo '</resources>'; } > "$S/res/values/public.xml"
  aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$S/fw-shim.apk"
  include=(-I "$S/fw-shim.apk" "${include[@]}")
  echo "android-prep: $(wc -l < "$T/fw-newer.txt") framework names newer than API 29 added via $S/fw-shim.apk"
fi
# aapt -S: first match wins, left to right (app res first, then the libraries)
res=(-S "$BASE/src/main/res"); for r in "${libres[@]}"; do res+=(-S "$r"); done
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res[@]}" "${assets[@]}" "${include[@]}" \
  -J "$T/generated-sources/r" "${extra[@]}" \
  -F "$T/resources.ap_" 2> >(grep -v '^ResourceType W' >&2)  # (noise from the overlay package)

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$pkg
EOF
echo "android-prep: $(ls "$T"/aars/*/*.aar | wc -l) AARs; R.java for $pkg + ${#pkgs[@]} library packages"
