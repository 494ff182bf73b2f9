#!/bin/bash
# Builds the app against Capacitor's Android library and starts it under Robolectric in its test.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
[ -d $C ] || npm install --no-save @capacitor/android@6.2.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'build/lib/[artifact]-[revision].[ext]'
mkdir -p build/aar build/res build/classes
aapt2 compile --dir $C/res -o build/res/capacitor.zip
P=com.getcapacitor.android
for a in build/lib/*.aar; do
  d=build/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o build/res/${d##*/}.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 link -o build/app.ap_ -I build/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --target-sdk-version 34 \
  -A src/main/assets -A $C/assets --auto-add-overlay --java build/gen --extra-packages $P build/res/*.zip
rm build/gen/app/brironex/mobile/R.java
CP=$(ls build/lib/*.jar build/aar/*/classes.jar | tr '\n' :)
javac -nowarn -d build/classes -cp $CP $(find src $C/java build/gen -name '*.java')
java -cp build/classes:src/test/resources:$CP org.junit.runner.JUnitCore app.brironex.mobile.MainActivityTest
