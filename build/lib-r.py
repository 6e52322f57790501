#!/usr/bin/env python3
"""Writes each library's R class with only the names its AAR's R.txt lists, at the ids of the app's resource table
(aapt's R.txt), instead of aapt's full copy of every resource in every package.
Usage: lib-r.py APP_R_TXT OUT_DIR AAR_DIR:PACKAGE..."""
import os,re,sys
table={}
for line in open(sys.argv[1]):
    parts=line.split(None,3)
    if len(parts)==4: table[(parts[1],parts[2])]=(parts[0],parts[3].strip())
out=sys.argv[2]
done=set()
for arg in sys.argv[3:]:
    d,pkg=arg.rsplit(':',1)
    if pkg in done or not os.path.exists(d+'/R.txt'): continue
    done.add(pkg)
    types={}
    for line in open(d+'/R.txt'):
        parts=line.split(None,3)
        if len(parts)<3: continue
        # a name the app's table lacks (a resource of API 30 and up, left out) keeps the library's own value
        v=table.get((parts[1],parts[2])) or (parts[0],parts[3].strip())
        types.setdefault(parts[1],[]).append((v[0],parts[2],v[1]))
    body=''.join('  public static final class %s {\n%s  }\n'%(t,''.join(
        '    public static final %s %s = %s;\n'%(k,n,'new int[] '+v if k=='int[]' else v) for k,n,v in es)) for t,es in sorted(types.items()))
    path=os.path.join(out,*pkg.split('.'),'R.java'); os.makedirs(os.path.dirname(path),exist_ok=True)
    open(path,'w').write('package %s;\n\npublic final class R {\n%s}\n'%(pkg,body))
