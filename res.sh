#!/bin/bash
# Run by the pom: gathers the sources and the AARs' classes, links all resources and writes their R classes.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/classes target/java && cp -r src/main/java/. $C/java/. target/java && cd target
S="-S ../src/main/res -S ../$C/res"
for a in dependency/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    (cd classes && unzip -qo ../$d/classes.jar)
    [ -d $d/res ] && S="$S -S $d/res"
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    $S -A ../src/main/assets -A ../$C/assets -F res.apk -J java --custom-package com.getcapacitor.android --extra-packages ${P:1}
