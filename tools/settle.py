#!/usr/bin/env python3
"""settle.py: finds the largest set of source files that compiles together and rewrites parked.txt.

Run from a repo root (after `mvn -q generate-sources` so target/r and target/compile-classpath.txt exist):
  python3 /work/tools/settle.py [--start all|current] [--only REGEX] [--keep-parked REGEX] [--jobs]
--start all      : begin with every file (but R$ files) as a candidate (default)
--start current  : begin with the files not parked now
--only REGEX     : with --start current, also add parked files whose path matches REGEX as candidates
Files that fail (and, transitively, the files that import/reference them) are parked; repeats until clean.
Stubs (stubs/) and generated R (target/generated-sources/r) are always compiled and must compile.
"""
import os, re, subprocess, sys, shutil, argparse, collections, glob

ap = argparse.ArgumentParser()
ap.add_argument('--start', default='all')
ap.add_argument('--only', default=None)
ap.add_argument('--no-closure', action='store_true')
ap.add_argument('--log', default='/tmp/settle-%d.log' % os.getpid())
ap.add_argument('--errors', default=None, help='compile every file once (Kotlin, then javac without the Kotlin output if Kotlin fails), print the errors of the files matching this regex, change nothing')
args = ap.parse_args()

ROOT = os.getcwd()
SRC = 'src/main/java'
FOREVER = re.compile(r'(^|/)R\$[a-z]+(\.\d+)?\.java$|^kotlin/jvm/internal/')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN_CP = [
    'org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
    'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
]
kotlin_cp = ':'.join(os.path.join(M2, p) for p in KOTLIN_CP)
reflect = glob.glob(os.path.join(M2, 'org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'))
if reflect:
    kotlin_cp += ':' + sorted(reflect)[-1]

PARCELIZE = os.path.join(M2, 'org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar')
cp = open('target/compile-classpath.txt').read().strip().split(':')
cp = [c for c in cp if not c.endswith('target/classes')]
cp += sorted(glob.glob('target/aar/*/classes.jar'))  # library AARs (their classes go into target/classes)
cp = [c for c in cp if not c.endswith('/monitor/classes.jar')]
cp = ':'.join(cp)

allfiles = []
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if f.endswith(('.java', '.kt')):
            allfiles.append(os.path.relpath(os.path.join(dp, f), SRC))
allfiles.sort()
parked_now = [l.strip() for l in open('parked.txt') if l.strip() and not l.startswith('#')]
header = [l for l in open('parked.txt') if l.startswith('#')]

if args.start == 'all':
    cands = set(f for f in allfiles if not FOREVER.search(f))
else:
    cands = set(allfiles) - set(parked_now)
    if args.only:
        rx = re.compile(args.only)
        cands |= set(f for f in parked_now if rx.search(f) and not FOREVER.search(f))

extra_roots = [d for d in ['stubs', 'target/generated-sources/r'] if os.path.isdir(d)]
extra_files = []
for d in extra_roots:
    for dp, dn, fn in os.walk(d):
        for f in fn:
            if f.endswith(('.java', '.kt')):
                extra_files.append(os.path.join(dp, f))

# --- reference graph (who uses whom), for parking dependents in one go ---
pkg_of, cls_files, text_tokens, imports = {}, collections.defaultdict(set), {}, {}
strip = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)
for f in allfiles:
    s = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    pkg_of[f] = pkg
    base = os.path.basename(f).split('.')[0]
    cls_files[pkg + '.' + base].add(f)
    # top-level declarations in Kotlin files and nested class names
    for n in re.findall(r'^(?:[a-z ]*\s)?(?:class|interface|object|enum class|typealias|fun|val)\s+(?:<[^>]*>\s*)?([A-Za-z_]\w*)', s, re.M):
        cls_files[pkg + '.' + n].add(f)
    body = strip.sub(' ', s)
    text_tokens[f] = set(re.findall(r'[A-Za-z_]\w*', body))
    imports[f] = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', s, re.M)
by_pkg = collections.defaultdict(set)
for f, p in pkg_of.items():
    by_pkg[p].add(f)

users = collections.defaultdict(set)  # file -> files that use it
for f in allfiles:
    toks = text_tokens[f]
    for imp, star in imports[f]:
        if star:
            for g in by_pkg.get(imp, ()):
                if os.path.basename(g).split('.')[0] in toks:
                    users[g].add(f)
        else:
            parts = imp.split('.')
            for k in range(len(parts), 1, -1):
                q = '.'.join(parts[:k])
                if q in cls_files:
                    for g in cls_files[q]:
                        users[g].add(f)
                    break
    # a simple name imported from another package hides the same-package class of that name
    imported = set(imp.rsplit('.', 1)[-1] for imp, star in imports[f] if not star)
    for g in by_pkg[pkg_of[f]]:
        name = os.path.basename(g).split('.')[0]
        if g != f and name in toks and name not in imported:
            users[g].add(f)


