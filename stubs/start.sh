#!/usr/bin/env bash
# The start: runs the app under Robolectric against the replacement server and reads remote-control commands on
# standard input (stubs/host/java/stubhost/Start.java). Options -D... go to the JVM, e.g. -Dvasdolly.channel=mkhezi
# (the channel the APK would carry), -Dstub.port=8080 (the server's port; 80 unless told). BUILD_DIR: the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-$PWD/target}
MVN=(mvn -q -B -DbuildDir="$B")
if [ ! -f "$B/start.built" ] || [ -n "$(find src stubs pom.xml -newer "$B/start.built" -type f | head -1)" ]; then
  "${MVN[@]}" -o test-compile </dev/null >&2 || "${MVN[@]}" test-compile </dev/null >&2
  touch "$B/start.built"
fi
if [ ! -f "$B/test.classpath" ] || [ pom.xml -nt "$B/test.classpath" ]; then
  "${MVN[@]}" -o dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$B/test.classpath" </dev/null >&2 \
    || "${MVN[@]}" dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$B/test.classpath" </dev/null >&2
fi
exec java -Djdk.net.hosts.file=stubs/hosts -Drobolectric.usePreinstrumentedJars=false -Djava.library.path="$B/native" \
  -Dmaven.repo.local="$HOME/.m2/repository" \
  "$@" -cp "$B/test-classes:$B/classes:$(cat "$B/test.classpath")" stubhost.Start
