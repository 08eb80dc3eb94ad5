"""Rewrites the unpacked AARs' resources (aapt2-era) into what Debian's aapt v1 reads.

Idempotent. Arguments: the folder of unpacked AARs, the app's res folder, the ids file to write.
"""
import os, re, shutil, sys

aar_root, app_res, ids_out = sys.argv[1:4]
MAX_API = 29
res_dirs = [os.path.join(aar_root, d, "res") for d in sorted(os.listdir(aar_root))
            if os.path.isdir(os.path.join(aar_root, d, "res"))]

macros = {}
for res in res_dirs:
    for sub in list(os.listdir(res)):
        m = re.search(r"-v(\d+)$", sub)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, sub))
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()

ids = set()
for res in res_dirs + [app_res]:
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', text))
            if res == app_res:
                continue
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

with open(ids_out, "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        out.write(f'    <item type="id" name="{i}"/>\n')
    out.write('</resources>\n')
