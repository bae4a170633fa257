"""Build step for Maven (there is no Android Gradle plugin here): unpacks the AARs that Maven
copied to target/aar (target/aar-test for test-only ones), runs Debian's aapt for R and the
resource apk, and writes the view binding classes from src/main/res/layout."""
import glob, os, re, subprocess, xml.etree.ElementTree as ET, zipfile

GEN = "target/generated-sources/android"
APP = "com.belnoro.suneung_japanese"
A = "{http://schemas.android.com/apk/res/android}"
os.makedirs(GEN, exist_ok=True)

res, packages = [], []
for folder, classes in (("target/aar", "target/classes"), ("target/aar-test", "target/test-classes")):
    for aar in sorted(glob.glob(folder + "/*.aar")):
        with zipfile.ZipFile(aar) as z:
            if "classes.jar" in z.namelist():
                z.extract("classes.jar", "target/jars/" + os.path.basename(aar))
                zipfile.ZipFile("target/jars/" + os.path.basename(aar) + "/classes.jar").extractall(classes)
            if folder == "target/aar-test":
                continue
            packages.append(ET.fromstring(z.read("AndroidManifest.xml")).get("package"))
            out = "target/aar-res/" + os.path.basename(aar)
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            z.extractall(out, names)
            if names:
                res += ["-S", out + "/res"]
            # aapt v1 wants ids in values files as items.
            for f in glob.glob(out + "/res/values*/*.xml"):
                text = open(f, encoding="utf-8").read()
                open(f, "w", encoding="utf-8").write(re.sub(r"<id name=", '<item type="id" name=', text))

subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"] + res
               + ["-J", GEN, "-F", "target/app.ap_", "--extra-packages", ":".join(packages)], check=True)

# View binding: one class a layout, a field a view with an id.
os.makedirs(GEN + "/com/belnoro/suneung_japanese/databinding", exist_ok=True)
for layout in glob.glob("src/main/res/layout/*.xml"):
    name = os.path.basename(layout)[:-4]
    cls = "".join(p.capitalize() for p in name.split("_")) + "Binding"
    root = ET.parse(layout).getroot()
    kind = lambda e: e.tag if "." in e.tag else ("android.view." if e.tag == "View" else "android.widget.") + e.tag
    views = [(kind(e), e.get(A + "id").split("/")[1]) for e in root.iter() if e.get(A + "id")]
    camel = lambda i: re.sub(r"_(\w)", lambda m: m.group(1).upper(), i)
    fields = "".join(f"  public final {t} {camel(i)};\n" for t, i in views)
    sets = "".join(f"    {camel(i)} = root.findViewById({APP}.R.id.{i});\n" for t, i in views)
    open(f"{GEN}/com/belnoro/suneung_japanese/databinding/{cls}.java", "w", encoding="utf-8").write(f"""\
package {APP}.databinding;

import android.view.*;

public final class {cls} {{
  private final {kind(root)} rootView;
{fields}
  private {cls}(View root) {{
    rootView = ({kind(root)}) root;
{sets}  }}

  public {kind(root)} getRoot() {{ return rootView; }}

  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}

  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {{
    View root = inflater.inflate({APP}.R.layout.{name}, parent, false);
    if (attach) parent.addView(root);
    return bind(root);
  }}

  public static {cls} bind(View root) {{ return new {cls}(root); }}
}}
""")
