// Android glue for a plain Maven build, run by gmavenplus-plugin in generate-sources.
// 1. Every resolved AAR (type "aar") is unzipped under target/aars/, and the Maven artifact is
//    re-pointed at its classes.jar (libs/*.jar are added as extra artifacts), so the Kotlin
//    compiler, javac, surefire and exec:exec see AAR classes on their class paths.
// 2. Debian's aapt (v1) compiles src/main/res + all AAR res folders into target/app-resources.apk
//    and generates R.java for the app package and every AAR package (--extra-packages).
// 3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
//    manifest and the resources apk are.
// 4. src/main/java less the files listed in the pom's <build.excluded> is copied to target/build-src,
//    which replaces src/main/java as the compile source root; stubs/android joins the main sources and
//    stubs/server (the stand-in backend) the test sources.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def log = { String s -> println "[android] " + s }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File genDir = new File(target, 'generated-sources/aapt')
File resApk = new File(target, 'app-resources.apk')
String frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'jar'
jarHandler.language = 'java'

def unzip = { File zip, File dest ->
    new java.util.zip.ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).withCloseable { is -> os << is } }
        }
    }
}

// Debian's aapt is v1 and its framework-res.apk is API 29:
//  - drop AAR res folders qualified for a newer API (-v30 and up), they name attributes API 29 lacks;
//  - rewrite the aapt2-only <id name="x"/> form in res/values*/ to <item type="id" name="x"/>.
//  - drop android: attributes that framework-res.apk does not define from <declare-styleable>s
//    and styles (today only android:lStar, API 31, in androidx.core's ColorStateListItem).
int maxApi = (project.properties['android.framework.res.api'] ?: '29') as int
def fwAttrs = new HashSet<String>()
def dump = ['aapt', 'dump', 'resources', frameworkRes].execute()
dump.consumeProcessErrorStream(new StringBuilder())
dump.inputStream.eachLine { l ->
    def m = (l =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+):/)
    if (m.find()) fwAttrs << m.group(1)
}
dump.waitFor()
if (fwAttrs.size() < 1000) throw new RuntimeException("could not read attributes of ${frameworkRes}")
def sanitize = { File res ->
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)(-|$)/)
        if (v.find() && (v.group(1) as int) > maxApi) { log "skipping ${d.parentFile.parentFile.name}/res/${d.name}"; d.deleteDir() }
    }
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            String u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            u = u.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> fwAttrs.contains(n) ? all : '' }
            u = u.replaceAll(/<item name="android:(\w+)">[^<]*<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
}

def resDirs = []
def packages = new LinkedHashSet<String>()
def extra = []
int n = 0
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) sanitize(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // resource-only AAR: give Maven an empty jar
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    File libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    File m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) {
        def pk = (m.text =~ /package="([^"]+)"/)
        if (pk.find()) packages << pk.group(1)
    }
    n++
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.resolvedArtifacts = all
}
log "AARs on the class path: ${n} (+${extra.size()} libs/*.jar)"

// ---- sources: src/main/java less <build.excluded> -> target/build-src ----
File srcMain = new File(base, 'src/main/java')
File buildSrc = new File(target, 'build-src')
def fs = java.nio.file.FileSystems.default
def matchers = (project.properties['build.excluded'] ?: '').split(/\s+/).findAll { it }.collect { fs.getPathMatcher('glob:' + it) }
def wanted = new HashSet<String>()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) return
    wanted << rel.toString()
    File out = new File(buildSrc, rel.toString())
    if (!out.exists() || out.lastModified() != f.lastModified() || out.length() != f.length()) {
        out.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (buildSrc.isDirectory()) buildSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!wanted.contains(buildSrc.toPath().relativize(f.toPath()).toString())) f.delete()
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(buildSrc.path)
File stubsAndroid = new File(base, 'stubs/android'), stubsServer = new File(base, 'stubs/server')
if (stubsAndroid.isDirectory()) project.addCompileSourceRoot(stubsAndroid.path)
if (stubsServer.isDirectory()) project.addTestCompileSourceRoot(stubsServer.path)
log "sources: ${wanted.size()} files of src/main/java built"

// ---- resources: aapt v1 ----
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
packages.remove(appPackage)
genDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes,
           '-J', genDir.path, '-F', resApk.path,
           '--output-text-symbols', target.path,
           '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
long t0 = System.currentTimeMillis()
def proc = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    new File(target, 'aapt-cmd.txt').text = cmd.join('\n')
    throw new RuntimeException("aapt failed (exit ${proc.exitValue()}):\n${err}\n${out}")
}
log "aapt: ${resDirs.size()} AAR res dirs, R for ${packages.size() + 1} packages, ${System.currentTimeMillis() - t0} ms"
project.addCompileSourceRoot(genDir.path)

// ---- Robolectric: where the manifest and the compiled resources are ----
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${resApk.absolutePath}
android_custom_package=${appPackage}
"""
