#!/usr/bin/env python3
"""Lays out the Eclipse 4.20 install in target/eclipse from what Maven built.

* target/jars (the pinned host set and the third-party jars, copied by Maven): each OSGi bundle is
  copied to plugins/<Bundle-SymbolicName>_<Bundle-Version>.jar; Batik and XML Graphics Commons go
  unchanged into one directory bundle org.apache.batik.css; every other plain jar into a directory
  bundle of its own, named after the jar; two alias bundles give Central's bundles the names that
  the platform requires (javax.annotation, org.apache.commons.jxpath).
* the project's bundles, one per directory plugins/<BSN>/ and stubs/<BSN>/ (its META-INF/MANIFEST.MF,
  plugin.xml and other files): a compiled package goes to the stand-in bundle whose src/ holds it, else
  to the plugins/ bundle whose Export-Package names it or its nearest parent package. The bundle gets
  its classes and the resources beside their sources; its manifest gets Export-Package of all its
  packages and Require-Bundle of every other bundle (optional), since the parts use each other in cycles.
  A bundle whose manifest says Eclipse-BundleShape: dir is laid out unpacked, as a directory.
* stubs/<name>/ without a manifest is a stand-in program that runs outside OSGi: its classes go to
  target/eclipse/stubs/<name>.jar; its install/ folder (a launcher where the code looks for the program)
  is copied into target/, beside the install.
* the stand-in native libraries (stubs/native/<name>/*.c, gcc against the JDK's JNI headers): each goes
  to os/linux/ of the bundle whose class loads it (Equinox looks there for System.loadLibrary); the debug
  database's data folder goes where the plug-ins compute it below the debugger's binary folder CW_BIN.
* configuration/config.ini starts the IDE workbench; configuration-test/config.ini adds the test bundle.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
os.chdir(ROOT)
DST = 'target/eclipse'
PLUGINS = os.path.join(DST, 'plugins')
START = {'org.apache.felix.scr': 2, 'org.eclipse.equinox.common': 2, 'org.eclipse.equinox.event': 2,
         'org.eclipse.core.runtime': 4}
BATIK = ('batik-', 'xmlgraphics-commons-')
# stand-in native libraries: (stubs/native/<dir>, the names the code loads, the package of the class loading
# it, or None for one that the code loads by its path in CW_BIN)
NATIVE = [('CWNative', ['CWNative_LinuxX86'], 'com.elnerix.cdt.debug.cw.core'),
          ('DebugDatabase', ['DebugDatabase_LinuxX86'], 'com.elnerix.cdt.debug.cw.core.ddd'),
          ('FlexLib', ['FlexLib', 'FlexLib11'], 'com.elnerix.core.ide.license.flexlm'),
          ('fdtparser', ['fdtparser_LinuxX86'], None)]
CW_BIN = 'cw'   # the debugger's binary folder, relative to the install (system property cw.binRelativePath)


def parse_manifest(txt):
    h, cur = {}, None
    for line in txt.replace('\r', '').split('\n'):
        if line.startswith(' ') and cur:
            h[cur] += line[1:]
        elif ':' in line:
            k, v = line.split(':', 1)
            cur = k.strip()
            h[cur] = v.strip()
    return h


def jar_manifest(jar):
    with zipfile.ZipFile(jar) as z:
        try:
            return parse_manifest(z.read('META-INF/MANIFEST.MF').decode('utf-8', 'replace'))
        except KeyError:
            return {}


def split_clauses(v):
    """Splits a manifest header at the commas that are outside quotes."""
    out, cur, q = [], '', False
    for c in v:
        if c == '"':
            q = not q
        if c == ',' and not q:
            out.append(cur.strip())
            cur = ''
        else:
            cur += c
    if cur.strip():
        out.append(cur.strip())
    return out


def manifest_text(headers):
    lines = ['Manifest-Version: 1.0']
    for k, v in headers.items():
        if k == 'Manifest-Version':
            continue
        line = f'{k}: {v}'
        lines.append(line[:70])
        rest = line[70:]
        while rest:
            lines.append(' ' + rest[:69])
            rest = rest[69:]
    return '\n'.join(lines) + '\n'


def jar_packages(jar):
    with zipfile.ZipFile(jar) as z:
        return sorted({os.path.dirname(n).replace('/', '.') for n in z.namelist()
                       if n.endswith('.class') and '/' in n and not n.startswith('META-INF')})


def write_dir_bundle(d, headers):
    os.makedirs(os.path.join(d, 'META-INF'), exist_ok=True)
    with open(os.path.join(d, 'META-INF', 'MANIFEST.MF'), 'w') as f:
        f.write(manifest_text(headers))


def orb_extension(src, h, dst):
    """The glassfish ORB and what it uses join its API (glassfish-corba-omgapi, a framework extension) on the
    framework's class path: ORB.init looks for the implementation from there."""
    keep = {k: v for k, v in h.items() if k in ('Bundle-ManifestVersion', 'Bundle-SymbolicName', 'Bundle-Version',
                                                  'Bundle-Name', 'Export-Package', 'Multi-Release')}
    keep['Fragment-Host'] = 'system.bundle; extension:=framework'
    h['Fragment-Host'] = keep['Fragment-Host']
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        zout.writestr('META-INF/MANIFEST.MF', manifest_text(keep))
        for i in zin.infolist():
            if i.filename != 'META-INF/MANIFEST.MF':
                zout.writestr(i, zin.read(i.filename))


