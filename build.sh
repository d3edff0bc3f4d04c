#!/usr/bin/env bash
# The Android steps Maven has no plugin for; pom.xml runs them.
#   build.sh resources <server url>  unpack the AARs onto target/classes, make R and target/resources.ap_
#                                    with Debian's aapt, write BuildConfig and Robolectric's test config
#   build.sh compile "<excludes>"    compile src/main/java and stubs/ (Kotlin with its Android extensions,
#                                    then javac), leaving out the listed files
set -euo pipefail
T=target
case "$1" in
resources)
  rm -rf $T/aar
  mkdir -p $T/aar $T/classes $T/generated-sources/r/ru/vellavio/srochnodengi $T/test-classes/com/android/tools
  res=() pkgs=()
  for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.kotlin_module'; done
    if [ -d "$d/res" ]; then
      # Debian's aapt does not know the <id> tag of newer libraries
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
  done
  for f in $T/aar-test-files/*.aar; do unzip -qo -p "$f" classes.jar > $T/test.jar && unzip -qo $T/test.jar -d $T/test-classes; done
  rm -f $T/test.jar
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
  cat > $T/generated-sources/r/ru/vellavio/srochnodengi/BuildConfig.java <<EOF
package ru.vellavio.srochnodengi;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "$2";
}
EOF
  cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ru.vellavio.srochnodengi
EOF
  ;;
compile)
  excludes=" ${2:-} "
  kt=() java=()
  while IFS= read -r f; do
    [[ "$excludes" == *" ${f#src/main/java/} "* ]] && continue
    kt+=("$f"); [[ "$f" == *.java ]] && java+=("$f")
  done < <(find src/main/java stubs $T/generated-sources -path stubs/server -prune -o \( -name '*.kt' -o -name '*.java' \) -print | sort)
  cp=$T/classes:$(cat $T/classpath.txt)
  k=$T/kotlinc
  java -Xmx3g -cp $k/kotlin-compiler-embeddable.jar:$k/kotlin-stdlib.jar:$k/kotlin-script-runtime.jar:$k/kotlin-reflect.jar:$k/kotlin-daemon-embeddable.jar:$k/trove4j.jar:$k/annotations.jar \
    org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore -no-stdlib -no-reflect -nowarn -jvm-target 1.8 \
    -module-name 'SrochnoDengi_1.243(243)_release' -cp "$cp" -d $T/classes \
    -Xplugin=$k/android-extensions.jar -P plugin:org.jetbrains.kotlin.android:package=ru.vellavio.srochnodengi \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" "${kt[@]}"
  javac -nowarn -encoding UTF-8 --release 11 -proc:none -cp "$cp" -d $T/classes "${java[@]}"
  ;;
esac
