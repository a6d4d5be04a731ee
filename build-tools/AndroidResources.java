/*
 * Runs as one straight pass from main: parse the arguments, wipe the derived folders, unpack the
 * AARs, copy and macro-expand their resources, build the stub, then compile and link with aapt2
 * and write one R class per library package from the linked symbol table. unzip, copyTree,
 * deleteTree and run are shared file and process helpers used by every step, while copyRes and
 * expandMacros handle only resource folders. The only state shared between steps is the static
 * argument map and DROP_V30_PLUS, which main sets before copyRes reads it. Any failing tool call
 * or I/O error ends the whole run with an exception.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (java source-launcher, JDK 11+): turns the AARs that
 * maven-dependency-plugin copied to target/aar-files into what javac/kotlinc/Robolectric need.
 *
 *  1. explodes each AAR into target/aar/NAME/ and extracts its classes.jar and libs/*.jar
 *     into target/classes (so they are on every class path Maven builds);
 *  2. copies each AAR's res/ to target/aar-res/NAME/, expanding material's <macro> resources
 *     (aapt2 2.19 doesn't know them); with dropV30Plus=true it also drops -v30+ folders;
 *  3. builds a tiny "android" stub package (aapt v1, -x => package id 0x01) holding the
 *     post-API-29 framework attrs/colors that library resources reference (android:lStar,
 *     android:color/system_*, android:windowSplashScreen*), with their real public ids, so that
 *     aapt2 can link against framework-res.apk (API 29) + the stub;
 *  4. aapt2 compile + aapt2 link: one resource APK, the app's R.java, R.txt, merged assets;
 *  5. R.java for every library package: the symbols of its R.txt with the linked values.
 *
 * Usage: java AndroidResources.java KEY=VALUE ...   (keys: see main)
 */
public class AndroidResources {
    /**
     * Command-line arguments of main, keyed by the text before each argument's first '=', so a
     * value may itself contain '='.
     */
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Every argument must contain '=', or indexOf gives -1 and substring throws; a repeated
        // key keeps its last value.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        // Required keys (target, classes, appRes, appAssets, manifest, gen, apk, assets, stubRes,
        // framework) have no default, so a missing one fails the run.
        Path target = Paths.get(a.get("target"));           // ${project.build.directory}
        Path aarFiles = target.resolve("aar-files");
        Path aarDir = target.resolve("aar");
        Path resDir = target.resolve("aar-res");
        Path work = target.resolve("aapt");
        Path classes = Paths.get(a.get("classes"));          // ${project.build.outputDirectory}
        Path appRes = Paths.get(a.get("appRes"));
        Path appAssets = Paths.get(a.get("appAssets"));
        Path manifest = Paths.get(a.get("manifest"));
        Path gen = Paths.get(a.get("gen"));
        Path apk = Paths.get(a.get("apk"));
        Path assetsOut = Paths.get(a.get("assets"));
        Path stubRes = Paths.get(a.get("stubRes"));
        String framework = a.get("framework");
        // Must be set before the AAR loop, because copyRes reads this static field while copying.
        DROP_V30_PLUS = Boolean.parseBoolean(a.getOrDefault("dropV30Plus", "false"));
        long t0 = System.currentTimeMillis();

        // Outputs of the previous run are wiped so that removed AARs, resources or packages leave
        // nothing stale; the classes folder is kept and only added to.
        for (Path p : List.of(aarDir, resDir, work, gen, assetsOut)) deleteTree(p);
        Files.createDirectories(classes);
        Files.createDirectories(work.resolve("flat"));
        Files.createDirectories(gen);
        Files.createDirectories(assetsOut);

