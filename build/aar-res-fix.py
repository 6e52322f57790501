#!/usr/bin/env python3
"""Rewrites an AAR's res/ in place into the syntax that Debian's aapt (aapt1, framework API 29) reads:
<id name=".."/> as <item type="id" .../>, no android:lStar, no format on framework attrs, macros inlined,
ids that a layout names before it defines them created where they are named; folders for API 30 and up left out."""
import re,sys,pathlib
import shutil
for d in pathlib.Path(sys.argv[1]).iterdir():  # resources for API 30 and up name framework resources that API 29 lacks
    m=re.search(r'-v(\d+)$',d.name)
    if m and int(m.group(1))>=30: shutil.rmtree(d)
files=list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros={}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',f.read_text(encoding='utf-8')))
for f in files:
    t=f.read_text(encoding='utf-8'); o=t
    t=re.sub(r'<id name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',t)
    t=re.sub(r'\s+android:lStar="[^"]*"','',t); t=t.replace('<attr name="android:lStar"/>','')
    t=re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>',r'<attr name="\1"/>',t)
    t=re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',r'<item name="\1" type="dimen" format="fraction">\2</item>',t)
    t=re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>','',t)
    for _ in range(3): t=re.sub(r'@macro/([\w.]+)',lambda m:macros.get(m.group(1),m.group(0)),t)
    if f.parent.name.startswith('layout'): t=t.replace('"@id/','"@+id/')
    if t!=o: f.write_text(t,encoding='utf-8')
