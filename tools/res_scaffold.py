#!/usr/bin/env python3
"""Scaffolds src/main/res and the manifest from what the code names or numbers.

Reads every .java/.kt file under src/main/java (parked or not), the R$*.java files of the first commit
(names and numbers) and writes what is missing:
  values/*.xml (strings, colors, dimens, arrays, styles, attrs + declare-styleable, ids),
  values/public.xml (every R$ number and every number the code uses; unnamed ones as <type>_<hex>),
  layout/*.xml (the views the code looks up or binds, with the class it casts them to),
  drawable/mipmap/anim/raw/xml placeholders, and the components of AndroidManifest.xml.
It only adds entries and files that are missing (hand edits stay); public.xml is derived and rewritten.
attr numbers are not pinned: Debian's aapt wants attr as type 0x01 (the R$ files have 0x04).
  python3 tools/res_scaffold.py            # scaffold
  python3 tools/res_scaffold.py --check    # after `mvn -q generate-sources`: R names and numbers
Not part of the build.
"""
import collections
import hashlib
import os
import re
import struct
import sys
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
GEN_R = os.path.join(ROOT, 'target/generated-sources/r')

TYPES = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id',
         'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style',
         'styleable', 'xml']
# Type bytes: attr, color, id, layout, string and style come from the R$ files; the others from the
# numbers the code passes to typed calls (getDrawable, overridePendingTransition, getStringArray, raw).
TYPE_BYTE = {0x01: 'anim', 0x03: 'array', 0x04: 'attr', 0x06: 'color', 0x08: 'drawable', 0x0a: 'id',
             0x0d: 'layout', 0x10: 'raw', 0x11: 'string', 0x12: 'style'}
TP = '|'.join(TYPES)
REF_RE = re.compile(r'(?<![\w$])((?:[a-z][\w]*\.)*)R\s*[.$]\s*(' + TP + r')\s*\.\s*(\w+)')
NUM_RE = re.compile(r'(?<![\w.])(213\d{7}|0[xX]7[fF][0-9a-fA-F]{6})(?![\w.])')
ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def read(p):
    with open(p, encoding='utf-8', errors='replace') as f:
        return f.read()


def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f:
        f.write(s)


# ---------------------------------------------------------------------------------------------- sources
def load_sources():
    files = {}
    for root, _, fs in os.walk(SRC):
        for fn in fs:
            if fn.endswith(('.java', '.kt')):
                p = os.path.join(root, fn)
                files[os.path.relpath(p, SRC)] = read(p)
    return files


def is_rdollar(rel):
    return os.path.basename(rel).startswith('R$')


def parse_rdollar(files):
    """name -> number per type from the R$ files; an entry without a value gets the one free number
    between its neighbours when that is unambiguous."""
    named = collections.defaultdict(dict)
    for rel, s in files.items():
        m = re.match(r'R\$([a-z]+)', os.path.basename(rel))
        if not m:
            continue
        t = m.group(1)
        rows = re.findall(r'public static final int (\w+)\s*(?:=\s*(0x[0-9a-fA-F]+|\d+))?\s*;', s)
        vals = [(n, int(v, 0) if v else None) for n, v in rows]
        for i, (n, v) in enumerate(vals):
            if v is None:
                prev = next((vals[j][1] for j in range(i - 1, -1, -1) if vals[j][1] is not None), None)
                nxt = next((vals[j][1] for j in range(i + 1, len(vals)) if vals[j][1] is not None), None)
                if prev is not None and nxt is not None and nxt - prev == 2:
                    v = prev + 1
            if v is not None:
                named[t][n] = v
            else:
                named[t].setdefault(n, None)
    return named


class Scan:
    def __init__(self, files):
        self.files = files
        self.refs = collections.defaultdict(set)        # type -> names
        self.ref_pkgs = set()
        self.numbers = set()
        for rel, s in files.items():
            if is_rdollar(rel) or os.path.basename(rel) == 'R.java':
                continue
            for m in REF_RE.finditer(s):
                pkg = m.group(1).rstrip('.')
                if pkg == 'android' or pkg.startswith('android.') or pkg.startswith('androidx'):
                    continue
                if pkg:
                    self.ref_pkgs.add(pkg)
                self.refs[m.group(2)].add(m.group(3))
            for m in NUM_RE.finditer(s):
                v = int(m.group(1), 0)
                if (v >> 16) & 0xff in TYPE_BYTE and v >> 24 == 0x7f:
                    self.numbers.add(v)


# -------------------------------------------------------------------------------------------- the table
class Table:
    def __init__(self, scan, rd):
        self.names = collections.defaultdict(set)
        self.pins = {}                                    # (type, name) -> number
        self.num_name = {}                                # number -> (type, name)
        for t, d in rd.items():
            for n, v in d.items():
                self.names[t].add(n)
                if v is not None:
                    self.pins[(t, n)] = v
                    self.num_name[v] = (t, n)
        for v in sorted(scan.numbers):
            if v in self.num_name:
                continue
            t = TYPE_BYTE[(v >> 16) & 0xff]
            n = '%s_%08x' % (t, v)
            self.names[t].add(n)
            self.pins[(t, n)] = v
            self.num_name[v] = (t, n)
        for t, ns in scan.refs.items():
            self.names[t] |= ns


# ------------------------------------------------------------------------------------- text from names
def words(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name)
    return [w for w in re.split(r'[_\s]+', s) if w]


def text_of(name):
    if re.match(r'string_7f', name):
        return None
    w = words(name)
    if len(w) > 1 and w[0].lower() in ('string', 'str', 'text', 'txt', 'tv'):
        w = w[1:]
    if not w:
        return name
    s = ' '.join(w)
    return s[0].upper() + s[1:]


def xml_text(s):
    s = s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    s = s.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"')
    if s[:1] in ('@', '?'):
        s = '\\' + s
    return s


def colour(name, light=None):
    m = re.search(r'([0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?![0-9a-fA-F])', name)
    if m and re.search(r'[0-9]', m.group(1)):
        return '#' + m.group(1).upper()
    m = re.search(r'(?:^|_)([0-9a-fA-F]{3})(?:_|$)', name)
    if m and re.search(r'[0-9]', m.group(1)):
        return '#' + ''.join(c * 2 for c in m.group(1)).upper()
    low = name.lower()
    for k, v in (('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'),
                 ('red', '#D32F2F'), ('green', '#388E3C'), ('blue', '#1976D2'), ('orange', '#F57C00'),
                 ('yellow', '#FBC02D'), ('gold', '#C9A227'), ('gray', '#9E9E9E'), ('grey', '#9E9E9E'),
                 ('purple', '#7B1FA2'), ('pink', '#E91E63')):
        if k in low:
            return v
    h = hashlib.md5(name.encode()).digest()
    if light is None:
        light = bool(re.search(r'bg|background|back|line|divider|shadow|mask|light', low))
        dark = bool(re.search(r'text|txt|font|title|content|tv_|dark|hint', low))
        if dark:
            light = False
        elif not light:
            light = None
    if light is True:
        r, g, b = (0xC0 + x % 0x40 for x in h[:3])
    elif light is False:
        r, g, b = (x % 0x60 for x in h[:3])
    else:
        r, g, b = (0x30 + x % 0xA0 for x in h[:3])
    return '#%02X%02X%02X' % (r, g, b)


# ----------------------------------------------------------------------------------------- values files
def existing_names(path):
    if not os.path.exists(path):
        return set(), None
    s = read(path)
    return set(re.findall(r'<(?!public)[\w-]+[^>]*\bname="([^"]+)"', s)), s


def add_entries(path, entries):
    """entries: list of (name, xml); appends those whose name is missing."""
    have, s = existing_names(path)
    new = [x for n, x in entries if n not in have]
    if not new:
        return 0
    if s is None:
        s = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    i = s.rindex('</resources>')
    s = s[:i] + ''.join('    %s\n' % x for x in new) + s[i:]
    write(path, s)
    return len(new)


