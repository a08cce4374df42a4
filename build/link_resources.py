#!/usr/bin/env python3
"""Build step (run by Maven at generate-sources): links the app's res with the AARs' res through
Debian's aapt (aapt1) against framework-res.apk, writes R.java for the app and each library package,
unpacks the AARs' classes into target/classes, and writes Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, zipfile

FW = "/usr/share/android-framework-res/framework-res.apk"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PKG = "mas.com.egytrainstickets"
# androidx.cardview.R is committed (src/main/java): its ids are pinned in res/values/public.xml.
KEEP_R = {"androidx.cardview"}
PINNED_TYPES = {"attr": 0x04, "color": 0x06, "dimen": 0x07, "style": 0x12}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool", "integer": "integer",
              "style": "style", "attr": "attr", "plurals": "plurals", "fraction": "fraction",
              "drawable": "drawable", "string-array": "array", "integer-array": "array", "array": "array"}


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def unpack_aars():
    libs = []
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aar", name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        libs.append((name, pkg, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def fix_values(text, known):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    # <attr name="android:X" format=..> -> <attr name="android:X"/>, and drop unknown framework attrs
    text = re.sub(r'<attr [^>]*?name="android:(\w+)"[^>]*?/>', lambda m: f'<attr name="android:{m.group(1)}"/>'
                  if m.group(1) in known else "", text)
    text = re.sub(r'<attr [^>/]*?name="android:(\w+)"[^>/]*>.*?</attr>', lambda m: f'<attr name="android:{m.group(1)}"/>'
                  if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    # <dimen name="x">30%</dimen> -> a fraction
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text


def fix_other(text, known):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)


def copy_fixed(src, dest, known, macros):
    for folder in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)", folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            for name, value in macros.items():
                text = text.replace(name if name.startswith("@") else f"@macro/{name}", value)
            text = re.sub(r"<macro name=.*?</macro>", "", text, flags=re.S)
            text = fix_values(text, known) if folder.startswith("values") else fix_other(text, known)
            open(d, "w", encoding="utf-8").write(text)


def collect_names(res_dirs):
    names = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != "values":
                    names.setdefault(kind, set()).add(f.split(".")[0])
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                if kind == "values":
                    for tag, n in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                        if tag in VALUE_TAGS and not n.startswith("android:"):
                            names.setdefault(VALUE_TAGS[tag], set()).add(n)
                    for kind2, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                        names.setdefault(kind2, set()).add(n)
                    for n, kind2 in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        names.setdefault(kind2, set()).add(n)
    return names


def write_pins(names, path):
    """aapt1 wants type 0x01 to be attr or empty: pin one resource of every other type at entry 0."""
    free = [i for i in range(2, 0x30) if i not in PINNED_TYPES.values()]
    rows = []
    for kind in sorted(k for k in names if k not in PINNED_TYPES):
        rows.append(f'  <public type="{kind}" name="{sorted(names[kind])[0]}" id="0x7f{free.pop(0):02x}0000"/>')
    with open(path, "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(rows) + "\n</resources>\n")


def main():
    known = framework_attrs()
    libs = unpack_aars()
    macros = {}
    for _, _, res in libs:
        for f in glob.glob(os.path.join(res or "", "values*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text))
            # percentage dimens become fractions (below): point their references there too
            macros.update({"@dimen/" + n: "@fraction/" + n for n in re.findall(r'<dimen name="([^"]+)">[\d.]+%p?</dimen>', text)})
    fixed = os.path.join(T, "res-fixed")
    shutil.rmtree(fixed, ignore_errors=True)
    app_res = os.path.join(fixed, "app")
    shutil.copytree(os.path.join(ROOT, "src", "main", "res"), app_res)
    lib_res = []
    for name, pkg, res in libs:
        if res:
            copy_fixed(res, os.path.join(fixed, name), known, macros)
            lib_res.append(os.path.join(fixed, name))
    write_pins(collect_names([app_res] + lib_res), os.path.join(app_res, "values", "zz_pins.xml"))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted({pkg for _, pkg, res in libs if pkg not in KEEP_R and pkg != APP_PKG})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    cmd += ["--extra-packages", ":".join(extra), "-I", FW, "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # core's code reads ColorStateListItem_android_lStar, an attr that API 29 lacks: give it lStar's index.
    for rj in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(rj, encoding="utf-8").read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + f"\n        public static final int ColorStateListItem_android_lStar = {m.group(2)};")
            open(rj, "w", encoding="utf-8").write(text)
    conf = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_custom_package={APP_PKG}\n")


if __name__ == "__main__":
    main()
