#!/usr/bin/env bash
# Builds R for the app and for every AAR it uses, and the resource package that Robolectric reads.
# Run by Maven in generate-sources, after the AARs are copied into target/aar-files.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aars; mkdir -p target/aars target/classes
for f in target/aar-files/*.aar; do n=$(basename "$f" .aar); unzip -qo "$f" -d "target/aars/$n"; done
res=() pkgs=()
for aar in target/aars/*/; do
  # the library code goes on the class path; META-INF/*.kotlin_module stays for Kotlin
  [ -f "$aar/classes.jar" ] && unzip -qqo "$aar/classes.jar" -x 'META-INF/MANIFEST.MF' -d target/classes
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d target/classes; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  if [ -d "$aar/res" ]; then
    # aapt 1 takes neither <id name=".."/> in values nor a forward @id/ in layouts
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    find "$aar/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$aar/res")
  fi
done
mkdir -p target/generated-sources/r
pack() { # the resource folder, then where the output goes
  local dir=$1; shift
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S "$dir" "${res[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "$@"
}
pack src/main/res -m -J target/generated-sources/r -F target/resources.ap_
# The video edition (R.bool.video_edition set): the same resources with that one value flipped, for its tests
rm -rf target/video-res; cp -r src/main/res target/video-res
sed -i 's/"video_edition">false</"video_edition">true</' target/video-res/values/bools.xml
pack target/video-res -F target/resources-video.ap_
