#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of the unpacked AARs on the class
# path, makes R.java and the resources APK with Debian's aapt, and writes the files that Robolectric
# and ../shared/stage read.  Argument: the build directory (target), where Maven has copied the
# AARs to aar-files/ and written its class path to maven-classpath.txt.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars="$target/aars"
for aar in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# AAR classes: the app's AARs into classes, the test libraries' (androidx.*) into test-classes.
# A stamp file per jar marks it as unpacked, so a rebuild does not unpack it again.
jars=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  out="$target/classes"
  case "$name" in androidx.*) out="$target/test-classes" ;; esac
  for jar in "${dir}classes.jar" "$dir"libs/*.jar; do   # $dir ends with "/"
    [ -f "$jar" ] || continue
    [ "$out" = "$target/classes" ] && jars+=("$jar")
    stamp="$out/.unpacked-$(echo "$jar" | md5sum | cut -c1-12)"
    [ -f "$stamp" ] && continue
    (cd "$out" && unzip -qo "$jar") && touch "$stamp"
  done
done

# R and the resources APK: the app's res first, so it wins over the libraries'. Every AAR with
# resources also gets an R class in its own package (--extra-packages), as do the app's other
# packages that use R.
args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  case "$(basename "$dir")" in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
packages+=(com.torbelor.model com.torbelor.buguabase com.esafirm.imagepicker top.youpeng.biuvideo)
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.torbelor.psmaster
PROPS

# The compile class path for ../shared/stage: Maven's, plus the AAR classes.
{ cat "$target/maven-classpath.txt"; printf ':%s' "${jars[@]}"; } > "$target/classpath.txt"
