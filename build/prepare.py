#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied into target/aars and links every resource.

Each AAR's classes.jar is unpacked into target/classes, where javac and the tests find it. Its
res folder is copied with `<id name="x"/>` rewritten to the `<item name="x" type="id"/>` form that
aapt 1 reads. One aapt call then writes R for the app, flc.ast, stark.common.api and every AAR
package, and the resource table target/resources.ap_.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')


def unpack(aar, classes, res_root):
    name = os.path.splitext(os.path.basename(aar))[0]
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as jar:
            jar.extractall(classes, [n for n in jar.namelist() if not n.startswith('META-INF/')])
        res_entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not res_entries:
            return package, None
        res_dir = os.path.join(res_root, name)
        for entry in res_entries:
            path = os.path.join(res_dir, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(entry)
            if '/values' in entry and entry.endswith('.xml'):
                data = ID_TAG.sub(r'<item name="\1" type="id"/>', data.decode()).encode()
            with open(path, 'wb') as f:
                f.write(data)
        return package, os.path.join(res_dir, 'res')


def main():
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        package, res = unpack(aar, classes, res_root)
        packages.append(package)
        if res:
            res_dirs.append(res)
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    if os.path.isdir(os.path.join(ROOT, 'stubs/res')):
        cmd += ['-S', os.path.join(ROOT, 'stubs/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    extra = sorted(set(packages)) + ['flc.ast', 'stark.common.api']
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '-F', os.path.join(TARGET, 'resources.ap_'),
            '--extra-packages', ':'.join(extra)]
    sys.exit(subprocess.call(cmd))


if __name__ == '__main__':
    main()
