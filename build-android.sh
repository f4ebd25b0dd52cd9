#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs on the class paths, makes R with aapt,
# links the resource apk and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
target=${1:-$base/target}
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

resdirs=()
packages=()
for scope in compile test; do
    [ -d "$target/aar/$scope" ] || continue
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    for aar in "$target/aar/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$target/aar-x/$name
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            # a classes.jar that holds only META-INF makes unzip exit 11
            unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]
        fi
        if [ "$scope" = compile ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            resdirs+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" "${assets[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.android.lpty
PROPS
