#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs listed in target/aars.txt, puts their classes on
# the class path, links the app's and their resources with Debian's aapt and writes R for each package.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aars $T/assets $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-aar-classes $T/assets $T/generated-sources/r
cp -r src/main/assets/. $T/assets/
res=(-S src/main/res)
pkgs=
unpack() { # $1 the AAR, $2 where its classes go
    local d=$T/aars/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    rm -rf "$d/jni"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    [ -d "$d/assets" ] && cp -rn "$d/assets/." $T/assets/
    if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
        # aapt v1 reads neither <id name=".."/> in values, format= on android: attrs, nor "@id/" to new ids.
        find "$d/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
            -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
        pkgs+=${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
}
main=$(cat $T/aars.txt)
for a in ${main//:/ }; do unpack "$a" $T/classes; done
for a in $(tr ':' '\n' < $T/test-aars.txt); do
    [[ ":$main:" == *":$a:"* ]] || unpack "$a" $T/test-aar-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A $T/assets \
    -J $T/generated-sources/r --extra-packages $pkgs -F $T/resources.ap_
echo "$PWD/$T/classes:$(cat $T/jars.txt)" > $T/classpath.txt