        // 1. explode AARs, classes into target/classes
        List<Path> aars;
        // Sorted, so AARs are unpacked, and their resource sets later handed to aapt2, in a stable
        // file-name order.
        try (Stream<Path> s = Files.list(aarFiles)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        List<String> packages = new ArrayList<>();
        Map<String, String> libPackages = new TreeMap<>();   // AAR folder -> library package (AARs with an R.txt)
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            unzip(aar, dir);
            Path cj = dir.resolve("classes.jar");
            // All jars unpack into one classes folder, so where two carry the same class file, the
            // AAR later in sorted order overwrites it.
            if (Files.exists(cj)) unzip(cj, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
            }
            Path m = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path out = resDir.resolve(name);
                copyRes(res, out);
                libRes.add(out);
            }
            // Only AARs with a non-empty R.txt and a manifest get an R class in step 5. The
            // package is the first package="..." in the manifest text, and a manifest without one
            // is skipped silently.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(m)) {
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                if (pm.find()) { packages.add(pm.group(1)); libPackages.put(name, pm.group(1)); }
            }
            Path as = dir.resolve("assets");
            if (Files.isDirectory(as)) copyTree(as, assetsOut);
        }
        // Copied after every AAR's assets, so an app asset with the same relative path replaces
        // the library one.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assetsOut);

        // test-only AARs (androidx.test:monitor etc., which Robolectric brings): classes into target/test-classes
        Path testAars = target.resolve("aar-test-files");
        // Optional: runs only when a testClasses argument is given and aar-test-files exists, and
        // only classes.jar is taken, so these AARs add no resources, libs jars or R classes.
        if (a.containsKey("testClasses") && Files.isDirectory(testAars)) {
            Path testClasses = Paths.get(a.get("testClasses"));
            try (Stream<Path> s = Files.list(testAars)) {
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                    Path dir = target.resolve("aar-test").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                    // aar-test is not in the initial cleanup list, so each test AAR's folder is
                    // cleared here before unpacking.
                    deleteTree(dir);
                    unzip(aar, dir);
                    if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), testClasses);
                }
            }
        }

        // 2b. material ships <macro> values: expand them (aapt2 2.19 predates macros)
        for (Path r : libRes) expandMacros(r);

        // 3. stub "android" package with post-API-29 framework attrs (real public ids)
        Path stubApk = work.resolve("android-stub.apk");
        // Must run before the link, whose -I list names this APK; a nonzero aapt exit stops the
        // build through run.
        run(List.of("aapt", "package", "-f", "-x", "-M", stubRes.resolve("AndroidManifest.xml").toString(),
                "-S", stubRes.resolve("res").toString(), "-F", stubApk.toString()));

        // 4. aapt2 compile each library (low priority first) and the app, then link
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(),
                "-I", framework, "-I", stubApk.toString(),
                "--manifest", manifest.toString(), "--java", gen.toString(), "--auto-add-overlay",
                "-A", assetsOut.toString()));
        // The link writes its full symbol table here in R.txt form, and step 5 takes every library
        // symbol's final value from it.
        Path symbols = work.resolve("R.txt");
        link.add("--output-text-symbols"); link.add(symbols.toString());
        // Each library's res folder is compiled to its own zip and added with -R in sorted AAR
        // order, and the app's zip is added last, so later sets, ending with the app, override
        // earlier ones.
        for (Path r : libRes) {
            // The zip is named after the AAR folder, so each library set gets its own file next to
            // _app.zip.
            Path z = work.resolve("flat").resolve(r.getFileName() + ".zip");
            run(List.of("aapt2", "compile", "--dir", r.toString(), "-o", z.toString()));
            link.add("-R"); link.add(z.toString());
        }
        Path appZip = work.resolve("flat").resolve("_app.zip");
        run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString()));
        link.add("-R"); link.add(appZip.toString());
        Files.createDirectories(apk.getParent());
        run(link);
        // 5. library R classes: each library's own symbols (its R.txt), values from the app's table.
        //    (aapt2 --extra-packages would write the full table into all 38 packages: 90 MB of R.java, 16 s of javac)
        Map<String, String> table = new HashMap<>();
        // Keys each linked symbol by resource type and name: the line "int color primary
        // 0x7f050001" becomes key "color primary" with the whole line as value, and lines with
        // fewer than four fields are ignored.
        for (String line : Files.readAllLines(symbols)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) table.put(f[1] + " " + f[2], line);
        }
        int missing = 0;
        for (String name : libPackages.keySet()) {
            String pkg = libPackages.get(name);
            // TreeMap, so the inner classes of each R are written in alphabetical order of
            // resource type.
            Map<String, StringBuilder> byType = new TreeMap<>();
            // The library's own R.txt only decides which symbols its R declares; the values in its
            // lines are ignored in favour of the linked ones.
            for (String line : Files.readAllLines(aarDir.resolve(name).resolve("R.txt"))) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String full = table.get(f[1] + " " + f[2]);
                if (full == null) { missing++; continue; }   // e.g. a resource only defined under -v31
                // The linked line supplies the Java type, inner class, name and value, so "int[]
                // styleable Foo { ... }" becomes "public static final int[] Foo = { ... };" inside
                // class styleable.
                String[] g = full.split(" ", 4);
                byType.computeIfAbsent(g[1], k -> new StringBuilder())
                        .append("    public static final ").append(g[0]).append(' ').append(g[2]).append(" = ")
                        .append(g[3]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet())
                src.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
                   .append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
            src.append("}\n");
            // Written into the same gen folder that aapt2 --java fills, at the package's path:
            // androidx.core gives androidx/core/R.java.
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
        // Missing symbols are only counted and reported; they never stop the run.
        if (missing > 0) System.out.println("[android-resources] " + missing + " library R.txt symbols not in the linked table (skipped)");
        // The package count adds one for the app's own R class, which aapt2 writes.
        System.out.printf("[android-resources] %d AARs, %d res sets, %d R packages -> %s (%d ms)%n",
                aars.size(), libRes.size(), packages.size() + 1, apk, System.currentTimeMillis() - t0);
    }

    /** fallback: drop -v30+ folders instead of stubbing the newer framework resources they reference */
    static boolean DROP_V30_PLUS = false;
    /**
     * Matches a folder whose name has a -v30 to -v99 qualifier, with any qualifiers after it:
     * values-v31 and values-night-v30 match, drawable-v21 and values-v3 do not.
     */
    static final Pattern V30PLUS = Pattern.compile(".*-v(3\\d|[4-9]\\d)(-.*)?$");

    /**
     * Copies each top-level folder of res on its own, so the version filter can skip whole
     * folders; with the flag off the result equals copying the whole tree.
     */
    static void copyRes(Path res, Path out) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                if (DROP_V30_PLUS && V30PLUS.matcher(d.getFileName().toString()).matches()) continue;
                copyTree(d, out.resolve(d.getFileName().toString()));
            }
        }
    }

    /**
     * A definition whose value contains '<' does not match; the leading whitespace is matched so
     * that removing a definition also removes its indentation.
     */
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Macros are collected only from this one library's values folders, so a library can expand
     * only the macros it defines itself.
     */
    static void expandMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO_DEF.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        // A library without macros is left untouched.
        if (macros.isEmpty()) return;
        for (Path p : xmls) {
            String t = Files.readString(p);
            // Files that never mention macro keep their bytes; every other xml is written back,
            // even if nothing changed.
            if (!t.contains("macro")) continue;
            // Definitions are removed before references are expanded, so no <macro> element
            // reaches aapt2.
            String u = MACRO_DEF.matcher(t).replaceAll("");
            // Up to five passes, so a macro whose value refers to another macro is expanded as
            // well; an unknown name throws NullPointerException naming it, and quoteReplacement
            // keeps '$' and '\' in values literal.
            for (int i = 0; i < 5 && u.contains("@macro/"); i++)
                u = MACRO_USE.matcher(u).replaceAll(mr -> Matcher.quoteReplacement(
                        Objects.requireNonNull(macros.get(mr.group(1)), "unknown macro " + mr.group(1))));
            Files.writeString(p, u);
        }
    }

    /**
     * The output is read to the end before waitFor, so the tool cannot stall on a full pipe. It is
     * printed only on a nonzero exit, and the exception keeps the first 400 characters of the
     * command.
     */
    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())));
        }
    }

    /**
     * Entries are written in archive order, so a later entry with the same path replaces an
     * earlier one.
     */
    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Skipping each jar's manifest keeps the many jars unpacked into one classes
                // folder from overwriting one another's manifest.
                if (e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dest, such as one starting with ../, ends
                // the unpack with an IOException.
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Merges from into to: missing folders are created, files already there are replaced, and
     * files only in to are kept.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else { Files.createDirectories(q.getParent()); Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    /**
     * Reverse path order puts every child before its parent, so each folder is empty when it is
     * deleted; a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
