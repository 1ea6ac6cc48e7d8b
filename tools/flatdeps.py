#!/usr/bin/env python3
"""Flatten Android (AAR) + Kotlin Multiplatform dependency graphs for plain Maven.

Maven cannot follow androidx / KMP graphs: their POMs often omit <type>aar</type>
and point at KMP "root" modules whose real artifact is in a platform module.
Gradle module metadata (*.module, on Maven Central beside the POM) has the truth.
This script reads it the way Gradle would for an Android app (androidJvm variant,
else jvm), picks the highest requested version of every module (plus
dependencyConstraints), and rewrites the block between the BEGIN/END markers
in pom.xml with one <dependency> per module, each with <type>, scope and a
wildcard exclusion so Maven never walks the broken POMs itself.

Roots are read from the pom comment that starts with 'flatdeps roots:'
  compile|test  group:artifact:version     a root dependency
  prefer-jvm    group                      take the -jvm variant for this group
  skip          group:artifact             drop this module (and what only it brings)
  bom           group:artifact:version     a BOM: its versions act as constraints (like platform())
Usage (from the project directory): python3 tools/flatdeps.py [pom.xml]
POM/.module files are cached in ~/.cache/flatdeps; the repository URL is asked of Maven
(override with FLATDEPS_REPO).
"""
import json, os, re, subprocess, sys, urllib.request, urllib.error

CACHE = os.path.expanduser('~/.cache/flatdeps')
_repo = os.environ.get('FLATDEPS_REPO')

def repo():
    """Maven's own first remote repository for this project (Central, or its mirror from settings.xml)."""
    global _repo
    if not _repo:
        out = subprocess.run(['mvn', '-B', '-q', '-N', 'help:evaluate', '-DforceStdout',
                              '-Dexpression=project.remoteArtifactRepositories[0].url'],
                             capture_output=True, text=True, check=True).stdout
        _repo = re.sub(r'\x1b\[[0-9;]*m', '', out).strip().rstrip('/')
    return _repo

def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        return open(f, encoding='utf-8').read() or None
    try:
        data = urllib.request.urlopen(repo() + '/' + path, timeout=60).read().decode('utf-8')
    except urllib.error.HTTPError as e:
        if e.code != 404: raise
        data = ''
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, 'w', encoding='utf-8').write(data)
    return data or None

_said = set()
def note(msg):
    if msg not in _said:
        _said.add(msg)
        print('note: ' + msg, file=sys.stderr)

def base(g, a, v): return '%s/%s/%s/%s-%s' % (g.replace('.', '/'), a, v, a, v)

# ---- version ordering (close to Gradle's) ----
QUAL = {'dev': 0, 'snapshot': 1, 'alpha': 2, 'a': 2, 'beta': 3, 'b': 3, 'milestone': 4, 'm': 4,
        'rc': 5, 'cr': 5, 'eap': 1}
def vkey(v):
    toks = re.findall(r'\d+|[A-Za-z]+', v)
    return [(2, int(t), '') if t.isdigit() else (1, QUAL.get(t.lower(), 6), t.lower()) for t in toks]
def vcmp(a, b):
    ka, kb = vkey(a), vkey(b)
    for x, y in zip(ka, kb):
        if x != y: return -1 if x < y else 1
    if len(ka) == len(kb): return 0
    longer, sign = (ka, 1) if len(ka) > len(kb) else (kb, -1)
    extra = longer[min(len(ka), len(kb))]
    return sign if extra[0] == 2 else -sign     # 1.0.1 > 1.0 ; 1.0-rc01 < 1.0
def vmax(a, b): return a if b is None or vcmp(a, b) >= 0 else b

def want_version(vs):
    if isinstance(vs, str): return vs.strip('[]()').split(',')[0]
    return vs.get('strictly') or vs.get('requires') or vs.get('prefers')

# ---- reading one module ----
def pick_variant(variants, jvm_first):
    libs = [v for v in variants
            if v.get('attributes', {}).get('org.gradle.category') == 'library'
            and v.get('attributes', {}).get('org.gradle.usage') == 'java-runtime']
    def plat(v): return v['attributes'].get('org.jetbrains.kotlin.platform.type')
    def env(v): return v['attributes'].get('org.gradle.jvm.environment')
    def score(v):
        p, android = plat(v), plat(v) == 'androidJvm' or env(v) == 'android'
        if p not in ('androidJvm', 'jvm', None): return -100
        s = 3 if android else 2 if p == 'jvm' else 1
        if jvm_first and p == 'jvm' and not android: s = 4
        if 'stubs' in v['name'].lower(): s -= 10
        if v['attributes'].get('com.android.build.api.attributes.BuildTypeAttr') == 'debug': s -= 2
        return s
    libs.sort(key=score, reverse=True)
    return [v for v in libs if score(v) > 0]