# ------------------------------------------------------------------------------- tokens for references
def tokenize(s, table):
    """Replaces each resource reference (R.type.name, R$type.name, a number) by \x01type:name\x02."""
    def ref(m):
        pkg = m.group(1).rstrip('.')
        if pkg == 'android' or pkg.startswith('android.') or pkg.startswith('androidx'):
            return m.group(0)
        return '\x01%s:%s\x02' % (m.group(2), m.group(3))

    def num(m):
        t, n = table.num_name.get(int(m.group(1), 0), (None, None))
        return '\x01%s:%s\x02' % (t, n) if t else m.group(0)
    return NUM_RE.sub(num, REF_RE.sub(ref, s))


TOK = r'\x01%s:(\w+)\x02'


def top_args(s, i):
    """s[i] is just after '('; returns the list of top-level argument strings and the end index."""
    depth, cur, args, q = 0, [], [], None
    while i < len(s):
        c = s[i]
        if q:
            cur.append(c)
            if c == '\\':
                cur.append(s[i + 1:i + 2])
                i += 1
            elif c == q:
                q = None
        elif c in '"\'':
            q = c
            cur.append(c)
        elif c in '([{':
            depth += 1
            cur.append(c)
        elif c in ')]}':
            if depth == 0:
                args.append(''.join(cur).strip())
                return args, i + 1
            depth -= 1
            cur.append(c)
        elif c == ',' and depth == 0:
            args.append(''.join(cur).strip())
            cur = []
        else:
            cur.append(c)
        i += 1
    return args, i


def param_index(files):
    """(method or class name, arity) -> parameter names, from the declarations in the tree."""
    idx = {}
    for rel, s in files.items():
        if rel.endswith('.java'):
            for m in re.finditer(r'\b(\w+)\s*\(([^()]*)\)\s*(?:throws[^{;]*)?\{', s):
                ps = [re.sub(r'<[^<>]*>', '', x).split()[-1] for x in m.group(2).split(',') if x.strip()] \
                    if '<' not in m.group(2) or m.group(2).count('<') == m.group(2).count('>') else []
                if ps and all(re.match(r'^\w+$', x) for x in ps):
                    idx.setdefault((m.group(1), len(ps)), ps)
        else:
            for m in re.finditer(r'(?:\bfun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)|\bclass\s+(\w+)(?:\s*<[^>]*>)?'
                                 r'(?:\s+(?:private|internal|public|protected))?(?:\s+constructor)?)\s*\(([^()]*)\)', s):
                ps = [x.split(':')[0].split()[-1] for x in m.group(3).split(',') if ':' in x]
                if ps:
                    idx.setdefault((m.group(1) or m.group(2), len(ps)), ps)
    return idx


def enclosing_param(s, pos, pidx):
    """The parameter name that the argument at pos fills in the call around it, if the tree declares it."""
    depth, i = 0, pos - 1
    while i > 0 and pos - i < 600:
        c = s[i]
        if c in ')]':
            depth += 1
        elif c in '([':
            if depth == 0:
                if c == '[':
                    return None
                m = re.search(r'(\w+)\s*(?:<[^<>()]*>)?\s*$', s[max(0, i - 80):i])
                if not m:
                    return None
                args, _ = top_args(s, i + 1)
                off, k = i + 1, None
                for j, a in enumerate(args):
                    start = s.find(a, off) if a else off
                    if start <= pos < start + max(len(a), 1):
                        k = j
                        break
                    off = start + len(a)
                ps = pidx.get((m.group(1), len(args)))
                if k is not None and ps and m.group(1) not in ('getString', 'format', 'getText'):
                    return ps[k]
                if m.group(1) in ('getString', 'getText', 'valueOf', 'format'):
                    pos, depth = i - len(m.group(0)), 0
                    i = pos - 1
                    continue
                return None
            depth -= 1
        elif c in ';{}':
            return None
        i -= 1
    return None


def string_uses(tok_files, pidx=None):
    """name -> (number of format arguments, hint) from the calls that pass or format the string."""
    nargs = collections.defaultdict(int)
    hint = {}
    parse = collections.defaultdict(set)
    tre = re.compile(TOK % 'string')
    for rel, s in tok_files.items():
        for m in tre.finditer(s):
            n = m.group(1)
            before = s[max(0, m.start() - 60):m.start()]
            after = s[m.end():m.end() + 200]
            cm = re.search(r'(\w+)\s*\(\s*$', before)
            if cm and cm.group(1) in ('getString', 'getText', 'string', 'getStr', 'getStringRes'):
                args, end = top_args(s, m.start() - len(before) + cm.end())
                k = len(args) - 1
                if k > 0 and not (k == 1 and args[1] in ('null',)):
                    nargs[n] = max(nargs[n], k)
                rest = s[end:end + 120]
                outer = re.search(r'(?:String\.)?format\s*\(\s*(?:Locale\.\w+\s*,\s*|[\w.]*[lL]ocale\w*\s*,\s*)?[\w.()]*$',
                                  s[max(0, m.start() - 100):m.start() - len(before) + cm.start()])
                if outer and rest.lstrip().startswith(','):
                    a2, _ = top_args(s, end)
                    nargs[n] = max(nargs[n], len(a2))
                km = re.match(r'\s*\.format\s*\(', rest)
                if km:
                    a2, _ = top_args(s, end + km.end())
                    nargs[n] = max(nargs[n], len([a for a in a2 if a]))
                pm = re.search(r'(SimpleDateFormat|parseInt|parseLong|parseDouble|parseFloat|valueOf|Uri\.parse|'
                               r'toInt|toLong|toDouble|DateTimeFormatter\.ofPattern|Pattern\.compile|matches)\W*$',
                               s[max(0, m.start() - 80):m.start() - len(before) + cm.start()])
                if pm:
                    parse[n].add(pm.group(1))
                if re.match(r'\s*\)\s*\.(toInt|toLong|toDouble)', rest):
                    parse[n].add('toInt')
            if n not in hint and n.startswith('string_7f'):
                line_end = s.find('\n', m.end())
                line = s[s.rfind('\n', 0, m.start()) + 1:line_end]
                c = re.search(r'//\s*(.*)$', line)
                if c and re.search(r'[\u4e00-\u9fff]', c.group(1)) and len(c.group(1)) <= 16:
                    hint[n] = c.group(1).strip()
                    continue
                sm = re.search(r'\.?(set|add|show)(\w*)\s*\(\s*[\w.]*\(?\s*[\w.]*\s*\(?\s*$', before)
                vm = re.search(r'(\w+)\s*=\s*[\w.]*getString\s*\(\s*$', before)
                lit = re.match(r'\s*\)\s*,\s*"([^"]*(?:[A-Za-z]{3}|[\u4e00-\u9fff])[^"]{0,20})"', after)
                rm = re.search(r'(\w+)\s*\.\s*(?:setText|setTitle|setHint|setContent\w*|setLeftText|setRightText)\s*\(\s*'
                               r'(?:[\w.]*(?:getString|getText)\s*\(\s*)?$', before)
                if rm and rm.group(1) not in ('this', 'holder', 'helper', 'view', 'it', 'binding', 'builder', 'dialog'):
                    hint[n] = text_of(re.sub(r'^(tv|txt|text|et|btn|bt|tv_|txt_|btn_)(?=[A-Z_])_?', '', rm.group(1)))
                elif lit:
                    hint[n] = lit.group(1)
                elif vm:
                    hint[n] = text_of(vm.group(1))
                elif sm and sm.group(2) and sm.group(2) not in ('Text', 'Title', 'Message'):
                    hint[n] = text_of(sm.group(2))
                elif pidx:
                    pn = enclosing_param(s, m.start(), pidx)
                    if pn and len(pn) > 1:
                        hint[n] = text_of(pn)
    return nargs, hint, parse


# ------------------------------------------------------------------------------------------------ views
ANDROID_VIEWS = set('''View TextView ImageView Button ImageButton EditText CheckBox RadioButton RadioGroup
LinearLayout RelativeLayout FrameLayout ScrollView HorizontalScrollView ListView GridView ProgressBar SeekBar
Switch ToggleButton Spinner WebView TableLayout TableRow ViewStub SurfaceView TextureView ViewFlipper
ViewAnimator VideoView RatingBar CheckedTextView AutoCompleteTextView ExpandableListView Chronometer
NumberPicker DatePicker TimePicker CalendarView GridLayout ImageSwitcher TextSwitcher ViewSwitcher Toolbar
Space TabHost TabWidget MultiAutoCompleteTextView SearchView AbsoluteLayout TextClock StackView
AdapterViewFlipper ZoomButton'''.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
            'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar', 'Checkable': 'CheckBox',
            'AbsSpinner': 'Spinner', 'ViewParent': 'FrameLayout'}
