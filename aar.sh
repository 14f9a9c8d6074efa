#!/bin/sh
# Unpacks the AAR libraries that Maven copied to target/aar: their classes go into target/classes, and
# their resources are linked with the app's (src/main/res) and the stand-ins' (stubs/res) by aapt into
# R.java for each package and target/resources.ap_.
set -e
mkdir -p target/classes; cd target/aar
res=""; pkgs="com.talrivex.projectlib"
for a in *.aar; do
  n=${a%.aar}
  rm -rf "$n"; mkdir "$n"; (cd "$n" && unzip -o -q "../$a")
  (cd ../classes && unzip -o -q "../aar/$n/classes.jar")
  if [ -s "$n/R.txt" ] && [ -d "$n/res" ]; then
    res="$res -S target/aar/$n/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml")"
  fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
