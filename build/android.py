"""In place of Android's Gradle plugin: unpacks the AARs that Maven copied, makes R and the
resource apk with Debian's aapt, and writes the view binding classes from the layouts."""
import glob, os, re, subprocess, xml.etree.ElementTree as ET, zipfile

GEN, APP, A = "target/generated-sources/android", "com.belnoro.suneung_japanese", "{http://schemas.android.com/apk/res/android}"
res, packages = [], []
for aar in sorted(glob.glob("target/aar/*.aar")):  # androidx.test.*: Robolectric's, for tests only
    z, out = zipfile.ZipFile(aar), "target/aar-res/" + os.path.basename(aar)
    test = os.path.basename(aar).startswith("androidx.test")
    if "classes.jar" in z.namelist():
        z.extract("classes.jar", out)
        zipfile.ZipFile(out + "/classes.jar").extractall("target/test-classes" if test else "target/classes")
    if not test:
        packages.append(ET.fromstring(z.read("AndroidManifest.xml")).get("package"))
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        z.extractall(out, names)
        res += ["-S", out + "/res"] if names else []
        for f in glob.glob(out + "/res/values*/*.xml"):  # aapt v1 wants ids as items
            text = open(f, encoding="utf-8").read()
            open(f, "w", encoding="utf-8").write(text.replace("<id name=", '<item type="id" name='))

os.makedirs(GEN + "/com/belnoro/suneung_japanese/databinding", exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"] + res
               + ["-J", GEN, "-F", "target/app.ap_", "--extra-packages", ":".join(packages)], check=True)

for layout in glob.glob("src/main/res/layout/*.xml"):
    name = os.path.basename(layout)[:-4]
    cls = "".join(p.capitalize() for p in name.split("_")) + "Binding"
    kind = lambda e: e.tag if "." in e.tag else ("android.view." if e.tag == "View" else "android.widget.") + e.tag
    root = ET.parse(layout).getroot()
    views = [(kind(e), e.get(A + "id")[5:], re.sub(r"_(\w)", lambda m: m.group(1).upper(), e.get(A + "id")[5:]))
             for e in root.iter() if e.get(A + "id")]
    open(f"{GEN}/com/belnoro/suneung_japanese/databinding/{cls}.java", "w", encoding="utf-8").write(
        f"package {APP}.databinding;\nimport android.view.*;\nimport {APP}.R;\n\npublic final class {cls} {{\n"
        f"  private final {kind(root)} rootView;\n" + "".join(f"  public final {t} {f};\n" for t, i, f in views)
        + f"  private {cls}(View root) {{\n    rootView = ({kind(root)}) root;\n"
        + "".join(f"    {f} = root.findViewById(R.id.{i});\n" for t, i, f in views) + "  }\n"
        f"  public {kind(root)} getRoot() {{ return rootView; }}\n"
        f"  public static {cls} inflate(LayoutInflater i) {{ return inflate(i, null, false); }}\n"
        f"  public static {cls} inflate(LayoutInflater i, ViewGroup parent, boolean attach) {{\n"
        f"    View root = i.inflate(R.layout.{name}, parent, false);\n    if (attach) parent.addView(root);\n    return bind(root);\n  }}\n"
        f"  public static {cls} bind(View root) {{ return new {cls}(root); }}\n}}\n")