def host_bundles(bundles):
    batik, plain = [], []
    for f in sorted(os.listdir('target/jars')):
        if not f.endswith('.jar'):
            continue
        p = os.path.join('target/jars', f)
        h = jar_manifest(p)
        bsn = h.get('Bundle-SymbolicName', '').split(';')[0].strip()
        if not bsn:
            (batik if f.startswith(BATIK) else plain).append(p)
            continue
        ver = h['Bundle-Version'].strip()
        if bsn.startswith('org.glassfish.') and 'Fragment-Host' not in h:
            orb_extension(p, h, os.path.join(PLUGINS, f'{bsn}_{ver}.jar'))
        else:
            shutil.copy2(p, os.path.join(PLUGINS, f'{bsn}_{ver}.jar'))
        bundles[bsn] = (ver, 'Fragment-Host' in h)
    groups = [('org.apache.batik.css', batik)] if batik else []
    for p in plain:
        m = re.match(r'(.+?)-(\d[\w.]*)\.jar$', os.path.basename(p))
        groups.append((m.group(1), [p]))
    for bsn, jars in groups:
        m = re.search(r'-(\d[\w.]*)\.jar$', jars[0])
        ver = '.'.join((re.findall(r'\d+', m.group(1)) + ['0', '0'])[:3])
        d = os.path.join(PLUGINS, f'{bsn}_{ver}')
        os.makedirs(d)
        pk = []
        for p in jars:
            shutil.copy2(p, d)
            pk += jar_packages(p)
        h = {'Bundle-ManifestVersion': '2', 'Bundle-SymbolicName': bsn, 'Bundle-Version': ver,
             'Bundle-Name': 'Maven Central jars, unchanged, wrapped as a bundle',
             'Bundle-ClassPath': ','.join(os.path.basename(p) for p in jars),
             'Export-Package': ','.join(f'{x};version="{ver}"' for x in sorted(set(pk))),
             'DynamicImport-Package': '*'}
        if bsn == 'org.apache.batik.css':
            h['Import-Package'] = 'org.w3c.css.sac;version="1.3.0"'
        write_dir_bundle(d, h)
        bundles[bsn] = (ver, False)
    for alias, real in [('javax.annotation', 'jakarta.annotation-api'),
                        ('org.apache.commons.jxpath', 'org.apache.commons.commons-jxpath')]:
        ver = bundles[real][0]
        write_dir_bundle(os.path.join(PLUGINS, f'{alias}_{ver}'), {
            'Bundle-ManifestVersion': '2', 'Bundle-SymbolicName': alias, 'Bundle-Version': ver,
            'Bundle-Name': f'{real} under the name {alias}',
            'Require-Bundle': f'{real};bundle-version="{ver}";visibility:=reexport'})
        bundles[alias] = (ver, False)


def project_bundles():
    """[(bsn, dir, headers, {package: [source roots]})] for plugins/*, stubs/* and tests."""
    out = []
    for mf in sorted(glob.glob('plugins/*/META-INF/MANIFEST.MF') + glob.glob('stubs/*/META-INF/MANIFEST.MF') +
                     glob.glob('tests/META-INF/MANIFEST.MF')):
        d = os.path.dirname(os.path.dirname(mf))
        h = parse_manifest(open(mf).read())
        out.append((h['Bundle-SymbolicName'].split(';')[0].strip(), d, h))
    return out


def source_packages(root):
    pk = set()
    for dp, _, fs in os.walk(root):
        if fs:
            pk.add(os.path.relpath(dp, root).replace(os.sep, '.'))
    return pk


