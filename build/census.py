#!/usr/bin/env python3
"""Rewrites build/left-out.txt: compiles the whole tree as the build does, leaves out every file
that javac reports an error in, and repeats until the rest compiles.

  python3 build/census.py          start from every file (the list only shrinks as files get mended)
  python3 build/census.py --keep   start from the current list (only adds to it)
"""
import glob, os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
LIST = 'build/left-out.txt'
HEAD = ('# Files that do not compile yet, left out of the build (Ant exclude patterns, relative to the\n'
        '# repository root). Written by build/census.py; the list only shrinks. README.md says why.\n')


def patterns(path):
    return {l.strip() for l in open(path) if l.strip() and not l.startswith('#')}


def classpath():
    if not os.path.exists('target/compile-cp.txt'):
        subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=target/compile-cp.txt'], check=True)
    cp = open('target/compile-cp.txt').read().strip()
    jd = 'target/jdimodel/jdimodel.jar'
    if not os.path.exists(jd):
        os.makedirs('target/jdimodel', exist_ok=True)
        jar = [p for p in cp.split(':') if 'org.eclipse.jdt.debug' in p][0]
        subprocess.run(['unzip', '-o', '-q', '-j', jar, 'jdimodel.jar', '-d', 'target/jdimodel'], check=True)
    return cp + ':' + jd


def main():
    files = sorted(glob.glob('*/src/main/java/**/*.java', recursive=True) +
                   glob.glob('stubs/*/src/**/*.java', recursive=True))
    out = patterns('build/not-built-copies.txt')
    left = patterns(LIST) if '--keep' in sys.argv else set()
    cp = classpath()
    err = re.compile(r'^(\S+\.java):\d+: error:')
    while True:
        todo = [f for f in files if f not in out and f not in left]
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, 'files'), 'w') as fl:
                fl.write('\n'.join(todo))
            r = subprocess.run(['javac', '-J-Xmx3g', '-d', os.path.join(d, 'c'), '-cp', cp, '-encoding', 'UTF-8',
                                '--release', '17', '-nowarn', '-Xlint:none', '-Xmaxerrs', '1000000', '-implicit:none',
                                '-proc:none', '@' + os.path.join(d, 'files')], capture_output=True, text=True)
        bad = {m.group(1) for m in map(err.match, r.stderr.splitlines()) if m}
        bad = {os.path.relpath(b) for b in bad}
        print(f'{len(todo)} compiled, {len(bad)} with errors', flush=True)
        if r.returncode == 0 or not bad:
            if r.returncode:
                sys.exit(r.stderr[-3000:])
            break
        left |= bad
    with open(LIST, 'w') as f:
        f.write(HEAD)
        f.write(''.join(p + '\n' for p in sorted(left)))
    print(f'{len(left)} files left out')


if __name__ == '__main__':
    main()