CONTAINERS = set('''LinearLayout RelativeLayout FrameLayout ScrollView HorizontalScrollView RadioGroup TableLayout
TableRow GridLayout ViewFlipper ViewAnimator ViewSwitcher TabHost AbsoluteLayout Toolbar'''.split())
NO_CHILDREN = re.compile(r'(RecyclerView|ListView|GridView|Spinner|ViewPager\w*|Banner|WebView|Gallery)$')
NAME_TYPES = [(r'^(tv|txt|text)_|_tv$|_tv_|^tv[A-Z]', 'TextView'), (r'^(iv|img|image)_|_iv$|^iv[A-Z]', 'ImageView'),
              (r'^(et|edt|edit)_|^et[A-Z]', 'EditText'), (r'^(btn|bt|button)_|^btn[A-Z]', 'Button'),
              (r'^(cb|check)_', 'CheckBox'), (r'^rb_', 'RadioButton'), (r'^rg_', 'RadioGroup'),
              (r'^(ll|lin|layout)_|^ll[A-Z]', 'LinearLayout'), (r'^rl_', 'RelativeLayout'), (r'^fl_', 'FrameLayout'),
              (r'^(sv|scroll)_', 'ScrollView'), (r'web', 'WebView')]
ID = r'\x01id:(\w+)\x02'
PRE = r'(?:[\w.]+(?:\(\))?\s*\.\s*)*'
CAST_PATTERNS = [
    (re.compile(r'\(\s*([A-Z][\w.]*|[a-z][\w.]*\.[A-Z]\w*)(?:<[^()<>]*>)?\s*\)\s*\(?\s*' + PRE +
                r'(?:findViewById|getView|findChildViewById|findRequiredView|requireViewById|findViewWithTag)\s*\(\s*(?:\w+\s*,\s*)?' + ID), 1, 2),
    (re.compile(r'(?:findViewById|getView|requireViewById|findChildViewById)\s*<\s*([\w.]+)(?:<[^<>]*>)?\s*>\s*\(\s*(?:\w+\s*,\s*)?' + ID), 1, 2),
    (re.compile(r'(?:findRequiredViewAsType|findOptionalViewAsType|castView)\s*\(\s*\w+\s*,\s*' + ID +
                r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class'), 2, 1),
    (re.compile(r'(?:findViewById|getView|findRequiredView)\s*\(\s*(?:\w+\s*,\s*)?' + ID + r'\s*\)\s*as\??\s*([\w.]+)'), 2, 1),
    (re.compile(r'\bid\s*=\s*' + ID + r'\s*;\s*([\w.]+)(?:<[^>]*>)?\s+\w+\s*=\s*ViewBindings\.findChildViewById'), 2, 1),
]
ASSIGN_RE = re.compile(r'(?:\b(?:final\s+)?([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+)?(?:\w+\.)?(\w+)\s*=\s*(?:\([^()]*\)\s*)?' + PRE +
                       r'(?:findViewById|getView|findRequiredView)\s*\(\s*(?:\w+\s*,\s*)?' + ID + r'\s*\)(?!\s*as)')
BIND_RE = re.compile(r'@BindView\s*\(\s*' + ID + r'\s*\)\s*(?:@[\w.]+(?:\([^)]*\))?\s*)*'
                     r'(?:(?:public|protected|private|internal|lateinit|final|static)\s+)*'
                     r'(?:va[rl]\s+\w+\s*:\s*([\w.]+)|([\w.]+)(?:<[^>]*>)?\s+\w+)')
HELPER_RES = [(re.compile(r'\.(?:setText|setTextColor|setTextColorRes|setHint|setTextSize|setTypeface)\s*\(\s*' + ID), 'TextView'),
              (re.compile(r'\.(?:setImageResource|setImageBitmap|setImageDrawable|setImageUrl)\s*\(\s*' + ID), 'ImageView'),
              (re.compile(r'\.setChecked\s*\(\s*' + ID), 'CheckBox'),
              (re.compile(r'\.setProgress\s*\(\s*' + ID), 'ProgressBar'),
              (re.compile(r'\.setRating\s*\(\s*' + ID), 'RatingBar'),
              (re.compile(r'\.(?:replace|add)\s*\(\s*' + ID + r'\s*,'), 'FrameLayout')]
ROOT_RES = [re.compile(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*' + PRE + r'inflate\s*\(\s*(?:[\w.()]+\s*,\s*)?\x01layout:(\w+)\x02'),
            re.compile(r'inflate\s*\(\s*(?:[\w.()]+\s*,\s*)?\x01layout:(\w+)\x02[^;\n]*?\)\s*as\??\s*([\w.]+)')]


class Classes:
    def __init__(self, files):
        self.by_fqn = {}
        for rel in files:
            if rel.endswith(('.java', '.kt')):
                self.by_fqn[rel.rsplit('.', 1)[0].replace('/', '.')] = rel

    def resolve(self, name, info):
        name = re.sub(r'<.*', '', name).strip().rstrip('?')
        if not name:
            return None
        head = name.split('.')[0]
        if head in ABSTRACT:
            return ABSTRACT[head]
        if head[0].islower():
            fqn = name
        elif head in info['imports']:
            fqn = info['imports'][head] + name[len(head):]
        elif info['pkg'] + '.' + head in self.by_fqn:
            fqn = info['pkg'] + '.' + name
        elif head in ANDROID_VIEWS:
            return head
        else:
            return None
        for p in ('android.widget.', 'android.view.', 'android.webkit.'):
            if fqn.startswith(p) and fqn.count('.') == p.count('.'):
                s = fqn[len(p):]
                return ABSTRACT.get(s, s)
        if fqn.startswith('android.') or fqn.startswith('java.'):
            return None
        parts = fqn.split('.')
        for i in range(1, len(parts)):       # nested class: Outer.Inner -> Outer$Inner
            if parts[i - 1][:1].isupper():
                fqn = '.'.join(parts[:i]) + '$' + '$'.join(parts[i:])
                break
        return fqn


def file_info(rel, s, tok):
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    imports = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+?)(?:\s+as\s+(\w+))?\s*;?\s*$', s, re.M):
        imports[m.group(2) or m.group(1).rsplit('.', 1)[-1]] = m.group(1)
    cls = os.path.basename(rel).rsplit('.', 1)[0]
    sup = None
    m = re.search(r'\bclass\s+' + re.escape(cls) + r'\b', s)
    if m:
        head = s[m.end():m.end() + 2000]
        head = head[:head.find('{')] if '{' in head else head
        while True:                                   # drop generic parameters
            h2 = re.sub(r'<[^<>]*>', '', head)
            if h2 == head:
                break
            head = h2
        m = re.search(r'\bextends\s+([\w.]+)', head) if rel.endswith('.java') else \
            re.search(r'^(?:\s*(?:@\w+\s*)*(?:(?:private|internal|public|protected)\s+)?(?:constructor\s*)?\([^()]*(?:\([^()]*\)[^()]*)*\))?\s*:\s*(?:[\w.]+\s*,\s*)*([\w.]+)\s*\(', head)
        if m:
            sup = m.group(1)
    return {'pkg': pkg, 'imports': imports, 'cls': cls, 'super': sup, 'rel': rel}


def view_types(tok):
    """(id, type name as written) pairs found in one tokenized file."""
    out = []
    for rx, ti, ii in CAST_PATTERNS:
        for m in rx.finditer(tok):
            out.append((m.group(ii), m.group(ti)))
    for m in BIND_RE.finditer(tok):
        out.append((m.group(1), m.group(2) or m.group(3)))
    for m in ASSIGN_RE.finditer(tok):
        t = m.group(1)
        if not t:
            var = m.group(2)
            d = re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+' + re.escape(var) + r'\s*[;=,)]', tok) or \
                re.search(r'\bva[rl]\s+' + re.escape(var) + r'\s*:\s*([\w.]+)', tok)
            t = d.group(1) if d else None
        if t:
            out.append((m.group(3), t))
    for rx, t in HELPER_RES:
        for m in rx.finditer(tok):
            out.append((m.group(1), t))
    return out


# ---------------------------------------------------------------------------------------------- layouts
def is_container(cls):
    simple = cls.rsplit('.', 1)[-1].rsplit('$', 1)[-1]
    if NO_CHILDREN.search(simple):
        return False
    return simple in CONTAINERS or bool(re.search(r'(Layout|Group|ScrollView|CardView|Container)$', simple))


def pick_type(cands, idname):
    c = collections.Counter(x for x in cands if x)
    if not c:
        for rx, t in NAME_TYPES:
            if re.search(rx, idname):
                return t
        return 'View'
    best = sorted(c.items(), key=lambda kv: (('.' not in kv[0]), kv[0] == 'View', -kv[1], kv[0]))
    return best[0][0]


def tag_open(cls):
    if '$' in cls:
        return 'view class="%s"' % cls, 'view'
    return cls, cls


def view_xml(cls, attrs, indent, children=None, root=False):
    o, c = tag_open(cls)
    a = []
    if root:
        a.append(ANDROID_NS)
    a += ['%s="%s"' % kv for kv in attrs]
    pad = '    ' * indent
    sep = '\n' + pad + '    '
    head = pad + '<' + o + (sep + sep.join(a) if a else '')
    if children:
        return head + '>\n' + ''.join(children) + pad + '</' + c + '>\n'
    return head + ' />\n'


class LayoutSpec:
    def __init__(self):
        self.views = collections.OrderedDict()   # id -> candidate types
        self.roots = []
        self.binding = None                      # (root type, [(index, kind, value, type, parent)])
        self.merge = False                       # binding of several root views


def collect_layouts(files, toks, infos, classes):
    specs = collections.defaultdict(LayoutSpec)
    by_fqn = {}
    for rel, info in infos.items():
        by_fqn[info['pkg'] + '.' + info['cls']] = rel
    # class -> ids with types, class -> layouts (in order, with positions)
    cls_ids, cls_layouts = {}, {}
    lre = re.compile(TOK % 'layout')
    ire = re.compile(ID)
    for rel, tok in toks.items():
        info = infos[rel]
        types = collections.defaultdict(list)
        for i, t in view_types(tok):
            types[i].append(classes.resolve(t, info))
        ids = [(m.start(), m.group(1)) for m in ire.finditer(tok)]
        lays = [(m.start(), m.group(1)) for m in lre.finditer(tok)]
        cls_ids[rel] = (ids, types)
        cls_layouts[rel] = lays
        for rx in ROOT_RES:
            for m in rx.finditer(tok):
                t, l = (m.group(1), m.group(2)) if rx is ROOT_RES[0] else (m.group(2), m.group(1))
                specs[l].roots.append(classes.resolve(t, info))
        for m in re.finditer(r'return\s+new\s+\w+\s*\(\s*\(\s*([\w.]+)\s*\)\s*rootView', tok):
            for _, l in lays:
                specs[l].roots.append(classes.resolve(m.group(1), info))
    # _ViewBinding classes hand their ids to the target class
    extra = collections.defaultdict(list)
    for rel, tok in toks.items():
        if rel.endswith('_ViewBinding.java'):
            m = re.search(r'public\s+\w+_ViewBinding\s*\(\s*(?:final\s+)?([\w.]+)\s+target', tok)
            if not m:
                continue
            head = m.group(1).split('.')[0]
            tgt = by_fqn.get(infos[rel]['pkg'] + '.' + head)
            if tgt and tgt != rel:
                extra[tgt].append(rel)
    # layouts passed to a constructor from elsewhere: new Adapter(R.layout.x, ...)
    passed = collections.defaultdict(list)
    for rel, tok in toks.items():
        for m in re.finditer(r'new\s+(\w+)\s*(?:<[^<>()]*>)?\s*\(([^;{}]*?)\x01layout:(\w+)\x02', tok):
            f = by_fqn.get(infos[rel]['pkg'] + '.' + m.group(1)) or \
                by_fqn.get(infos[rel]['imports'].get(m.group(1), ''))
            if f:
                passed[f].append(m.group(3))
    # subclasses
    subs = collections.defaultdict(list)
    for rel, info in infos.items():
        if info['super']:
            head = info['super'].split('.')[0]
            f = by_fqn.get(info['imports'].get(head, '')) or by_fqn.get(info['pkg'] + '.' + head)
            if f:
                subs[f].append(rel)

    def own_layouts(rel):
        l = [x for _, x in cls_layouts.get(rel, [])] + passed.get(rel, [])
        return list(dict.fromkeys(l))

    def main_layout(rel):
        tok = toks[rel]
        firm = [l for lp, l in cls_layouts.get(rel, []) if re.search(
            r'(setContentView\s*\(\s*(?:[\w.]+\s*,\s*)?|return\s+|super\s*\(\s*|[lL]ayout(?:Id|Res|ResId)?\s*=\s*)$',
            tok[max(0, lp - 60):lp])]
        own = own_layouts(rel)
        return firm[0] if firm else (own[0] if own else None)

    def sub_layouts(rel, seen):
        out = []
        for s in subs.get(rel, []):
            if s in seen:
                continue
            seen.add(s)
            l = main_layout(s)
            out += [l] if l else sub_layouts(s, seen)
        return out

    for rel in toks:
        if rel.endswith('_ViewBinding.java'):
            continue
        ids, types = cls_ids[rel]
        pairs = [(p, i, types.get(i, [])) for p, i in ids]
        for b in extra.get(rel, []):
            bids, btypes = cls_ids[b]
            pairs += [(-1, i, btypes.get(i, [])) for _, i in bids]
        if not pairs:
            continue
        lays = cls_layouts[rel]
        mine = own_layouts(rel)
        if not mine:
            targets = sub_layouts(rel, {rel})
            for _, i, ts in pairs:
                for l in targets:
                    specs[l].views.setdefault(i, []).extend(ts)
            continue
        main = main_layout(rel)
        for p, i, ts in pairs:
            near = [l for lp, l in lays if lp < p]
            dest = {main, near[-1] if near else main}
            for l in dest:
                specs[l].views.setdefault(i, []).extend(ts)
    return specs


def databinding(files, toks, specs, classes, ids_known):
    impl_layout = {}
    merged = set()
    for rel, s in files.items():
        if rel.endswith('DataBinderMapperImpl.java'):
            for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return\s+new\s+(\w+)\s*\(', s):
                impl_layout[m.group(2)] = m.group(1)
            # a binding made from an array of views belongs to a <merge> layout
            merged |= set(re.findall(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return\s+new\s+\w+\s*\(\s*\w+\s*,\s*(?:new\s+View\[\]|views\b)', s))
    for rel, tok in toks.items():
        if '/databinding/' not in rel or not rel.endswith('BindingImpl.java'):
            continue
        cls = os.path.basename(rel)[:-5]
        layout = impl_layout.get(cls)
        if not layout:
            b = toks.get(rel.replace('BindingImpl.java', 'Binding.java'), '')
            m = re.search(TOK % 'layout', b)
            if not m:
                continue
            layout = m.group(1)
        casts = {int(i): t for t, i in re.findall(r'\(\s*([\w.$]+)\s*\)\s*bindings\s*\[\s*(\d+)\s*\]', tok)}
        ids = {int(i): n for n, i in re.findall(r'sViewsWithIds\.put\(\s*\x01id:(\w+)\x02\s*,\s*(\d+)\s*\)', tok)}
        incs = {}
        for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new\s+String\[\]\s*\{([^}]*)\}\s*,\s*new\s+int\[\]\s*\{([^}]*)\}'
                             r'\s*,\s*new\s+int\[\]\s*\{([^}]*)\}', tok):
            names = re.findall(r'"(\w+)"', m.group(2))
            idx = [int(x) for x in re.findall(r'\d+', m.group(3))]
            for n, k in zip(names, idx):
                incs[k] = (n, int(m.group(1)))
        cm = re.search(r'mapBindings\([^;]*?,\s*(\d+)\s*,', tok)
        count = int(cm.group(1)) if cm else max(list(casts) + list(ids) + [0]) + 1
        info = file_info(rel, files[rel], tok)     # the casts name imported classes too
        entries = []
        for k in range(1, count):
            if k in incs:
                entries.append((k, 'include', incs[k][0], None, incs[k][1]))
            elif k in ids or k in casts:
                t = casts.get(k)
                t = classes.resolve(t, info) if t else None
                entries.append((k, 'id' if k in ids else 'tag', ids.get(k, 'binding_%d' % k), t, 0))
        root = classes.resolve(casts[0], info) if 0 in casts else None
        specs[layout].binding = (root, entries)
        specs[layout].merge = layout in merged
    # layouts of the mappers whose Impl class is missing: the abstract binding's fields tell the views
    for impl, layout in impl_layout.items():
        if specs[layout].binding:
            continue
        entries, k = [], 1
        for rel in [r for r in toks if r.endswith('/databinding/' + impl[:-4] + '.java')][:1]:
            info = file_info(rel, files[rel], None)
            for t, n in re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', files[rel]):
                if t.endswith('Binding'):
                    inc = re.sub(r'(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])', '_', t.rsplit('.', 1)[-1][:-7]).lower()
                    entries.append((k, 'include', inc, None, 0))
                else:
                    snake = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', n).lower()
                    i = n if n in ids_known else snake
                    entries.append((k, 'id', i, classes.resolve(t, info), 0))
                k += 1
        specs[layout].binding = (None, entries)


STUBS = set()


def snake(name):
    return re.sub(r'(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])', '_', name).lower()


SKIP_FIELDS = {'root', 'getRoot', 'lifecycleOwner', 'executePendingBindings', 'invalidateAll', 'unbind', 'javaClass',
               'let', 'apply', 'run', 'also', 'context', 'length', 'size'}


USE_TYPES = [(r'(text|setText|hint|setHint|setTextColor|textSize|setTextSize|typeface)$', 'TextView'),
             (r'(setImageResource|setImageDrawable|setImageBitmap|setImageURI)$', 'ImageView'),
             (r'(layoutManager|setLayoutManager|addItemDecoration)$', 'androidx.recyclerview.widget.RecyclerView'),
             (r'(isChecked|setChecked|setOnCheckedChangeListener)$', 'CheckBox'),
             (r'(addView|removeAllViews|childCount|getChildAt)$', 'LinearLayout')]


def missing_bindings(files, specs, table, classes):
    """A binding class that the code imports and the tree lacks: its layout gets the views the callers
    reach through it (binding.tvTitle -> id tv_title), so the class can be written against it."""
    for rel, s in files.items():
        if is_rdollar(rel):
            continue
        miss = []
        for fq in re.findall(r'^\s*import\s+([\w.]+\.databinding\.(\w+Binding))\s*;?\s*$', s, re.M):
            if fq[0].startswith('androidx') or fq[0].replace('.', '/') + '.java' in files or \
                    fq[0].replace('.', '/') + '.kt' in files:
                continue
            miss.append(fq[1])
        for x in miss:
            layout = snake(x[:-7])
            if layout not in table.names['layout']:
                continue
            vs = set(re.findall(r'\b(\w+)\s*:\s*' + x + r'\b', s)) | set(re.findall(r'\b' + x + r'\s+(\w+)\s*[;=,)]', s))
            if len(miss) == 1:
                vs |= {'binding', 'mBinding', 'viewBinding', 'dataBinding', 'mViewBinding', 'getBinding', 'requireBinding'}
            spec = specs[layout]
            for v in vs:
                for m in re.finditer(r'\b' + re.escape(v) + r'(?:\(\))?\s*(?:!!|\?)?\s*\.\s*(\w+)\b(?!\s*[({])'
                                     r'(?:\s*(?:!!|\?)?\s*\.\s*(\w+))?', s):
                    f, use = m.group(1), m.group(2) or ''
                    t = next((t for rx, t in USE_TYPES if re.match(rx, use)), None)
                    if f in SKIP_FIELDS or not f[0].islower():
                        continue
                    i = f if f in table.names['id'] else snake(f)
                    table.names['id'].add(i)
                    if spec.binding:
                        root, entries = spec.binding
                        if not any(e[2] == i for e in entries):
                            entries.append((len(entries) + 1, 'id', i, t, 0))
                    else:
                        spec.views.setdefault(i, []).append(t)


def layout_xml(name, spec):
    screen = bool(re.match(r'(activity|fragment|act|frag|layout_7f)', name))
    h = 'match_parent' if screen else 'wrap_content'
    if spec.binding and spec.merge:
        # the root views side by side under <merge>; the one of index 0 carries the layout's tag
        out = [view_xml(spec.binding[0] or 'View', [('android:tag', 'layout/%s_0' % name), ('android:layout_width', 'match_parent'),
                                                    ('android:layout_height', 'wrap_content')], 1)]
        for k, kind, v, t, p in spec.binding[1]:
            if kind == 'include':
                out.append('    <include layout="@layout/%s" />\n' % v)
                continue
            t = t or pick_type([], v)
            attrs = [('android:id', '@+id/' + v)] if kind == 'id' else [('android:tag', v)]
            out.append(view_xml(t, attrs + [('android:layout_width', 'match_parent'),
                                            ('android:layout_height', '1dp' if t == 'View' else 'wrap_content')], 1))
        return view_xml('merge', [], 0, out, root=True)
    if spec.binding:
        root, entries = spec.binding
        root = root or 'LinearLayout'
        if not is_container(root):
            if not entries and not spec.views:       # the bound root is the layout's only view
                return view_xml(root, [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                                       ('android:tag', 'layout/%s_0' % name)], 0, None, root=True)
            root = 'LinearLayout'
        kids = collections.defaultdict(list)
        containers = {p for k, kind, v, t, p in entries if kind == 'include' and p}
        done = set()
        for k, kind, v, t, p in entries:
            if kind == 'include':
                kids[p].append((1, '<include layout="@layout/%s" />' % v))
        for k, kind, v, t, p in entries:
            if kind == 'include':
                continue
            t = t or pick_type([], v)
            attrs = [('android:id', '@+id/' + v)] if kind == 'id' else [('android:tag', v)]
            if kind == 'id':
                done.add(v)
            if k in containers and kind == 'id':
                attrs.append(('android:tag', 'binding_%d' % k))
            kids[0].append((k, (t, attrs, k)))
        group = None
        for x in list(kids[0]):                 # radio buttons right after a group sit in it
            simple = x[1][0].rsplit('.', 1)[-1] if not isinstance(x[1], str) else ''
            if simple == 'RadioButton' and group is not None:
                kids[0].remove(x)
                kids[group].append(x)
            else:
                group = x[1][2] if simple == 'RadioGroup' else None
        for i, ts in spec.views.items():
            if i not in done:
                kids[0].append((9999, (pick_type(ts, i), [('android:id', '@+id/' + i)], None)))
        if root != 'LinearLayout':
            # includes stay direct children of the root (the binding looks for them there); the other
            # views stack in one vertical LinearLayout below them
            inc = [x for x in kids[0] if isinstance(x[1], str)]
            rest = [x for x in kids[0] if not isinstance(x[1], str)]
            if rest:
                kids[-1] = rest
                wattrs = [('android:orientation', 'vertical')]
                if inc:
                    wattrs.append(('android:layout_marginTop', '%ddp' % (56 * len(inc))))
                kids[0] = inc + [(0, ('LinearLayout', wattrs, -1))]

        def render(k, indent):
            out = []
            for _, x in kids.get(k, []):
                if isinstance(x, str):
                    out.append('    ' * indent + x + '\n')
                else:
                    t, attrs, kk = x
                    attrs = attrs + [('android:layout_width', 'match_parent'), ('android:layout_height', '1dp' if t == 'View' else 'wrap_content')]
                    ch = render(kk, indent + 1) if kk in kids and kk else None
                    if ch and not is_container(t):
                        t = 'LinearLayout'
                    if t == 'LinearLayout' and ('android:orientation', 'vertical') not in attrs:
                        attrs.append(('android:orientation', 'vertical'))
                    out.append(view_xml(t, attrs, indent, ch))
            return out
        attrs = [('android:layout_width', 'match_parent'), ('android:layout_height', h),
                 ('android:tag', 'layout/%s_0' % name)]
        if root == 'LinearLayout':
            attrs.append(('android:orientation', 'vertical'))
        return view_xml(root, attrs, 0, render(0, 1) or None, root=True)
    views = [(i, pick_type(ts, i)) for i, ts in spec.views.items()]
    roots = [r for r in spec.roots if r]
    root = collections.Counter(roots).most_common(1)[0][0] if roots else 'LinearLayout'
    rattrs = [('android:layout_width', 'match_parent'), ('android:layout_height', h)]
    if not is_container(root):
        if views:
            i, t = views[0]
            rattrs.insert(0, ('android:id', '@+id/' + i))
        return view_xml(root, rattrs, 0, None, root=True)
    kids = []
    group = None
    for i, t in views:
        a = [('android:id', '@+id/' + i), ('android:layout_width', 'match_parent'),
             ('android:layout_height', '1dp' if t == 'View' else 'wrap_content')]   # a bare View would fill the rest
        if t == 'RadioButton' and group is not None:     # radio buttons sit in the group before them
            group[2].append((t, a))
            continue
        if t == 'LinearLayout':
            a.append(('android:orientation', 'vertical'))
        if t == 'ViewStub':                 # the code inflates it: it gets a layout of its own
            a.append(('android:layout', '@layout/' + i.lower()))
            STUBS.add(i.lower())
        kids.append((t, a, []))
        if t == 'RadioGroup':
            group = kids[-1]
    if root == 'LinearLayout':
        rattrs.append(('android:orientation', 'vertical'))
        return view_xml(root, rattrs, 0, [view_xml(t, a, 1, [view_xml(*x, 2) for x in c] or None)
                                          for t, a, c in kids] or None, root=True)
    inner = view_xml('LinearLayout', [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                                      ('android:orientation', 'vertical')], 1,
                     [view_xml(t, a, 2, [view_xml(*x, 3) for x in c] or None) for t, a, c in kids] or None)
    return view_xml(root, rattrs, 0, [inner], root=True)


# ------------------------------------------------------------------------------------ files for drawables
def png(rgb, size=24):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def shape_xml(c):
    return ('<?xml version="1.0" encoding="utf-8"?>\n<shape %s>\n    <solid android:color="%s" />\n'
            '    <size android:width="24dp" android:height="24dp" />\n</shape>\n' % (ANDROID_NS, c))


STATES = ['state_checked', 'state_selected', 'state_pressed', 'state_enabled']


def selector_xml(name):
    on, off = colour(name + '_on', False), colour(name + '_off', True)
    items = ''.join('    <item android:%s="true">\n        <shape><solid android:color="%s" /><size android:width="24dp" android:height="24dp" /></shape>\n    </item>\n'
                    % (s, on) for s in STATES[:3])
    items += '    <item android:state_enabled="false">\n        <shape><solid android:color="#BDBDBD" /><size android:width="24dp" android:height="24dp" /></shape>\n    </item>\n'
    items += ('    <item>\n        <shape>\n            <solid android:color="%s" />\n'
              '            <size android:width="24dp" android:height="24dp" />\n        </shape>\n    </item>\n' % off)
    return '<?xml version="1.0" encoding="utf-8"?>\n<selector %s>\n%s</selector>\n' % (ANDROID_NS, items)


def anim_xml(name):
    out = re.search(r'out|exit|close|hide|dismiss|down', name)
    return ('<?xml version="1.0" encoding="utf-8"?>\n<alpha %s\n    android:duration="200"\n'
            '    android:fromAlpha="%s"\n    android:toAlpha="%s" />\n' % (ANDROID_NS, '1.0' if out else '0.0', '0.0' if out else '1.0'))


def wav():
    n = 800
    data = b'\x80' * n
    return (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) +
            b'data' + struct.pack('<I', n) + data)


# the form each raw JSON has where its reader parses it (a JSONObject, a model object or a list)
RAW_JSON = {'airport_coordinate': '[]', 'airport': '{"internalAirports": [], "externalAirports": []}', 'credentity_all': '{}', 'bank': '{}',
            'privacy_clause': '{}', 'bank_clause': '{}', 'ticket_flight_tip': '{}'}


def res_files(kind_dirs):
    have = set()
    if os.path.isdir(RES):
        for d in os.listdir(RES):
            if d.split('-')[0] in kind_dirs:
                for fn in os.listdir(os.path.join(RES, d)):
                    have.add(fn.split('.')[0])
    return have


# --------------------------------------------------------------------------------------------- styleable
def styleables(names, toks):
    names = set(names)
    # an array: a name that others extend with _attr, or that obtainStyledAttributes takes
    arrays = {n for n in names if any(x.startswith(n + '_') for x in names)}
    for t in toks.values():
        if 'obtainStyledAttributes' in t:
            arrays |= set(re.findall(r'obtainStyledAttributes\([^;]*?\x01styleable:(\w+)\x02', t))
    idx = collections.defaultdict(list)
    for n in sorted(names - arrays):
        ps = [p for p in arrays if n.startswith(p + '_')]
        if ps:
            p = max(ps, key=len)
        elif '_' in n:          # an index whose array is never named: split at the first underscore
            p = n.split('_', 1)[0]
            arrays.add(p)
        else:
            arrays.add(n)
            continue
        idx[p].append(n[len(p) + 1:])
    # numeric indices: obtainStyledAttributes(..., R.styleable.X) then ta.getX(3, ...)
    slots = collections.defaultdict(int)
    for t in toks.values():
        for m in re.finditer(r'(\w+)\s*=\s*[\w.()]*obtainStyledAttributes\s*\([^;]*?\x01styleable:(\w+)\x02', t):
            var, s = m.group(1), m.group(2)
            body = t[m.end():m.end() + 4000]
            end = body.find('.recycle()')
            body = body[:end if end > 0 else 4000]
            for k in re.findall(r'\b' + re.escape(var) + r'\.get\w+\(\s*(\d+)\s*[,)]', body):
                slots[s] = max(slots[s], int(k) + 1)
    out = {}
    for a in sorted(arrays):
        attrs = sorted(set(idx.get(a, [])))
        gen = ['%s_attr%d' % (a[0].lower() + a[1:], i) for i in range(len(attrs), slots.get(a, 0))]
        out[a] = (attrs, gen)
    return out


def attr_format(n):
    """One format from the attr's name (no layout or style sets these; it keeps R's comments short)."""
    if re.search(r'[cC]olor|[tT]int', n):
        return 'color'
    if re.search(r'[sS]ize|[wW]idth|[hH]eight|[pP]adding|[mM]argin|[rR]adius|[dD]imen|[sS]pac|[oO]ffset|'
                 r'[eE]levation|[sS]troke|[cC]orner|[tT]hickness', n):
        return 'dimension'
    if re.search(r'^(is|show|enable|has|auto|can|use)([A-Z_]|$)|[vV]isible|[eE]nabled$', n):
        return 'boolean'
    if re.search(r'([cC]ount|[mM]ax|[mM]in|[nN]um|[iI]ndex|[dD]uration|[lL]ines|[iI]nterval|[dD]elay)$', n):
        return 'integer'
    if re.search(r'[tT]ext$|[tT]itle$|[hH]int$|[lL]abel$', n):
        return 'string'
    return 'reference'


# ------------------------------------------------------------------------------------------------- main
def scaffold():
    files = load_sources()
    rd = parse_rdollar(files)
    scan = Scan(files)
    table = Table(scan, rd)
    src = {r: s for r, s in files.items() if not is_rdollar(r) and os.path.basename(r) != 'R.java'}
    toks = {r: tokenize(s, table) for r, s in src.items()}
    infos = {r: file_info(r, s, toks[r]) for r, s in src.items()}
    classes = Classes(files)
    vdir = os.path.join(RES, 'values')
    counts = collections.Counter()

    # strings
    nargs, hint, parse = string_uses(toks, param_index(src))
    entries = []
    for n in sorted(table.names['string']):
        t = text_of(n) or hint.get(n) or n.split('_', 1)[1]
        p = parse.get(n, set())
        if p & {'SimpleDateFormat', 'DateTimeFormatter.ofPattern'} or re.search(r'date_?format|pattern_date|yyyy', n):
            t = 'yyyy-MM' if 'month' in n else ('yyyy-MM-dd HH:mm' if re.search(r'time|message', n) else 'yyyy-MM-dd')
        elif p & {'parseInt', 'parseLong', 'toInt', 'toLong', 'valueOf'}:
            t = '0'
        elif p & {'parseDouble', 'parseFloat', 'toDouble'}:
            t = '0.0'
        elif 'Uri.parse' in p or re.search(r'(^|_)url(_|$)', n):
            t = 'http://localhost/'
        elif p & {'Pattern.compile', 'matches'}:
            t = '.*'
        t = xml_text(t)
        k = nargs.get(n, 0)
        if k:
            t += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
        entries.append((n, '<string name="%s">%s</string>' % (n, t)))
    counts['string'] += add_entries(os.path.join(vdir, 'strings.xml'), entries)

    counts['color'] += add_entries(os.path.join(vdir, 'colors.xml'),
                                   [(n, '<color name="%s">%s</color>' % (n, colour(n))) for n in sorted(table.names['color'])])

    def dimen(n):
        m = re.search(r'(\d+)(?:_?(dp|sp|px))?$', n)
        if m and int(m.group(1)) < 400:
            return '%s%s' % (m.group(1), m.group(2) or ('sp' if 'text' in n or 'size' in n else 'dp'))
        return '14sp' if re.search(r'text|font', n) else ('100dp' if re.search(r'width|height', n) else '8dp')
    counts['dimen'] += add_entries(os.path.join(vdir, 'dimens.xml'),
                                   [(n, '<dimen name="%s">%s</dimen>' % (n, dimen(n))) for n in sorted(table.names['dimen'])])

    def array(n):
        base = text_of(n) if not n.startswith('array_7f') else 'Item'
        low = n.lower()
        if 'week' in low:       # read by Calendar.DAY_OF_WEEK - 1: seven names from Sunday
            vals = ['Sun', 'Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat']
        elif re.search(r'month|mouth', low):
            vals = ['%d' % (i + 1) for i in range(12)]
        elif re.search(r'(^|_)sex', low):
            vals = ['Male', 'Female']
        elif re.search(r'^if|yes_?no', low):
            vals = ['Yes', 'No']
        else:
            vals = ['%s %d' % (base, i + 1) for i in range(5)]
        items = ''.join('<item>%s</item>' % xml_text(v) for v in vals)
        return '<string-array name="%s">%s</string-array>' % (n, items)
    counts['array'] += add_entries(os.path.join(vdir, 'arrays.xml'), [(n, array(n)) for n in sorted(table.names['array'])])

    def style(n):
        low = n.lower()
        parent = ''
        if 'anim' in low:
            parent = ''
        elif 'dialog' in low:
            parent = '@android:style/Theme.Material.Light.Dialog'
        elif low.startswith(('theme', 'apptheme')) or '_theme' in low:
            parent = '@android:style/Theme.Material.Light.' + ('NoActionBar' if 'noactionbar' in low or 'fullscreen' in low
                                                                else 'DarkActionBar')
        elif low.startswith('textappearance'):
            parent = '@android:style/TextAppearance'
        return '<style name="%s"%s />' % (n, ' parent="%s"' % parent if parent else '')
    counts['style'] += add_entries(os.path.join(vdir, 'styles.xml'), [(n, style(n)) for n in sorted(table.names['style'])])

    sty = styleables(table.names['styleable'], toks)
    attrs = set(table.names['attr'])
    for a, (named, gen) in sty.items():
        attrs |= {x for x in named if not x.startswith('android_')}
    attr_entries = [(n, '<attr name="%s" format="%s" />' % (n, attr_format(n))) for n in sorted(attrs)]
    for a, (named, gen) in sorted(sty.items()):
        attr_entries += [(n, '<attr name="%s" format="reference" />' % n) for n in gen]
    for a, (named, gen) in sorted(sty.items()):
        inner = ''.join('<attr name="%s" />' % ('android:' + x[8:] if x.startswith('android_') else x) for x in named + gen)
        attr_entries.append((a, '<declare-styleable name="%s">%s</declare-styleable>' % (a, inner)))
    counts['attr'] += add_entries(os.path.join(vdir, 'attrs.xml'), attr_entries)

    # layouts
    specs = collect_layouts(files, toks, infos, classes)
    databinding(files, toks, specs, classes, table.names['id'])
    missing_bindings(files, specs, table, classes)
    have = res_files({'layout'})
    ldir = os.path.join(RES, 'layout')
    for n in sorted(table.names['layout'] | set(specs)):
        if n not in table.names['layout'] and not specs[n].binding:
            continue
        table.names['layout'].add(n)
        if n not in have:
            write(os.path.join(ldir, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n' + layout_xml(n, specs[n]))
            counts['layout'] += 1
    for n in sorted(STUBS):
        if n not in have and not os.path.exists(os.path.join(ldir, n + '.xml')):
            write(os.path.join(ldir, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n' + layout_xml(n, specs[n]))
            table.names['layout'].add(n)
            counts['layout'] += 1
    for n in sorted(table.names['layout']):
        for i in re.findall(r'<include layout="@layout/(\w+)"', read(os.path.join(ldir, n + '.xml'))):
            if not os.path.exists(os.path.join(ldir, i + '.xml')):
                write(os.path.join(ldir, i + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n' + layout_xml(i, specs[i]))
                table.names['layout'].add(i)
                counts['layout'] += 1

    # ids: every id (aapt checks the pinned ones before it reads the layouts)
    made = set()
    for d in os.listdir(RES):
        if d.startswith('layout'):
            for fn in os.listdir(os.path.join(RES, d)):
                made |= set(re.findall(r'@\+id/(\w+)', read(os.path.join(RES, d, fn))))
    counts['id'] += add_entries(os.path.join(vdir, 'ids.xml'),
                                [(n, '<item name="%s" type="id" />' % n) for n in sorted(table.names['id'] | made)])

    # drawables and mipmaps
    bitmaps = set()
    for t in toks.values():
        bitmaps |= set(re.findall(r'decodeResource\s*\([^,]+,\s*\x01(?:drawable|mipmap):(\w+)\x02', t))
        bitmaps |= set(re.findall(r'BitmapDrawable\s*\)\s*\(?\s*[\w.]*\s*\(\s*\x01drawable:(\w+)\x02', t))
        bitmaps |= set(re.findall(r'\x01drawable:(\w+)\x02\s*\)\s*as\??\s*BitmapDrawable', t))
    have = res_files({'drawable', 'mipmap'})
    upper = []
    for kind in ('drawable', 'mipmap'):
        for n in sorted(table.names[kind]):
            if n in have:
                continue
            if re.search(r'[^a-z0-9_]', n):     # no file can carry this name: a colour drawable in values
                upper.append((n, '<item name="%s" type="%s">%s</item>' % (n, kind, colour(n))))
                continue
            if kind == 'mipmap' or n in bitmaps:
                h = hashlib.md5(n.encode()).digest()
                p = os.path.join(RES, kind, n + '.png')
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as f:
                    f.write(png((0x40 + h[0] % 0x90, 0x40 + h[1] % 0x90, 0x40 + h[2] % 0x90)))
            elif re.search(r'selector|_sel(_|$)|check|radio|switch|tab_|_tab|toggle|_state', n):
                write(os.path.join(RES, kind, n + '.xml'), selector_xml(n))
            else:
                write(os.path.join(RES, kind, n + '.xml'), shape_xml(colour(n)))
            counts[kind] += 1
    counts['drawable'] += add_entries(os.path.join(vdir, 'drawables.xml'), upper)
    have = res_files({'anim'})
    for n in sorted(table.names['anim']):
        if n not in have:
            write(os.path.join(RES, 'anim', n + '.xml'), anim_xml(n))
            counts['anim'] += 1
    have = res_files({'raw'})
    sounds = set()
    for t in toks.values():
        sounds |= set(re.findall(r'(?:BeepPlayer|MediaPlayer\.create|openRawResourceFd|\.load)\s*\([^;]*?\x01raw:(\w+)\x02', t))
    for n in sorted(table.names['raw']):
        if n in have:
            continue
        sound = n in sounds or re.search(r'beep|sound|voice|ring', n)
        p = os.path.join(RES, 'raw', n + ('.wav' if sound else '.json'))
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, 'wb') as f:
            f.write(wav() if sound else (RAW_JSON.get(n) or RAW_JSON.get(n.split('_')[0], '[]')).encode() + b'\n')
        counts['raw'] += 1
    have = res_files({'xml'})
    for n in sorted(table.names['xml'] | {'file_paths'}):
        if n not in have:
            write(os.path.join(RES, 'xml', n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<paths>\n'
                  '    <external-path name="external" path="." />\n    <cache-path name="cache" path="." />\n'
                  '    <files-path name="files" path="." />\n</paths>\n')
            counts['xml'] += 1

    # public.xml: every number of the R$ files and of the code (attr aside: aapt wants it as type 0x01)
    rows = []
    for (t, n), v in sorted(table.pins.items(), key=lambda kv: kv[1]):
        if t in ('attr', 'anim'):
            continue
        rows.append('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
    write(os.path.join(vdir, 'public.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
          ''.join(rows) + '</resources>\n')
    counts['public'] = len(rows)
    manifest(src, infos, classes)
    drop_library_values()
    print(dict(counts))


def drop_library_values():
    """Values that a library AAR's res/ (unzipped under target/aar by the build) defines are left to it."""
    import glob
    lib = set()
    for f in glob.glob(os.path.join(ROOT, 'target/aar/*/res/values/*.xml')):
        t = read(f)
        for m in re.finditer(r'<(attr|declare-styleable|string|color|dimen|style|bool|integer)\b([^>]*?)(/?)>', t):
            name = re.search(r'\bname="([^"]+)"', m.group(2))
            if name and (m.group(1) != 'attr' or 'format=' in m.group(2) or not m.group(3)):
                lib.add((m.group(1), name.group(1)))
    for f in glob.glob(os.path.join(RES, 'values/*.xml')):
        if f.endswith('public.xml'):
            continue
        t = read(f)
        n = re.sub(r'^[ \t]*<(attr|declare-styleable|string|color|dimen|style|bool|integer)\s+name="([^"]+)"[^>]*?'
                   r'(?:/>|>.*?</\1>)[ \t]*\n', lambda m: '' if (m.group(1), m.group(2)) in lib else m.group(0),
                   t, flags=re.S | re.M)
        if n != t:
            write(f, n)


# --------------------------------------------------------------------------------------------- manifest
BASES = {'activity': ('Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'ListActivity',
                      'PreferenceActivity', 'TabActivity', 'ActivityGroup', 'ExpandableListActivity'),
         'service': ('Service', 'IntentService', 'JobService', 'JobIntentService', 'LifecycleService'),
         'receiver': ('BroadcastReceiver',),
         'provider': ('ContentProvider', 'FileProvider')}


def components(src, infos):
    by_fqn = {i['pkg'] + '.' + i['cls']: r for r, i in infos.items()}
    sup = {}
    for r, i in infos.items():
        if i['super']:
            head = i['super'].split('.')[0]
            f = i['imports'].get(head) or (i['pkg'] + '.' + head if i['pkg'] + '.' + head in by_fqn else head)
            sup[i['pkg'] + '.' + i['cls']] = f + i['super'][len(head):] if '.' in i['super'] else f
    out = collections.defaultdict(list)
    for fqn, r in sorted(by_fqn.items()):
        s = src[r]
        if re.search(r'\babstract\s+class\s+' + re.escape(infos[r]['cls']) + r'\b', s) or \
                re.search(r'\b(interface|object)\s+' + re.escape(infos[r]['cls']) + r'\b', s) or \
                re.search(r'\bopen\s+class\s+%s\b' % re.escape(infos[r]['cls']), '') or \
                re.search(r'\bclass\s+' + re.escape(infos[r]['cls']) + r'\b', s) is None:
            continue
        c, seen = fqn, set()
        while c in sup and c not in seen:
            seen.add(c)
            c = sup[c]
        simple = c.rsplit('.', 1)[-1]
        if c in by_fqn:
            continue
        for kind, names in BASES.items():
            if simple in names:
                out[kind].append(fqn)
    return out


def manifest(src, infos, classes):
    comp = components(src, infos)
    s = read(MANIFEST)
    have = set(re.findall(r'android:name="([\w.$]+)"', s))
    perms = set()
    for t in src.values():
        perms |= set(re.findall(r'Manifest\.permission\.([A-Z_]+)', t))
        perms |= set(re.findall(r'"android\.permission\.([A-Z_]+)"', t))
    add = []
    for p in sorted(perms):
        if 'android.permission.' + p not in have:
            add.append(('perm', '    <uses-permission android:name="android.permission.%s" />\n' % p))
    for kind in ('activity', 'service', 'receiver', 'provider'):
        for c in comp[kind]:
            if c in have:
                continue
            if kind == 'provider':
                add.append(('app', '        <provider android:name="%s"\n            android:authorities="%s"\n'
                                   '            android:exported="false" />\n' % (c, c.lower())))
            else:
                add.append(('app', '        <%s android:name="%s" android:exported="false" />\n' % (kind, c)))
    if 'androidx.core.content.FileProvider' not in have:
        add.append(('app', '        <provider android:name="androidx.core.content.FileProvider"\n'
                           '            android:authorities="com.zalnolia.talrarix.fileprovider"\n'
                           '            android:exported="false"\n            android:grantUriPermissions="true">\n'
                           '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS"\n'
                           '                android:resource="@xml/file_paths" />\n        </provider>\n'))
    perm_txt = ''.join(x for k, x in add if k == 'perm')
    app_txt = ''.join(x for k, x in add if k == 'app')
    if perm_txt:
        i = s.index('<application')
        s = s[:i] + perm_txt.lstrip() + '\n    ' + s[i:]
    if app_txt:
        i = s.rindex('</application>')
        s = s[:i] + app_txt.lstrip() + '    ' + s[i:]
    write(MANIFEST, s)


# ------------------------------------------------------------------------------------------------ check
def check():
    files = load_sources()
    rd = parse_rdollar(files)
    scan = Scan(files)
    gen = collections.defaultdict(dict)
    p = os.path.join(GEN_R, 'com/zalnolia/talrarix/R.java')
    s = read(p)
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', s, re.S):
        for n, v in re.findall(r'public static final int (?:\[\] )?(\w+)\s*=\s*(0x[0-9a-f]+|\d+|\{)', m.group(2)):
            gen[m.group(1)][n] = int(v, 0) if v != '{' else None
        for n in re.findall(r'public static final int\[\] (\w+)', m.group(2)):
            gen[m.group(1)][n] = None
    missing = [(t, n) for t in scan.refs for n in sorted(scan.refs[t]) if n not in gen.get(t, {})]
    for t, n in missing:
        print('missing R.%s.%s' % (t, n))
    bad = []
    for t, d in rd.items():
        for n, v in d.items():
            if v is not None and t != 'attr' and gen.get(t, {}).get(n) != v:
                bad.append((t, n, v, gen.get(t, {}).get(n)))
    byval = {}
    for t, d in gen.items():
        for n, v in d.items():
            if v is not None:
                byval[v] = (t, n)
    lost = [v for v in sorted(scan.numbers) if byval.get(v, (None,))[0] != TYPE_BYTE[(v >> 16) & 0xff]]
    for b in bad[:50]:
        print('R$ number differs: %s/%s 0x%08x -> %s' % (b[0], b[1], b[2], b[3] and hex(b[3])))
    for v in lost:
        print('number of the code not in R as %s: 0x%08x (R has %s)' % (TYPE_BYTE[(v >> 16) & 0xff], v, byval.get(v)))
    total = sum(len(v) for v in scan.refs.values())
    print('R refs: %d, missing %d; R$ numbers differing (attr aside): %d; code numbers: %d, not in R: %d'
          % (total, len(missing), len(bad), len(scan.numbers), len(lost)))


if __name__ == '__main__':
    if '--check' in sys.argv:
        check()
    else:
        scaffold()
