#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the classes of the AARs in target/aar onto the class path
# and makes R (app and appcompat) and the resource APK that Robolectric reads, with Debian's aapt.
set -e
cd target
for aar in aar/*.aar; do
  unzip -qo "$aar" -d "${aar%.aar}"
  unzip -qo "${aar%.aar}/classes.jar" -d classes
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res -S aar/appcompat-v7/res --extra-packages android.support.v7.appcompat \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.apk
echo "android_resource_apk=$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
