#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs Debian's packages:
#   apt-get install aapt android-framework-res unzip
# Args: <basedir> <aarDir> <aaptOut> <genDir> <classesDir> <testClassesDir> <framework-res.apk> <stagedDir> [excludes]
#   aarDir/main/*.aar and aarDir/test/*.aar were copied there by maven-dependency-plugin.
set -euo pipefail
BASE=$1 AARS=$2 OUT=$3 GEN=$4 CLASSES=$5 TCLASSES=$6 FW=$7 STAGED=$8 EXCLUDES=${9:-}

# 0. the sources that build: src/main/java + stubs/java, less the pom's exclusion list (globs, comma-separated)
python3 - "$STAGED" "$EXCLUDES" "$BASE/src/main/java" "$BASE/stubs/java" <<'PY'
import fnmatch, os, shutil, sys
dest, excl, roots = sys.argv[1], [g.strip() for g in sys.argv[2].split(",") if g.strip()], sys.argv[3:]
shutil.rmtree(dest, ignore_errors=True)
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), root)
            if any(fnmatch.fnmatch(rel, g) for g in excl):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, rel), os.path.join(dest, rel))
PY

for t in aapt unzip; do
  command -v "$t" >/dev/null || { echo "android-prep: '$t' not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-prep: $FW missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# the native library that the app loads by name (System.loadLibrary("sc")): an empty stand-in, see stubs/README
mkdir -p "$OUT/../native"
[ -f "$OUT/../native/libsc.so" ] || echo | gcc -shared -fPIC -x c -o "$OUT/../native/libsc.so" -

# 1. unzip every AAR into a folder of its own (res/, AndroidManifest.xml, classes.jar, libs/)
for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
done

# 2. explode the AARs' classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#    which Kotlin, javac and Surefire always have on their class paths. Redone from scratch when the set
#    of AARs changes, so a version bump leaves no stale classes behind.
explode() { # <folder with .aar files> <class output dir>
  local src=$1 dest=$2 now j
  now=$(ls -l "$src"/*.aar 2>/dev/null | awk '{print $5, $NF}')
  [ -f "$dest/.aar-classes" ] && [ "$(cat "$dest/.aar-classes")" = "$now" ] && return 0
  rm -rf "$dest"; mkdir -p "$dest"
  for j in "$src"/*/classes.jar "$src"/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  echo "$now" > "$dest/.aar-classes"
}
explode "$AARS/main" "$CLASSES"
explode "$AARS/test" "$TCLASSES"

[ -f "$MANIFEST" ] || { echo "android-prep: no $MANIFEST yet: staged the sources, skipped aapt"; exit 0; }
APP_PKG=$(pkg_of "$MANIFEST")
# 3. aapt: the app's res first (it wins), then each AAR's res as an overlay; an R.java per AAR package
mkdir -p "$OUT"
# android: attributes that Debian's framework-res.apk (API 29) lacks, e.g. android:lStar (API 31) in core's
# ColorStateListItem styleable, become a local attr "android_X": the styleable index field keeps its name
# (R.styleable.ColorStateListItem_android_lStar) and simply never finds a value
aapt dump resources "$FW" | sed -n 's#^ *spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' \
  | sort -u > "$OUT/framework-attrs.txt"
# the app's res, its public.xml with anim's and attr's type bytes swapped for aapt (android-res-ids.py says why)
rm -rf "$OUT/res-app"; mkdir -p "$OUT"; cp -r "$BASE/src/main/res" "$OUT/res-app"
[ -f "$OUT/res-app/values/public.xml" ] && python3 "$BASE/android-res-ids.py" public "$BASE/src/main/res/values/public.xml" "$OUT/res-app/values/public.xml"
RES=(-S "$OUT/res-app")
[ -d "$BASE/stubs/res" ] && RES+=(-S "$BASE/stubs/res")
PKGS=()
for d in "$AARS"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # AARs are written for aapt2; rewrite the aapt2-only forms that aapt (v1) rejects:
  #   <id name="x"/>                                         -> <item type="id" name="x"/>
  #   <attr format=".." name="android:x"/> in a styleable    -> <attr name="android:x"/>
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # folders for API 30+ need a newer framework-res than Debian's (android:lStar, system colours): dropped;
  # aapt (v1) doesn't take a forward @id/ reference in a layout: make each one @+id/
  find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # <macro> (aapt2 only): each @macro/x reference takes the macro's value, the definitions go;
  # drawables with inline <aapt:attr> (animated vectors) become an empty shape
  python3 - "$d/res" <<'PY'
import glob, os, re, sys
res = sys.argv[1]
files = [f for f in glob.glob(res + "/**/*.xml", recursive=True)]
macros = {}
for f in files:
    t = open(f, encoding="utf-8").read()
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2)
for f in files:
    t = open(f, encoding="utf-8").read()
    if "aapt:attr" in t and "/drawable" in f:
        open(f, "w").write('<shape xmlns:android="http://schemas.android.com/apk/res/android"/>\n'); continue
    if "<macro" not in t and "@macro/" not in t: continue
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
    open(f, "w", encoding="utf-8").write(t)
PY
  for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$d/res" --include='*.xml' | sed 's/.*android://; s/"//' \
             | sort -u | comm -23 - "$OUT/framework-attrs.txt"); do
    echo "android-prep: $(basename "$d"): android:$a unknown to $FW -> local attr android_$a"
    grep -rlF "\"android:$a\"" "$d/res" --include='*.xml' \
      | xargs sed -i "s#<attr name=\"android:$a\"#<attr name=\"android_$a\" format=\"float|integer|reference|color|dimension|boolean|string\"#g"
  done
  RES+=(-S "$d/res")
  PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