def native_libraries(bundle_of, content):
    jdk = os.environ.get('JAVA_HOME', '')
    if not os.path.exists(os.path.join(jdk, 'include', 'jni.h')):
        jdk = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = os.path.join(jdk, 'include')
    os.makedirs('target/native', exist_ok=True)
    os.makedirs(os.path.join(DST, CW_BIN), exist_ok=True)
    for src, names, pkg in NATIVE:
        for name in names:
            lib = f'target/native/lib{name}.so' if pkg else os.path.join(DST, CW_BIN, f'lib{name}.so')
            subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', inc, '-I', os.path.join(inc, 'linux'), '-o', lib]
                           + sorted(glob.glob(f'stubs/native/{src}/*.c')), check=True)
            if pkg:
                content[bundle_of(pkg)].append((f'os/linux/lib{name}.so', lib))
    # <CW_BIN>/<plug-ins folder>/Support/Products/ProductData, the folder named as DDDPlugin.getCWPluginFolderPath names it on Linux
    ddd = open('011_com/src/main/java/com/elnerix/cdt/debug/ddd/DDDPlugin.java').read()
    plugins = re.search(r'"(\w+_Plugins)"', ddd).group(1)
    shutil.copytree('stubs/native/DebugDatabase/ProductData',
                    os.path.join(DST, CW_BIN, plugins, 'Support', 'Products', 'ProductData'))
    # <CW_BIN>/<plug-ins folder>/Support/TargetTask: the flash configurations installed with the product
    shutil.copytree('041_flashprogrammer/src/main/support/TargetTask', os.path.join(DST, CW_BIN, plugins, 'Support', 'TargetTask'))


