#!/usr/bin/env python3
"""Resolves the dependency closure of the roots in deps-roots.txt through Maven (POMs only, batched)
and prints it dependents-first as <dependency> lines with exclusions *, for the pom.
Usage: build-tools/closure.py > build-tools/deps.xml   (pins and excludes in deps-pins.txt)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)]

def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}'
                '</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-fae', 'dependency:resolve'], cwd=d, stdout=sys.stderr)
    for g, a, v in missing:
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           cwd=d, stdout=sys.stderr)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def props(root):
    p = {}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            p[c.tag.replace(NS, '')] = (c.text or '').strip()
    return p

def read(g, a, v):
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        print(f'WARNING: no pom for {g}:{a}:{v}', file=sys.stderr)
        return None, [], {}
    root = ET.parse(path).getroot()
    pr = props(root)
    pr.update({'project.version': v, 'version': v})
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: pr.get(m.group(1), m.group(0)), s or '')
    packaging = text(root, 'packaging') or 'jar'
    deps, managed = [], {}
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            if text(d, 'version'):
                managed[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version')).strip('[]')
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) or managed.get((dg, da))
            if not dv:
                continue
            dv = dv.strip('[]').split(',')[0].strip('[]() ')
            deps.append((dg, da, dv))
    return packaging, deps, managed

def main():
    roots = []
    for line in open(os.path.join(HERE, 'deps-roots.txt')):
        line = line.split('#')[0].strip()
        if line:
            roots.append(tuple(line.split(':')))
    pins, excludes, extra_types = {}, set(), {}
    for line in open(os.path.join(HERE, 'deps-pins.txt')):
        line = line.split('#')[0].strip()
        if line.startswith('--pin '):
            ga, v = line[6:].split('=')
            pins[ga] = v
        elif line.startswith('--exclude '):
            excludes.add(line[10:])
    best, order, edges, packaging = {}, [], {}, {}
    constraints = {}
    frontier = list(roots)
    while frontier:
        fetch([c for c in frontier])
        nxt = []
        for g, a, v in frontier:
            ga = f'{g}:{a}'
            if ga in excludes:
                continue
            v = pins.get(ga, v)
            if ga in best and not newer(v, best[ga]):
                continue
            best[ga] = v
            if ga not in order:
                order.append(ga)
            pk, deps, managed = read(g, a, v)
            packaging[ga] = pk
            for (mg, ma), mv in managed.items():
                k = f'{mg}:{ma}'
                if k not in constraints or newer(mv, constraints[k]):
                    constraints[k] = mv
            edges[ga] = [f'{dg}:{da}' for dg, da, dv in deps]
            for dg, da, dv in deps:
                k = f'{dg}:{da}'
                if k in excludes:
                    continue
                nv = pins.get(k, dv)
                if k not in best or newer(nv, best[k]):
                    nxt.append((dg, da, nv))
        # Gradle constraints: lift present artifacts to the aligned version
        for k, cv in constraints.items():
            if k in best and newer(cv, best[k]) and k not in pins and k not in excludes:
                g, a = k.split(':')
                nxt.append((g, a, cv))
        frontier = nxt
    # dependents first: reverse topological order over edges
    seen, out = set(), []
    def visit(n):
        if n in seen:
            return
        seen.add(n)
        for m in edges.get(n, []):
            if m in best:
                visit(m)
        out.append(n)
    for n in order:
        visit(n)
    out.reverse()
    for ga in out:
        g, a = ga.split(':')
        pk = packaging.get(ga)
        if pk == 'pom':
            continue
        t = '<type>aar</type>' if pk == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{best[ga]}</version>{t}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

main()
