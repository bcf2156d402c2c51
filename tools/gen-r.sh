#!/usr/bin/env bash
# Generate R.java (app package + extra packages + every AAR's package) and a resources APK
# for Robolectric with Debian's aapt.  usage: gen-r.sh SRC_MAIN TARGET_DIR AAR_DIR EXTRA_PKG...
set -euo pipefail
command -v aapt >/dev/null || { echo "gen-r.sh: run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
main=$1; target=$2; aars=$3; shift 3
gen=$target/generated-sources/r; apk=$target/resources.ap_
cfg=$target/generated-test-resources/aapt/com/android/tools
rm -rf "$gen"; mkdir -p "$gen" "$cfg"
resdirs=(); pkgs=("$@")
for m in $(find "$aars" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -d "$d/res" ] || continue                      # no resources -> no R needed
  resdirs+=("$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)")
done
# aapt1 chokes on aapt2-only syntax in modern AARs: rewrite copies of their res/ first
mapfile -t compat < <(python3 "$(dirname "$0")/aapt1-compat.py" "$target/aapt-res" "${resdirs[@]}")
libres=(); for d in "${compat[@]}"; do libres+=(-S "$d"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$main/res" $([ -d "$main/assets" ] && echo -A "$main/assets") "${libres[@]}" \
  -I "${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" \
  -J "$gen" --extra-packages "$extra" -F "$apk"
# butterknife's R2 (constant ids for @BindView in com.solsanix.shop): a copy of that package's R
sed 's/public final class R {/public final class R2 {/' "$gen/com/solsanix/shop/R.java" > "$gen/com/solsanix/shop/R2.java"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$apk
android_merged_assets=$main/assets
PROPS
echo "aapt: R for $(( ${#pkgs[@]} + 1 )) packages, ${#resdirs[@]} AAR res dirs"
