#!/usr/bin/env bash
# Links the app's res/ with every unpacked AAR's res/ through Debian's aapt, writes the library R classes,
# puts each AAR's classes on the class path (target/classes) and tells Robolectric where the linked table is.
set -euo pipefail
app=$1 target=$2
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" && mkdir -p "$gen" "$target/classes/com/android/tools"
res=(-S "$app/res") packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}/
    if [ ! -e "$aar.unpacked" ]; then
        unzip -qo "$file" -d "$aar"
        for jar in "$aar"classes.jar "$aar"libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
        done
        # aapt1 takes no <id> tag: write it as an id item.
        [ -d "$aar"res ] && find "$aar"res -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        touch "$aar.unpacked"
    fi
    if [ -d "$aar"res ]; then
        res+=(-S "$aar"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
    fi
done
extra=$(IFS=:; echo "com.ixtatia.sdk:${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" "${res[@]}" -A "$app/assets" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
# The first commit holds these two R classes with their fixed ids; public.xml pins the same ids.
rm -f "$gen/com/ixtatia/editor/R.java" "$gen/com/ixtatia/sdk/R.java"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$app/AndroidManifest.xml
android_merged_assets=$app/assets
android_custom_package=com.ixtatia.editor
PROPS
