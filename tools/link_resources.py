#!/usr/bin/env python3
"""Links the app's resources with those of the AAR libraries through Debian's aapt.

Usage: link_resources.py LIBS_DIR OUT_DIR
Copies each library's res/ through a filter for what aapt 1 cannot read, then runs aapt against
framework-res.apk: R classes for the app and every library package go to OUT_DIR/generated-sources/r,
the linked resources to OUT_DIR/resources.ap_.
"""
import os, re, shutil, subprocess, sys

libs, out = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SKIP = {"monitor"}  # test-only library
filtered = os.path.join(out, "aar-res")
gen = os.path.join(out, "generated-sources", "r")
shutil.rmtree(filtered, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)


def filter_values(text, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<attr\b[^>]*?name=\"android:lStar\"[^>]*/>", "", text)
    text = re.sub(r"<item\s+name=\"android:lStar\">[^<]*</item>", "", text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if not name.startswith("android:"):
                return a.group(0)
            if name in seen:
                return ""
            seen.add(name)
            return '<attr name="%s"/>' % name
        return re.sub(r"<attr\b[^>]*?name=\"([^\"]+)\"[^>]*/>", attr, m.group(0))
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dst, macros):
    for folder in os.listdir(src):
        if re.search(r"-v3\d(\b|-|$)", folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            target = os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, target)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("values"):
                text = filter_values(text, macros)
            elif folder.startswith("color"):
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(target, "w", encoding="utf-8") as f:
                f.write(text)


res_dirs, packages = [], []
for lib in sorted(os.listdir(libs)):
    manifest = os.path.join(libs, lib, "AndroidManifest.xml")
    if lib in SKIP or not os.path.isfile(manifest):
        continue
    with open(manifest, encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    res = os.path.join(libs, lib, "res")
    if os.path.isdir(res) and os.listdir(res):
        macros = {}
        for root, _, names in os.walk(res):
            for name in names:
                if name.endswith(".xml") and "values" in root:
                    with open(os.path.join(root, name), encoding="utf-8") as f:
                        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>", f.read()):
                            macros[m.group(1)] = m.group(2)
        copy_res(res, os.path.join(filtered, lib), macros)
        res_dirs.append(os.path.join(filtered, lib))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--min-sdk-version", "21",
       "--target-sdk-version", "34", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages),
        "-F", os.path.join(out, "resources.ap_")]
subprocess.run(cmd, check=True)

# androidx.core reads ColorStateListItem_android_lStar, which the filter above drops
for root, _, names in os.walk(gen):
    for name in names:
        path = os.path.join(root, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar = %s;"
                                % (m.group(1) or "", m.group(2)))
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
