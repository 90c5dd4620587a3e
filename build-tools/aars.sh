#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied
# into target/aars/{main,test}, puts their classes on the classpath (target/classes, test ones into
# target/test-classes) and links src/main/res with every AAR's res/ through Debian's aapt into the R
# classes (target/generated-sources/r) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1 = aar, $2 = classes folder
  local dir="$T/aar/$(basename "$1" .aar)"
  [ -d "$dir" ] && return 0
  mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null; done
  return 0
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do unpack "$aar" "$T/test-classes"; done

# Rewrite the aapt2-only idioms of AndroidX resources into aapt v1 forms of the same meaning.
res_args=() packages=()
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#"@id/#"@+id/#g' {} +
  find "$dir/res" -path '*values*' -name '*.xml' -exec perl -0pi -e \
    's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g' {} +
  res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# androidx.core declares android:lStar (API 31), which the API 29 framework-res lacks: a tiny
# package named "android" gives it its id in android-all 15.
lstar="$T/aar/lstar"
mkdir -p "$lstar/res/values"
cat > "$lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$lstar/res/values/public.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -F "$lstar/lstar.apk"

extra=$(IFS=:; echo "${packages[*]}")
# aapt's "ResourceType W" lines about lStar's high id are noise: show its output only on failure.
out=$(aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -I "$lstar/lstar.apk" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_" 2>&1) || { echo "$out" | grep -v 'ResourceType W'; exit 1; }