def module_info(g, a, v, jvm_groups):
    """-> dict(coord=(g,a,v,classifier), ext, deps=[(g,a,ver)], constraints=[(g,a,ver)])"""
    jvm_first = g in jvm_groups
    txt = fetch(base(g, a, v) + '.module')
    if txt:
        m = json.loads(txt)
        cands = pick_variant(m['variants'], jvm_first)
        if not cands:   # e.g. kotlin-stdlib-common 2.x: metadata only, nothing for the JVM
            note('%s:%s:%s has no JVM/Android variant, left out' % (g, a, v))
            return dict(coord=None, ext=None, deps=[], cons=[], jvm=None)
        var = cands[0]
        for c in cands:   # the mirror may lack a platform module (e.g. only -jvm served): take the next
            t = c.get('available-at')
            if not t or fetch(base(t['group'], t['module'], t['version']) + '.pom'):
                var = c
                break
            note('%s:%s:%s not served, trying another variant' % (t['group'], t['module'], t['version']))
        if 'available-at' in var:
            t = var['available-at']   # KMP root: the artifact lives in the platform module
            return dict(coord=None, ext=None, deps=[(t['group'], t['module'], t['version'])], cons=[], jvm=None)
        deps, cons = [], []
        for d in var.get('dependencies', []):
            ver = want_version(d.get('version', {}))
            cat = d.get('attributes', {}).get('org.gradle.category')
            if ver is None: continue
            if cat in ('platform', 'enforced-platform'):
                cons += platform_constraints(d['group'], d['module'], ver)
                continue
            deps.append((d['group'], d['module'], ver))
        for c in var.get('dependencyConstraints', []):
            ver = want_version(c.get('version', {}))
            if ver: cons.append((c['group'], c['module'], ver))
        files = var.get('files', [])
        ext, clf = None, None
        if files:
            url = files[0]['url']
            ext = url.rsplit('.', 1)[1]
            stem = url[:-(len(ext) + 1)]
            pre = '%s-%s' % (a, v)
            clf = stem[len(pre) + 1:] if stem.startswith(pre + '-') else None
        return dict(coord=(g, a, v, clf), ext=ext, deps=deps, cons=cons,
                    jvm=var['attributes'].get('org.gradle.jvm.version'))
    txt = fetch(base(g, a, v) + '.pom')
    if not txt:
        raise SystemExit('not found in %s: %s:%s:%s' % (repo(), g, a, v))
    return pom_info(g, a, v, txt)

def platform_constraints(g, a, v):
    txt = fetch(base(g, a, v) + '.module')
    if not txt: return []
    out = []
    for var in json.loads(txt)['variants']:
        if var.get('attributes', {}).get('org.gradle.category') == 'platform':
            for c in var.get('dependencyConstraints', []):
                ver = want_version(c.get('version', {}))
                if ver: out.append((c['group'], c['module'], ver))
            break
    return out

def pom_model(g, a, v, txt=None):
    """properties + managed versions of a POM and its parents (what a jar-only POM needs)."""
    txt = txt or fetch(base(g, a, v) + '.pom')
    if not txt: raise SystemExit('not found in %s: %s:%s:%s' % (repo(), g, a, v))
    txt = re.sub(r'<!--.*?-->', '', txt, flags=re.S)
    txt = re.sub(r'<(build|profiles|reporting)>.*?</\1>', '', txt, flags=re.S)
    par = re.search(r'<parent>(.*?)</parent>', txt, re.S)
    props, managed = {}, {}
    if par:
        pg, pa, pv = (tag(t, par.group(1)) for t in ('groupId', 'artifactId', 'version'))
        pp, pm, _ = pom_model(pg, pa, pv)
        props.update(pp); managed.update(pm)
        props['project.parent.version'] = props['parent.version'] = pv
    props.update(dict(re.findall(r'<([\w.\-]+)>([^<]*)</\1>', tag('properties', txt) or '')))
    props['project.version'] = props['version'] = v
    props['project.groupId'] = g
    def sub(s):
        for _ in range(5): s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s
    for d in re.findall(r'<dependency>(.*?)</dependency>', tag('dependencyManagement', txt) or '', re.S):
        dg, da, dv = sub(tag('groupId', d)), sub(tag('artifactId', d)), sub(tag('version', d))
        if tag('scope', d) == 'import':
            managed.update(pom_model(dg, da, dv)[1])
        else:
            managed[(dg, da)] = dv
    return props, managed, (txt, sub)

def tag(t, s):
    m = re.search(r'<%s>\s*(.*?)\s*</%s>' % (t, t), s or '', re.S)
    return m.group(1) if m else None

