#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources (pom.xml), after the AARs are
copied to target/aar:
1. each AAR's classes.jar (and libs/*.jar) is unpacked into target/classes, where javac, kotlinc
   and the tests find it;
2. src/main/res is linked with the res of every AAR by Debian's aapt against framework-res.apk,
   giving R for the app and for each AAR package (library code reads its own R), and the resource
   apk that Robolectric loads through com/android/tools/test_config.properties;
3. the sources that compile, src/main/java less those listed in build/excluded-sources.txt, are
   laid under target/app-sources as links.
"""
import os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')


def unpack_aars():
    """Unpacks each AAR once into target/aar-unpacked/NAME; returns their folders."""
    folders = []
    classes = os.path.join(TARGET, 'classes')
    clear_compiled(classes)
    for name in sorted(os.listdir(os.path.join(TARGET, 'aar'))):
        if not name.endswith('.aar'):
            continue
        folder = os.path.join(TARGET, 'aar-unpacked', name[:-4])
        folders.append(folder)
        if os.path.exists(os.path.join(folder, '.done')):
            continue
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(TARGET, 'aar', name)) as aar:
            aar.extractall(folder)
        jars = [os.path.join(folder, 'classes.jar')]
        libs = os.path.join(folder, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    names = [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')]
                    z.extractall(classes, names)
                with open(os.path.join(TARGET, 'aar-classes.txt'), 'a', encoding='utf-8') as f:
                    f.writelines(n + '\n' for n in names if not n.endswith('/'))
        fix_resources(os.path.join(folder, 'res'))
        open(os.path.join(folder, '.done'), 'w').close()
    return folders


def clear_compiled(classes):
    """Removes what an earlier build compiled into target/classes, keeping the AARs' classes, so
    that a source taken out of the build, or broken, can't pass on a stale class."""
    listed = os.path.join(TARGET, 'aar-classes.txt')
    if not os.path.isdir(classes) or not os.path.exists(listed):
        return
    with open(listed, encoding='utf-8') as f:
        keep = set(line.rstrip('\n') for line in f)
    for folder, _, files in os.walk(classes):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.relpath(path, classes).replace(os.sep, '/') not in keep:
                os.remove(path)


def fix_resources(res):
    """Rewrites what aapt2 accepts in AAR resources and aapt v1 does not."""
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        for name in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, name)
            if not name.endswith('.xml'):
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = text
            if sub.startswith('values'):
                new = re.sub(r'<id(\s)', r'<item type="id"\1', new).replace('</id>', '</item>')
                new = re.sub(r'<attr([^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")',
                             r'<attr\1\2', new)
                new = re.sub(r'<attr([^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"',
                             r'<attr\1', new)
            elif sub.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def newest(paths):
    stamp = 0
    for top in paths:
        if os.path.isfile(top):
            stamp = max(stamp, os.path.getmtime(top))
        for folder, _, files in os.walk(top):
            for name in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(folder, name)))
    return stamp


def link_resources(folders):
    gen = os.path.join(TARGET, 'generated-sources', 'aapt')
    apk = os.path.join(TARGET, 'resources.ap_')
    if os.path.exists(apk) and os.path.isdir(gen) and newest([MANIFEST, RES] + [os.path.join(f, '.done') for f in folders]) < os.path.getmtime(apk):
        return
    packages, dirs = [], []
    for folder in folders:
        res = os.path.join(folder, 'res')
        rtxt = os.path.join(folder, 'R.txt')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        # The old support library's resources are androidx.core's under the same names, in other
        # formats: its R is made from androidx.core's, its own res are not linked.
        if not os.path.basename(folder).startswith('support-compat-'):
            dirs += ['-S', res]
        with open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and package not in packages:
            packages.append(package)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', FRAMEWORK, '-M', MANIFEST,
               '-S', RES] + dirs + ['-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
    if os.path.isdir(ASSETS):
        command += ['-A', ASSETS]
    subprocess.run(command, check=True)
    config = os.path.join(TARGET, 'robolectric-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n'
                'android_resource_apk=%s\nandroid_custom_package=com.melrorio.nameq\n'
                % (MANIFEST, RES, ASSETS, apk))


def lay_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'app-sources')
    excluded = []
    with open(os.path.join(ROOT, 'build', 'excluded-sources.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                # '*' stays within a folder, '**' spans folders
                excluded.append(re.compile(re.escape(line).replace(r'\*\*', '.*').replace(r'\*', '[^/]*') + '$'))
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.relpath(os.path.join(folder, name), src)
            if any(e.match(path) for e in excluded):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
            os.symlink(os.path.join(src, path), os.path.join(out, path))


if __name__ == '__main__':
    link_resources(unpack_aars())
    lay_sources()