done
# the stand-in libraries in stubs/ read their resources (stubs/res) through R classes of their own packages
[ -d "$BASE/stubs/res" ] && PKGS+=(com.drake.brv com.hjq.shape com.rubensousa.dpadrecyclerview bas.leanback.tab cn.bingoogolapple.progressbar com.zhpan.bannerview)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

TMP=$OUT/r-java
rm -rf "$TMP" "$GEN"; mkdir -p "$TMP" "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  --extra-packages "$EXTRA" \
  -J "$TMP" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

python3 "$BASE/android-res-ids.py" apk "$OUT/resources.ap_"
python3 "$BASE/android-res-ids.py" java "$TMP"
# 4. the committed R classes (the app's and its modules', hex or decimal) must agree with the ids aapt assigned
#    (res/values/public.xml pins them)
APP_R=${APP_PKG//.//}/R.java
python3 - "$TMP/$APP_R" "$BASE"/src/main/java/org/evvovo/{fungobox,common,network,feature_jsparser}/R.java <<'PY'
import re, sys
def ids(path):
    out, t = {}, None
    for line in open(path):
        m = re.search(r"\bclass\s+(\w+)\s*\{", line)
        if m: t = m.group(1)
        m = re.search(r"\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if m and t: out[t + "." + m.group(1)] = int(m.group(2), 0)
    return out
aapt, bad = ids(sys.argv[1]), []
for f in sys.argv[2:]:
    for k, v in sorted(ids(f).items()):
        if aapt.get(k) != v:
            bad.append(f"  {f.split('/java/')[-1]}: {k}={v:#x}, aapt: " + (f"{aapt[k]:#x}" if k in aapt else "not generated"))
if bad:
    print("android-prep: committed R classes disagree with aapt (pin the ids in res/values/public.xml):", *bad, sep="\n", file=sys.stderr)
    sys.exit(1)
PY
# 5. keep only the libraries' R classes; the app's own R is the committed one
rm -f "$TMP/$APP_R"
cp -r "$TMP"/. "$GEN"/
echo "android-prep: $(( ${#RES[@]} / 2 )) res folders, R classes for ${#PKGS[@]} AAR packages, $OUT/resources.ap_"