def main():
    if os.path.isdir(DST):
        shutil.rmtree(DST)
    os.makedirs(PLUGINS)
    bundles = {}
    host_bundles(bundles)

    projects = project_bundles()
    # stubs/<name>/ without a manifest: a stand-in program that runs outside OSGi -> target/eclipse/stubs/<name>.jar
    for d in sorted(glob.glob('stubs/*/src')):
        name = d.split('/')[1]
        if not os.path.exists(f'stubs/{name}/META-INF/MANIFEST.MF'):
            projects.append((name, f'stubs/{name}', None))
    owner = {}      # exact package -> bsn (stand-ins: the packages of their src/)
    roots = {}      # root package -> bsn (plugins/: Export-Package)
    for bsn, d, h in projects:
        if os.path.isdir(os.path.join(d, 'src')):
            for p in source_packages(os.path.join(d, 'src')):
                owner[p] = bsn
        elif h is not None and d.startswith('plugins'):
            for c in split_clauses(h.get('Export-Package', '')):
                roots[c.split(';')[0].strip()] = bsn

    def bundle_of(pkg):
        if pkg in owner:
            return owner[pkg]
        p = pkg
        while p:
            if p in roots:
                return roots[p]
            p = p.rpartition('.')[0]
        return None

    # what each bundle holds: (archive name, file on disk)
    content = {bsn: [] for bsn, _, _ in projects}
    packages = {bsn: set() for bsn, _, _ in projects}
    unplaced = set()
    res_roots = glob.glob('*/src/main/java') + glob.glob('*/src/main/resources') + glob.glob('stubs/*/src')
    for base, is_class in [('target/classes', True)] + [(r, False) for r in res_roots]:
        for dp, _, fs in os.walk(base):
            for f in fs:
                if f.endswith('.java') or (is_class and not f.endswith('.class')):
                    continue
                rel = os.path.relpath(os.path.join(dp, f), base)
                pkg = os.path.dirname(rel).replace(os.sep, '.')
                bsn = bundle_of(pkg)
                if bsn is None:
                    unplaced.add(pkg)
                    continue
                content[bsn].append((rel, os.path.join(dp, f)))
                packages[bsn].add(pkg)
    if unplaced:
        sys.exit('packages that no bundle holds (name them in a plugins/*/META-INF/MANIFEST.MF Export-Package):\n  '
                 + '\n  '.join(sorted(unplaced)))
    native_libraries(bundle_of, content)
    tests = [p for p in projects if p[1] == 'tests']
    if tests and os.path.isdir('target/test-classes'):
        for dp, _, fs in os.walk('target/test-classes'):
            for f in fs:
                rel = os.path.relpath(os.path.join(dp, f), 'target/test-classes')
                content[tests[0][0]].append((rel, os.path.join(dp, f)))

    programs = [p for p in projects if p[2] is None]
    projects = [p for p in projects if p[2] is not None]
    os.makedirs(os.path.join(DST, 'stubs'), exist_ok=True)
    for name, d, _ in programs:
        with zipfile.ZipFile(os.path.join(DST, 'stubs', name + '.jar'), 'w', zipfile.ZIP_DEFLATED) as z:
            for rel, path in content[name]:
                z.write(path, rel)
        if os.path.isdir(os.path.join(d, 'install')):
            shutil.copytree(os.path.join(d, 'install'), os.path.dirname(DST), dirs_exist_ok=True)
    names = [bsn for bsn, _, _ in projects]
    required = sorted(b for b, (v, frag) in bundles.items()
                      if not frag and b != 'org.eclipse.osgi' and not b.startswith('org.eclipse.equinox.launcher'))
    for bsn, d, h in projects:
        ver = h.setdefault('Bundle-Version', '1.0.0')
        act = h.get('Bundle-Activator')
        if act and not os.path.exists('target/classes/' + act.replace('.', '/') + '.class') and d != 'tests':
            print(f'{bsn}: activator {act} is left out of the build; the bundle starts without it')
            del h['Bundle-Activator']
        h.setdefault('Bundle-ManifestVersion', '2')
        if packages[bsn]:
            h['Export-Package'] = ','.join(sorted(packages[bsn]))
        own = split_clauses(h.get('Require-Bundle', ''))
        named = {c.split(';')[0].strip() for c in own}
        h['Require-Bundle'] = ','.join(own + [f'{b};resolution:=optional' for b in required + names
                                              if b != bsn and b not in named])
        jar = os.path.join(PLUGINS, f'{bsn}_{ver}.jar')
        with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
            z.writestr('META-INF/MANIFEST.MF', manifest_text(h))
            for dp, dirs, fs in os.walk(d):
                dirs[:] = [x for x in dirs if not (dp == d and x == 'src')]
                for f in fs:
                    rel = os.path.relpath(os.path.join(dp, f), d)
                    if rel != os.path.join('META-INF', 'MANIFEST.MF') and not (d == 'tests' and rel.startswith('src')):
                        z.write(os.path.join(dp, f), rel)
            for rel, path in content[bsn]:
                z.write(path, rel)
            if d == 'tests':
                z.writestr('project-bundles.txt', ''.join(n + '\n' for n in names if n != bsn))
        if h.get('Eclipse-BundleShape') == 'dir':  # installed unpacked: code reads its files from disk
            with zipfile.ZipFile(jar) as z:
                z.extractall(jar[:-len('.jar')])
            os.remove(jar)
        bundles[bsn] = (ver, 'Fragment-Host' in h)

    def config(dirname, leave_out):
        entries = []
        for bsn in sorted(bundles):
            if bsn == 'org.eclipse.osgi' or bsn.startswith('org.eclipse.equinox.launcher') or bsn in leave_out:
                continue
            ver, frag = bundles[bsn]
            entries.append(f'{bsn}@{START[bsn]}:start' if bsn in START and not frag else bsn)
        os.makedirs(os.path.join(DST, dirname), exist_ok=True)
        with open(os.path.join(DST, dirname, 'config.ini'), 'w') as f:
            f.write('osgi.bundles=' + ',\\\n  '.join(entries) + '\n')
            f.write(f'cw.binRelativePath={CW_BIN}\n')
            f.write('osgi.bundles.defaultStartLevel=4\nosgi.framework.activeThreadType=normal\n'
                    'eclipse.product=org.eclipse.platform.ide\neclipse.application=org.eclipse.ui.ide.workbench\n'
                    'osgi.instance.area.default=@user.home/workspace\n')
        return len(entries)

    n = config('configuration', {t[0] for t in tests})
    config('configuration-test', set())
    # The tests run in one workbench, which the licence warning at start would block (the licence check
    # still refuses): the test configuration turns the warning off, as its own preference does; so the
    # performance warning, which slow resource events in any test would open.
    with open(os.path.join(DST, 'configuration-test', 'config.ini'), 'a') as f:
        f.write('eclipse.pluginCustomization=configuration-test/plugin_customization.ini\n')
    with open(os.path.join(DST, 'configuration-test', 'plugin_customization.ini'), 'w') as f:
        f.write('com.elnerix.core.ide.license/booleanDisplayWarningWindow=false\n'
                'com.elnerix.core.ide.license/booleanDisplayExpiredWindow=false\n'
                'com.elnerix.core.ide.performanceAnalysis/displayPerofmrnaceAnalyser=false\n')
    print(f'{len(bundles)} bundles in {PLUGINS} ({len(projects)} of the project); config.ini starts {n}')


if __name__ == '__main__':
    main()