def closure(bad):
    out, todo = set(bad), list(bad)
    while todo:
        g = todo.pop()
        for u in users.get(g, ()):
            if u in cands and u not in out:
                out.add(u)
                todo.append(u)
    return out


log = open(args.log, 'w')
if args.errors:
    cands = set(f for f in allfiles if not FOREVER.search(f))
err_rx = re.compile(r'^(?:file://)?(/[^:]+\.(?:kt|java)):\d+(?::\d+)?:?\s*(?:error|e:)?', re.M)


def errfiles(out):
    bad = set()
    for line in out.splitlines():
        if 'error' not in line and not line.startswith('e:'):
            continue
        m = re.search(r'([^\s:]+\.(?:kt|java)):\d+', line)
        if m:
            p = os.path.relpath(os.path.abspath(m.group(1).replace('file://', '')), os.path.join(ROOT, SRC))
            bad.add(p)
    return bad


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    log.write(' '.join(cmd[:6]) + '\n' + r.stdout + r.stderr + '\n')
    log.flush()
    return r.returncode, r.stdout + r.stderr


work = '/tmp/settle-work-%d' % os.getpid()
rnd = 0
while True:
    rnd += 1
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work + '/kout')
    os.makedirs(work + '/jout')
    kts = sorted(f for f in cands if f.endswith('.kt'))
    javas = sorted(f for f in cands if f.endswith('.java'))
    extra_kt = [f for f in extra_files if f.endswith('.kt')]
    extra_java = [f for f in extra_files if f.endswith('.java')]
    kbad = set()
    if args.errors:
        erx = re.compile(args.errors)
    if kts or extra_kt:
        lst = work + '/k.args'
        with open(lst, 'w') as fh:
            fh.write('-no-stdlib\n-no-reflect\n-jvm-target\n17\n-nowarn\n-Xnullability-annotations=@android.annotation:warn\n-d\n%s/kout\n-classpath\n%s\n' % (work, cp))
            if os.path.exists(PARCELIZE):  # as the pom's kotlin-maven-plugin: @Parcelize needs the compiler plugin
                fh.write('-Xplugin=%s\n' % PARCELIZE)
            for f in kts:
                fh.write(os.path.join(ROOT, SRC, f) + '\n')
            for f in javas:
                fh.write(os.path.join(ROOT, SRC, f) + '\n')
            for f in extra_files:
                fh.write(os.path.join(ROOT, f) + '\n')
        rc, out = run(['java', '-Xmx' + os.environ.get('SETTLE_MEM', '4g'), '-Xss8m', '-cp', kotlin_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + lst])
        if args.errors:
            for line in out.splitlines():
                m = re.search(r'([^\s:]+\.(?:kt|java)):\d+', line)
                if m and 'error' in line and erx.search(os.path.relpath(os.path.abspath(m.group(1)), os.path.join(ROOT, SRC))):
                    print('kotlin: ' + line)
        if rc != 0:
            kbad = errfiles(out) & cands
            if not kbad:
                print(out[-3000:])
                sys.exit('kotlin failed outside the candidates (stubs or R?)')
    if args.errors and os.environ.get('KOTLIN_ONLY'):
        sys.exit(0)
    if kbad and not args.errors:
        rem = kbad if args.no_closure else closure(kbad)
        print('round %d kotlin: %d failing, parking %d' % (rnd, len(kbad), len(rem)), flush=True)
        cands -= rem
        continue
    lst = work + '/j.args'
    with open(lst, 'w') as fh:
        fh.write('-proc:none\n-nowarn\n-Xmaxerrs\n100000\n-encoding\nUTF-8\n--release\n17\n-implicit:none\n-d\n%s/jout\n-cp\n%s:%s/kout\n' % (work, cp, work))
        for f in javas:
            fh.write(os.path.join(ROOT, SRC, f) + '\n')
        for f in extra_java:
            fh.write(os.path.join(ROOT, f) + '\n')
    rc, out = run(['javac', '-J-Xmx' + os.environ.get('SETTLE_MEM', '4g'), '-J-Xss8m', '@' + lst])
    if args.errors:
        cur = None
        for line in out.splitlines():
            m = re.match(r'([^\s:]+\.java):\d+: error', line)
            if m:
                cur = erx.search(os.path.relpath(os.path.abspath(m.group(1)), os.path.join(ROOT, SRC)))
            if cur:
                print('javac: ' + line)
        sys.exit(0)
    if rc != 0:
        jbad = errfiles(out) & cands
        if not jbad:
            print(out[-3000:])
            sys.exit('javac failed outside the candidates (stubs or R?)')
        rem = jbad if args.no_closure else closure(jbad)
        print('round %d javac: %d failing, parking %d' % (rnd, len(jbad), len(rem)), flush=True)
        cands -= rem
        continue
    break

parked = [f for f in allfiles if f not in cands]
with open('parked.txt', 'w') as fh:
    fh.writelines(header)
    for f in parked:
        fh.write(f + '\n')
print('in build: %d, parked: %d (log %s)' % (len(cands), len(parked), args.log))
