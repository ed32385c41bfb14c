# Unpacks the AARs onto the class path, builds the resources with aapt and points Robolectric at them.
cd target
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' dependency/*/res/values/values.xml
sed -i 's/"@id\//"@+id\//g' dependency/*/res/layout*/*.xml
S=; P=
for d in dependency/*/; do
  [ -d ${d}res ] && S="$S -S ${d}res"
  [ -s ${d}R.txt ] && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${d}AndroidManifest.xml)
done
mkdir -p r classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages ${P#:} -F app.ap_ || exit 1
javac -nowarn -d classes $(find r -name R.java) || exit 1
printf 'android_merged_manifest=%s/../src/main/AndroidManifest.xml\nandroid_resource_apk=%s/app.ap_\n' $PWD $PWD \
  > classes/com/android/tools/test_config.properties
