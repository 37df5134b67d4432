#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes go into
# target/classes, their resources are linked with the app's by aapt, which also writes R.java.
set -euo pipefail
target=${1:-target}
aar=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r"
pkgs=()
res=()
assets=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    # an AAR still built on the old support library gets its references moved to AndroidX
    if [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/v[47]/\|android/support/design/')" != 0 ]; then
      java -cp "$(ls "$target"/tools/jarjar.jar "$target"/tools/asm*.jar | tr '\n' ':')" org.pantsbuild.jarjar.Main \
        process build/jetify.rules "$d/classes.jar" "$d/classes-androidx.jar"
      mv "$d/classes-androidx.jar" "$d/classes.jar"
    fi
    unzip -q -o "$d/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 2>/dev/null || [ $? = 11 ]
  fi
  # an AAR's assets go into the app's assets, as the Android build merges them
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets+=(-A "$d/assets"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt reads neither API 31's android:lStar nor aapt2's <id> tag
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i '/android:lStar/d'
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g'
    python3 build/aapt-compat.py "$d/res"
    # nor the framework attributes of API 30 and later: those variants go, the older ones stay
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/test-classes"
for f in "$target"/aar-test/*.aar; do
  unzip -p "$f" classes.jar > "$target/aar-test/classes.jar"
  unzip -q -o "$target/aar-test/classes.jar" -d "$target/test-classes" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# aapt drops android:lStar (API 31) from the styleables, but AndroidX still reads <Styleable>_android_lStar:
# it gets the index of the library's own lStar attribute, which carries the same value.
find "$target/generated-sources/r" -name R.java -exec sed -i -E 's/^( *public static (final )?int )(\w+)_lStar( ?= ?[0-9]+;)/&\n\1\3_android_lStar\4/' {} +
