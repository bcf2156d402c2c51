#!/usr/bin/env python3
"""Flatten the AAR dependency graph into android-libs/pom.xml (a lockfile).
Reads android-libs/direct-deps.txt (g:a:v per line), resolves the graph with
maven-dependency-plugin:tree (collection only, no jar download), merges every
groupId:artifactId to its highest version (Gradle semantics), takes the type
from each POM's <packaging>, and writes one dependency per artifact with a
*:* exclusion between the LOCK markers of android-libs/pom.xml."""
import os, re, subprocess, sys, tempfile
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
TREE = 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree'
COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|bundle|pom):\[?([\w.\-]+?)\]?(?::(\w+))?(?=[\s,\]\)]|$)')

def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]

def packaging(g, a, v):
    pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        txt = re.sub(r'<dependencies>.*', '', open(pom).read(), flags=re.S)
        m = re.search(r'<packaging>\s*(\w+)\s*</packaging>', txt)
        return 'aar' if m and m.group(1) == 'aar' else 'jar'
    except OSError:
        return None

def pom(deps, managed):
    d = lambda g, a, v, t: (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                            f'<version>{v}</version><type>{t}</type></dependency>')
    mg = ''.join(d(g, a, v, t) for (g, a), v in managed.items() for t in ('jar', 'aar'))
    dp = ''.join(d(g, a, v, t) for (g, a), (v, t) in deps.items())
    return ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>'
            f'<dependencyManagement><dependencies>{mg}</dependencies></dependencyManagement>'
            f'<dependencies>{dp}</dependencies></project>')

def main():
    direct = {}
    for line in open(os.path.join(ROOT, 'android-libs', 'direct-deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')[:3]
            direct[(g, a)] = (v, 'aar')
    deps, managed = dict(direct), {}
    for rnd in range(10):
        with tempfile.TemporaryDirectory() as tmp:
            open(f'{tmp}/pom.xml', 'w').write(pom(deps, managed))
            r = subprocess.run(['mvn', '-B', '-q', '-f', f'{tmp}/pom.xml', TREE, '-Dverbose',
                                f'-DoutputFile={tmp}/tree.txt'], capture_output=True, text=True)
            if r.returncode != 0:
                out = r.stdout + r.stderr
                if 'version conflict' not in out:
                    sys.exit(out[-3000:])
                for g, a, t, v, s in COORD.findall(out.split('version conflict', 1)[1]):
                    if vkey(v) > vkey(managed.get((g, a), '0')):
                        managed[(g, a)] = v
                continue
            tree = open(f'{tmp}/tree.txt').read()
        found = {}
        for g, a, t, v, s in COORD.findall(tree):
            if g == 'lock' or g.startswith(('com.android.support', 'android.arch.')):
                continue   # pre-AndroidX duplicates of androidx classes (what Jetifier would drop)
            for vv in [v] + re.findall(rf'{re.escape(g)}:{re.escape(a)}:\w+:[\w.\-]+:\w+ - (?:omitted for conflict with|version managed from) ([\w.\-]+)', tree):
                if (g, a) not in found or vkey(vv) > vkey(found[(g, a)]):
                    found[(g, a)] = vv
        for k, v in managed.items():
            found[k] = v if vkey(v) > vkey(found.get(k, '0')) else found[k]
        new = {k: (v, packaging(k[0], k[1], v) or 'aar') for k, v in found.items()}
        if new == deps:
            break
        deps = new
        managed.update(found)   # pin everything: later rounds mediate to the max
    body = '\n'.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for (g, a), (v, t) in sorted(deps.items()))
    path = os.path.join(ROOT, 'android-libs', 'pom.xml')
    txt = open(path).read()
    txt = re.sub(r'(<!-- LOCK-BEGIN -->).*(<!-- LOCK-END -->)', lambda m: f'{m.group(1)}\n{body}\n    {m.group(2)}', txt, flags=re.S)
    open(path, 'w').write(txt)
    print(f'{len(deps)} artifacts ({sum(t == "aar" for v, t in deps.values())} AARs) locked after {rnd + 1} rounds')

main()
