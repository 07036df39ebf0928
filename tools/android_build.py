#!/usr/bin/env python3
"""Build steps that Maven has no plugin for, called from the poms.

  android_build.py aars AAR_DIR CLASSES_OUT RES_OUT
      merges each AAR's classes.jar (and libs/*.jar) into CLASSES_OUT and writes its res/ into
      RES_OUT/<aar>/res, rewritten so that Debian's aapt (v1, API 29 framework) reads it;
      RES_OUT/libraries.txt lists each AAR's res folder and package, in linking order.
  android_build.py sources SRC LEFT_OUT OUT
      copies SRC less the files named on the left-out list into OUT.
  android_build.py resources SRC_MAIN AAR_RES TARGET
      links SRC_MAIN/AndroidManifest.xml and SRC_MAIN/res with the AARs' res into R classes
      (TARGET/generated-sources/r) and the resources apk (TARGET/resources.ap_) that Robolectric
      reads through TARGET/test-classes/com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# res of these AARs are linked first: with aapt v1 the first -S wins
FIRST = ["material", "appcompat", "appcompat-resources", "constraintlayout"]
# own packages whose R the sources import
OWN_R_PACKAGES = [
    "com.zenrolio.foundation.android",
    "com.zenrolio.foundation.android.userinteraction",
    "com.zenrolio.foundation.advertising.inhouse",
]
LSTAR = "0x01010647"


def unversioned(name):
    """False for resource folders that need an API level above the API 29 framework."""
    m = re.search(r"-v(\d+)(?:-|$)", name)
    return not m or int(m.group(1)) <= 29


def rewrite_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r"<macro name=\"[^\"]*\">[^<]*</macro>\s*", "", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name.startswith("android:"):
                attr = '<attr name="%s"/>' % name
            if name not in seen:
                seen.add(name)
                out.append(attr)
        return m.group(1) + "\n".join(out) + m.group(3)

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def aars(aar_dir, classes_out, res_out):
    stamp = os.path.join(res_out, "libraries.txt")
    archives = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar"))
    inputs = [os.path.join(aar_dir, f) for f in archives] + [__file__]
    if os.path.exists(stamp) and os.path.isdir(classes_out) and \
            os.path.getmtime(stamp) >= max(os.path.getmtime(f) for f in inputs):
        return
    os.makedirs(classes_out, exist_ok=True)
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    libraries = []
    macros = {}
    for f in archives:
        with zipfile.ZipFile(os.path.join(aar_dir, f)) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                           z.read(n).decode("utf-8")):
                        macros[k] = v
    for f in archives:
        name = re.sub(r"-\d[\w.-]*$", "", f[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, f)) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
                with z.open(jar) as j, zipfile.ZipFile(j) as inner:
                    for e in inner.infolist():
                        n = e.filename
                        if e.is_dir() or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n) \
                                or n.endswith("module-info.class"):
                            continue
                        path = os.path.join(classes_out, n)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as out:
                            out.write(inner.read(e))
            package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res:
                libraries.append((name, package, None))
                continue
            root = os.path.join(res_out, name)
            for n in res:
                folder = n.split("/")[1]
                if not unversioned(folder):
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    if folder.startswith("values"):
                        text = rewrite_values(text, macros)
                    else:
                        text = expand_macros(text.replace("@id/", "@+id/"), macros)
                        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                    data = text.encode("utf-8")
                path = os.path.join(root, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(data)
            libraries.append((name, package, os.path.join(root, "res")))
    libraries.sort(key=lambda l: (FIRST.index(l[0]) if l[0] in FIRST else len(FIRST), l[0]))
    with open(os.path.join(res_out, "libraries.txt"), "w") as out:
        for name, package, res in libraries:
            out.write("%s %s %s\n" % (name, package, res or "-"))


def left_out(path):
    names = set()
    for line in open(path, encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            names.add(line.split()[0])
    return names


def sources(src, list_path, out):
    skip = left_out(list_path)
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            path = os.path.join(dirpath, f)
            rel = os.path.relpath(path, src)
            if "src/main/java/" + rel in skip:
                continue
            target = os.path.join(out, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(path, target)


def add_lstar(java):
    """aapt against the API 29 framework drops android:lStar; put it back into ColorStateListItem."""
    m = re.search(r"(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)(\};)", java)
    if not m or LSTAR in m.group(2):
        return java
    ids = [v.strip() for v in m.group(2).split(",") if v.strip()]
    order = sorted([int(v, 16) for v in ids] + [int(LSTAR, 16)])
    java = java[:m.start(2)] + "\n" + ", ".join("0x%08x" % v for v in order) + "\n" + java[m.end(2):]

    def renumber(fm):
        old = int(fm.group(2))
        return fm.group(1) + str(order.index(int(ids[old], 16))) + ";"

    java = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+ ?= ?)(\d+);", renumber, java)
    decl = re.search(r"( *)public static (final )?int ColorStateListItem_\w+", java)
    line = "%spublic static %sint ColorStateListItem_android_lStar=%d;\n" % (
        decl.group(1), decl.group(2) or "", order.index(int(LSTAR, 16)))
    return java[:decl.start()] + line + java[decl.start():]


def resources(src_main, aar_res, target):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(src_main, "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk]
    if os.path.isdir(os.path.join(src_main, "res")):
        cmd += ["-S", os.path.join(src_main, "res")]
    if os.path.isdir(os.path.join(src_main, "assets")):
        cmd += ["-A", os.path.join(src_main, "assets")]
    packages = list(OWN_R_PACKAGES)
    for line in open(os.path.join(aar_res, "libraries.txt")):
        name, package, res = line.split()
        if res != "-":
            cmd += ["-S", res]
        packages.append(package)
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    packages = sorted(set(packages) - {app_package})
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    for dirpath, _, files in os.walk(gen):
        for f in files:
            if f == "R.java":
                path = os.path.join(dirpath, f)
                java = open(path, encoding="utf-8").read()
                patched = add_lstar(java)
                if patched != java:
                    open(path, "w", encoding="utf-8").write(patched)
    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        out.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        out.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    {"aars": aars, "sources": sources, "resources": resources}[sys.argv[1]](*sys.argv[2:])
