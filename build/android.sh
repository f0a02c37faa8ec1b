#!/usr/bin/env bash
# 构建步骤（由 pom.xml 的 antrun 在 generate-sources 阶段调用）：
# 解开 AAR（类进 target/classes，资源供 aapt 用），aapt 生成 R 与资源包，protoc 生成协议类，
# 并写出 Robolectric 读取的 test_config.properties。
set -euo pipefail
base="$1"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
# 每次重建 target/classes：只放 AAR 的类，免得上次编译留下的类掩盖这次的错误
rm -rf "$target/classes"
mkdir -p "$target/aar" "$target/classes" "$target/r" "$target/src" "$target/test-classes/com/android/tools"

# 1. 解开每个 AAR：classes.jar 与 libs/*.jar 解进 target/classes
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 读不懂的三种写法
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

# SmartRefreshLayout 的类仍引用旧 support 库：改指到 androidx（同 Gradle 的 jetifier）
java -cp "$target/tools/asm.jar:$target/tools/asm-commons.jar" "$base/build/Jetify.java" "$target/classes/com/scwang"

# 2. aapt：本应用的资源在前，覆盖库的同名资源
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -J "$target/r" --extra-packages "$extra" -F "$target/resources.ap_"

# 3. protoc：从 cmd.proto 生成协议类
if [ -f "$base/src/main/proto/cmd.proto" ]; then
    chmod +x "$target/protoc/protoc.exe"
    "$target/protoc/protoc.exe" -I "$base/src/main/proto" --java_out="$target/src" "$base/src/main/proto/cmd.proto"
fi

# 4. Robolectric 的配置
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalsator
PROPS
