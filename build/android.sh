#!/usr/bin/env bash
# Android side of the Maven build (generate-sources): unpacks the AndroidX/multitype AARs that
# maven-dependency-plugin copied to target/aar, runs aapt for the R classes and the resource APK,
# writes Robolectric's test config.
# Arguments: prepare, then 1 = R packages besides the manifest's (colon-separated).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
shift # prepare
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools

res_args=(-S src/main/res)
packages="$1"
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # Debian's aapt 1 wants <item type="id"> where newer AARs write <id>.
        find "$dir/res" -path '*values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages="$packages:$pkg"
    fi
done

# The resource APK serves Robolectric alone, so it carries the tests' assets (src/test/assets).
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -A src/test/assets -F $T/resources.ap_ --extra-packages "$packages"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