def pom_info(g, a, v, raw):
    props, managed, (txt, sub) = pom_model(g, a, v, raw)
    ext = tag('packaging', re.sub(r'<(parent|dependencies|dependencyManagement)>.*?</\1>', '', txt, flags=re.S)) or 'jar'
    if ext in ('bundle', 'maven-plugin'): ext = 'jar'
    deps = []
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', txt, flags=re.S)
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        if (tag('scope', d) or 'compile') not in ('compile', 'runtime'): continue
        if tag('optional', d) == 'true': continue
        dg, da = sub(tag('groupId', d)), sub(tag('artifactId', d))
        ver = sub(tag('version', d)) or managed.get((dg, da))
        if not ver or '$' in ver:
            raise SystemExit('cannot read version of %s in %s:%s:%s POM' % (da, g, a, v))
        deps.append((dg, da, want_version(ver)))
    return dict(coord=(g, a, v, None), ext=None if ext == 'pom' else ext, deps=deps, cons=[], jvm=None)

# ---- whole graph ----
def resolve(roots, jvm_groups, skips, boms):
    """roots: [(scope,g,a,v)] -> {(g,a): (info, scope)}"""
    bom_cons = {}
    for g, a, v in boms:   # a BOM acts like a Gradle platform(): constraints on modules in the graph
        for k, bv in pom_model(g, a, v)[1].items():
            bom_cons[k] = vmax(bv, bom_cons.get(k))
    sel = {}
    for _ in range(30):
        want, cons, infos, scope = {}, dict(bom_cons), {}, {}
        work = [((g, a), v, s) for s, g, a, v in roots]
        for k, v, s in work:
            want[k] = vmax(v, want.get(k))
        seen = set()
        while work:
            k, v, s = work.pop()
            if k in skips: continue
            ver = sel.get(k, want[k])
            if (k, s) in seen: continue
            seen.add((k, s))
            if s == 'compile' or k not in scope: scope[k] = s if scope.get(k) != 'compile' else 'compile'
            info = infos.get(k) or module_info(k[0], k[1], ver, jvm_groups)
            infos[k] = info
            for dg, da, dv in info['deps']:
                dk = (dg, da)
                want[dk] = vmax(dv, want.get(dk))
                work.append((dk, dv, s))
            for cg, ca, cv in info['cons']:
                cons[(cg, ca)] = vmax(cv, cons.get((cg, ca)))
        new = {k: vmax(cons[k], want[k]) if k in cons else want[k] for k in infos}
        if new == sel:
            return {k: (infos[k], scope[k]) for k in infos}
        sel = new
    raise SystemExit('versions did not settle')

def main():
    pom = sys.argv[1] if len(sys.argv) > 1 else 'pom.xml'
    text = open(pom, encoding='utf-8').read()
    m = re.search(r'flatdeps roots:(.*?)-->', text, re.S)
    roots, jvm_groups, skips, boms = [], set(), set(), []
    for line in m.group(1).splitlines():
        line = line.split('#')[0].split()
        if not line: continue
        if line[0] in ('compile', 'test'):
            g, a, v = line[1].split(':'); roots.append((line[0], g, a, v))
        elif line[0] == 'prefer-jvm': jvm_groups.add(line[1])
        elif line[0] == 'skip': skips.add(tuple(line[1].split(':')))
        elif line[0] == 'bom': boms.append(tuple(line[1].split(':')))
    graph = resolve(roots, jvm_groups, skips, boms)
    rows = []
    for k, (info, scope) in graph.items():
        if not info['ext']: continue
        g, a, v, clf = info['coord']
        rows.append((scope != 'compile', g, a, v, clf, info['ext'], scope, info.get('jvm')))
    rows.sort()
    ind = '    '
    out = []
    for _, g, a, v, clf, ext, scope, jvm in rows:
        if jvm and int(jvm) > 17: print('WARNING: %s:%s:%s needs Java %s' % (g, a, v, jvm), file=sys.stderr)
        x = '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>' % (g, a, v)
        if clf: x += '<classifier>%s</classifier>' % clf
        if ext != 'jar': x += '<type>%s</type>' % ext
        if scope != 'compile': x += '<scope>%s</scope>' % scope
        x += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        out.append(ind + x)
    block = '\n'.join(out)
    new = re.sub(r'(<!-- BEGIN flatdeps[^>]*-->).*?\n(\s*<!-- END flatdeps -->)',
                 lambda mm: mm.group(1) + '\n' + block + '\n' + mm.group(2), text, flags=re.S)
    open(pom, 'w', encoding='utf-8').write(new)
    print('%d dependencies written (%d aar)' % (len(rows), sum(1 for r in rows if r[5] == 'aar')), file=sys.stderr)

if __name__ == '__main__':
    main()
