#!/usr/bin/env bash
# Makes the AAR dependencies that Maven resolved usable by javac, aapt and Robolectric.
# Run by exec-maven-plugin in generate-sources:
#   android-prepare.sh <project.basedir> <project.build.directory> [jetifier class path]
#  0. aapt + framework-res.apk from Debian (installed with apt-get when missing and running as root)
#  1. Jetifier: AARs still compiled against android.support.* are rewritten in place (tools/Jetify.java)
#  2. classes.jar + libs/*.jar of every compile/runtime AAR -> unpacked into target/classes (the one folder
#     Maven puts on both the compile and the test class path); test-scoped AARs -> target/test-classes
#  3. aapt v1 compiles src/main/res + every AAR's res/ (app first, then the AARs in dependency:tree order)
#     against framework-res.apk (API 29) into target/resources.ap_, and writes the app's R.java
#  4. one R.java per AAR package, holding the symbols of that AAR's R.txt with the merged ids
#     (ANDROID_FULL_R=1: aapt --extra-packages writes a full R for every AAR package instead: same ids,
#      but ~2.7 MB of source per package and several seconds more javac)
#  5. target/test-classes/com/android/tools/test_config.properties points Robolectric at 3.
#  6. view-binding classes for the app's layouts whose binding is not checked in (tools/ViewBindingGen.java)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd); JETIFIER_CP=${3:-}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
AARS=$OUT/aar/files          # dependency:copy-dependencies (includeTypes=aar, prependGroupId=true)
TREE=$OUT/aar/tree.txt       # dependency:tree: order (resource priority) and scope of the AARs
X=$OUT/aar/x                 # one folder per extracted AAR
GEN=$OUT/generated-sources/aapt
VB=$OUT/generated-sources/viewbinding
APK=$OUT/resources.ap_
log() { echo "[android-prepare] $*"; }

# 0. tools
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null && [ -z "${ANDROID_NO_APT:-}" ]; then
    log "installing aapt android-framework-res with apt-get"
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "[android-prepare] need aapt and $FRAMEWORK_RES: sudo apt-get install aapt android-framework-res" >&2; exit 1
  fi
fi

pkg_of() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'; }

rm -rf "$X" "$GEN" "$VB"; mkdir -p "$X" "$GEN" "$VB" "$OUT/classes" "$OUT/test-classes"

# 1. Jetifier (Gradle: android.enableJetifier=true)
if [ -n "$JETIFIER_CP" ]; then java -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "$AARS"; fi

# AARs in dependency:tree order, with scope: "scope file"
sed -n 's/^[^a-zA-Z0-9]*\([^: ]*\):\([^: ]*\):aar:\(.*\)$/\1 \2 \3/p' "$TREE" | while read -r g a rest; do
  IFS=: read -r -a f <<<"${rest%% *}"                 # version:scope | classifier:version:scope
  if [ ${#f[@]} -ge 3 ]; then echo "${f[2]} $g.$a-${f[1]}-${f[0]}.aar"; else echo "${f[1]} $g.$a-${f[0]}.aar"; fi
done > "$X/order.txt"

# 2. classes, and collect res/, assets/, R.txt
RES_ARGS=(-S "$APP_RES"); ASSET_ARGS=(); [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
FULL_R_PKGS=(); : > "$X/rtxt.txt"; n_main=0; n_test=0
while read -r scope file; do
  aar=$AARS/$file; [ -f "$aar" ] || { echo "[android-prepare] $aar missing" >&2; exit 1; }
  d=$X/${file%.aar}; mkdir -p "$d"; unzip -qq -o "$aar" -d "$d"
  if [ "$scope" = test ]; then dest=$OUT/test-classes; n_test=$((n_test+1)); else dest=$OUT/classes; n_main=$((n_main+1)); fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$dest" 2>/dev/null || true; fi
  done
  [ "$scope" = test ] && continue                         # test-only AARs: classes only
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 can't read two things that aapt2 accepts; rewrite them the aapt1 way:
    #   <id name="x"/>                              -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
    #   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> (constraintlayout 2.0, 2.1)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  if [ -s "$d/R.txt" ] && [ -z "${ANDROID_FULL_R:-}" ]; then echo "$p $d/R.txt" >> "$X/rtxt.txt"
  elif [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then FULL_R_PKGS+=("$p"); fi  # aapt --extra-packages: full R
done < "$X/order.txt"

# aapt v1 resolves "@id/x" only after an "@+id/x" (aapt2 doesn't care); material 1.3+ and many
# ConstraintLayout layouts refer forward. Declare every @+id of every res folder up front.
mkdir -p "$X/ids/res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "${RES_ARGS[$i]}" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$X/ids/res/values/ids.xml"
RES_ARGS+=(-S "$X/ids/res")

# 3. aapt
APP_PKG=$(pkg_of "$MANIFEST")
EXTRA=$( (printf '%s\n' "${FULL_R_PKGS[@]+"${FULL_R_PKGS[@]}"}" | grep -v -x -F -e "$APP_PKG" -e '' || true) | awk '!s[$0]++' | paste -sd: -)
log "$n_main AARs -> target/classes, $n_test test AARs -> target/test-classes, $(( ${#RES_ARGS[@]} / 2 - 2 )) AAR res folders"
"$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"}" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" --output-text-symbols "$OUT/aar" -F "$APK"

# 4. R of each AAR package: the symbols its R.txt names, with the ids aapt gave them (what AGP does)
n_r=0
for p in $(cut -d' ' -f1 "$X/rtxt.txt" | awk '!s[$0]++'); do
  [ "$p" = "$APP_PKG" ] && continue
  dir=$GEN/${p//.//}; mkdir -p "$dir"; n_r=$((n_r+1))
  awk -v pkg="$p" '
    function java(l,  a, rest) {
      split(l, a, " ")
      if (a[1] == "int[]") { rest = l; sub(/^[^{]*/, "", rest); return "    public static final int[] " a[3] " = " rest ";\n" }
      return "    public static final int " a[3] " = " a[4] ";\n"
    }
    FNR == NR { merged[$2 " " $3] = $0; next }
    { k = $2 " " $3; if ((k in merged) && !(k in done)) { done[k] = 1; t = $2
        if (!(t in body)) order[++n] = t
        body[t] = body[t] java(merged[k]) } }
    END {
      print "package " pkg ";\n\n/** Generated by tools/android-prepare.sh from R.txt. */\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
    }' "$OUT/aar/R.txt" $(awk -v p="$p" '$1 == p {print $2}' "$X/rtxt.txt") > "$dir/R.java"
done
log "R.java: $APP_PKG (full), $n_r AAR packages from their R.txt${EXTRA:+, full R for $EXTRA}"

# 5. Robolectric's build-system API (4.18.1 reads only these three keys)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS

# 6. view binding (the Android build's viewBinding true)
java "$BASE/tools/ViewBindingGen.java" "$APP_RES" "$BASE/src/main/java" "$VB" "$APP_PKG"
