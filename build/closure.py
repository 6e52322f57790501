#!/usr/bin/env python3
"""Compute an explicit, conflict-free dependency closure for the Maven build.
Input: roots file (lines 'g:a:v [test]'), policy pins (g or g:a -> version), groups or g:a left out.
Output: XML <dependency> entries, each excluding all transitive deps."""
import os,re,subprocess,sys,xml.etree.ElementTree as ET,tempfile
M2=os.path.expanduser('~/.m2/repository')
NS='{http://maven.apache.org/POM/4.0.0}'
def ppath(g,a,v,ext='pom'): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
def vkey(v): return [(0,int(x)) if x.isdigit() else (-1,x) for x in re.split(r'[.\-]',v)]
def fetch(coords):
    coords=[c for c in coords if not os.path.exists(ppath(*c))]
    if not coords: return
    deps=''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g,a,v in coords)
    d=tempfile.mkdtemp()
    open(d+'/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>y</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r=subprocess.run(['mvn','-q','-B','-fae','dependency:resolve','-f',d+'/pom.xml'],capture_output=True,text=True)
    if r.returncode:
        for c in coords:
            if not os.path.exists(ppath(*c)):
                # fetch one at a time to find the bad one
                subprocess.run(['mvn','-q','-B','dependency:get',f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom','-Dtransitive=false'],capture_output=True)
pomcache={}
def load(g,a,v):
    k=(g,a,v)
    if k in pomcache: return pomcache[k]
    p=ppath(g,a,v)
    if not os.path.exists(p): fetch([k])
    if not os.path.exists(p): pomcache[k]=None; return None
    root=ET.parse(p).getroot()
    def t(e,n):
        x=e.find(NS+n); return x.text.strip() if x is not None and x.text else None
    props={'project.version':v,'pom.version':v,'project.groupId':g}
    parent=root.find(NS+'parent'); mgmt={}
    if parent is not None:
        pg,pa,pv=t(parent,'groupId'),t(parent,'artifactId'),t(parent,'version')
        props['project.parent.version']=pv
        pinfo=load(pg,pa,pv)
        if pinfo: props={**pinfo['props'],**props}; mgmt=dict(pinfo['mgmt'])
    pr=root.find(NS+'properties')
    if pr is not None:
        for e in pr: props[e.tag.replace(NS,'')]=(e.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s=re.sub(r'\$\{([^}]+)\}',lambda m:props.get(m.group(1),m.group(0)),s)
        return s
    dm=root.find(NS+'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS+'dependency'):
            mg,ma,mv=sub(t(d,'groupId')),sub(t(d,'artifactId')),sub(t(d,'version'))
            if t(d,'scope')=='import' and mv:
                b=load(mg,ma,mv)
                if b: mgmt.update(b['mgmt'])
            elif mv: mgmt[(mg,ma)]=mv
    deps=[]
    ds=root.find(NS+'dependencies')
    if ds is not None:
        for d in ds.findall(NS+'dependency'):
            sc=t(d,'scope') or 'compile'
            if sc not in('compile','runtime') or t(d,'optional')=='true': continue
            dg,da=sub(t(d,'groupId')),sub(t(d,'artifactId'))
            dv=sub(t(d,'version')) or mgmt.get((dg,da))
            if not dv: print('noversion',dg,da,'in',g,a,v,file=sys.stderr); continue
            dv=dv.strip('[]()').split(',')[0]
            ex=[(sub(t(e,'groupId')),sub(t(e,'artifactId'))) for e in d.iter(NS+'exclusion')]
            deps.append((dg,da,dv,t(d,'type') or 'jar',ex))
    info={'props':props,'mgmt':mgmt,'deps':deps,'packaging':t(root,'packaging') or 'jar'}
    pomcache[k]=info; return info
def main():
    roots=[l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    pins={}
    for l in open(sys.argv[2]):
        if l.strip() and not l.startswith('#'):
            k,v=l.split(); pins[k]=v
    drop=set(l.strip() for l in open(sys.argv[3])) if len(sys.argv)>3 else set()
    def pin(g,a,v):
        return pins.get(f'{g}:{a}') or pins.get(g) or v
    sel={}; scope={}
    for test in (False,True):
        frontier=[tuple(r[0].split(':')) for r in roots if (len(r)>1)==test]
        visited=set()
        while frontier:
            nxt=[]
            for g,a,v in frontier:
                if any(f'{g}:{a}'==d or g==d or g.startswith(d+'.') for d in drop): continue
                v=pin(g,a,v)
                if (g,a) not in sel or vkey(v)>vkey(sel[(g,a)]): sel[(g,a)]=v
                scope.setdefault((g,a),'test' if test else 'compile')
            todo=[(g,a,v) for (g,a),v in sel.items() if (g,a,v) not in visited and (not test or scope[(g,a)]=='test')]
            fetch(todo)
            for b in todo:
                visited.add(b)
                info=load(*b)
                if not info: print('MISSING',b,file=sys.stderr); continue
                for dg,da,dv,dt,ex in info['deps']: nxt.append((dg,da,dv))
            frontier=nxt
    out=[]
    for (g,a),v in sorted(sel.items()):
        info=load(g,a,v)
        if not info: continue
        pk=info['packaging']
        typ='aar' if pk=='aar' else ('pom' if pk=='pom' else 'jar')
        if typ=='pom': continue
        if typ=='jar' and not os.path.exists(ppath(g,a,v,'pom')): continue
        s=f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        if typ=='aar': s+="<type>aar</type>"
        if scope[(g,a)]=='test': s+="<scope>test</scope>"
        s+="<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        out.append(s)
    print('\n'.join(out))
main()
