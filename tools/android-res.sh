#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the classpath, and runs Debian's aapt to make R.java for the app
# and each library and the resource package target/resources.ap_ that Robolectric loads.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/aar" "$target/test-aar-classes" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

# Robolectric's own AARs are test-only: their classes get a folder of their own (surefire's
# additionalClasspathElements), away from target/test-classes, which surefire scans for tests.
for aar in "$target"/test-aars/*.aar; do
    [ -e "$target/aars/$(basename "$aar")" ] && continue
    unzip -q -o -p "$aar" classes.jar > "$target/aar-classes.jar"
    unzip -q -o "$target/aar-classes.jar" -d "$target/test-aar-classes"
    rm "$target/aar-classes.jar"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I "$framework_res" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
