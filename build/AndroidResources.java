import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Android resource/AAR step for a Maven build without the Android SDK or Gradle.
 * Run (JDK 11+ single-file launch):  java build/AndroidResources.java key=value ...
 *
 *  1. unzips every *.aar in mainAars/ and testAars/ into work/aars/NAME/
 *  2. copies the classes of each AAR (classes.jar + libs/*.jar) into classes/ (main AARs)
 *     or testClasses/ (test-scope AARs), so javac/kotlinc/surefire see them
 *  3. patches AAR values XML into a form Debian's aapt (v1, Android 10) accepts
 *  4. runs `aapt package` over the app res + all AAR res dirs -> work/resources.ap_ and R.java
 *     for the app package plus (--extra-packages) every package whose R the AAR bytecode
 *     references and any listed in extraRPackages=a.b,c.d
 *  5. compiles all generated R.java into classes/ (like AGP's R.jar)
 *  6. writes testConfig/com/android/tools/test_config.properties for Robolectric
 * Skips everything when inputs are unchanged (work/inputs.stamp).
 */
public class AndroidResources {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Each argument must be key=value; one without '=' makes substring throw. Only the first '='
    // splits, so values may contain '='. A repeated key keeps its last value.
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path base = Paths.get(get("basedir", ".")).toAbsolutePath().normalize();
    Path work = base.resolve(get("work", "target/android"));
    Path classes = base.resolve(get("classes", "target/classes"));
    Path testClasses = base.resolve(get("testClasses", "target/test-classes"));
    Path manifest = base.resolve(get("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(get("res", "src/main/res"));
    Path appAssets = base.resolve(get("assets", "src/main/assets"));
    Path framework = Paths.get(get("framework", "/usr/share/android-framework-res/framework-res.apk"));
    String aapt = get("aapt", "aapt");
    // An empty option yields a set holding only "", which matches no package name.
    Set<String> skipR = new HashSet<>(Arrays.asList(get("skipRPackages", "").split(",")));

    long t0 = System.currentTimeMillis();
    Path mainAarDir = base.resolve(get("mainAars", "target/aar/main"));
    Path testAarDir = base.resolve(get("testAars", "target/aar/test"));
    Path apk = work.resolve("resources.ap_");
    Path cfgDir = base.resolve(get("testConfig", "target/android/test-config")).resolve("com/android/tools");
    String appPackage = manifestPackage(manifest);
    if (appPackage == null) throw new IllegalStateException("no package=\"...\" in " + manifest);

    // up-to-date check: same inputs (names, sizes, mtimes), same options, outputs still present
    StringBuilder stampText = new StringBuilder(new TreeMap<>(opt).toString()).append('\n');
    // The tool's own source is stamped too, so editing this file forces a full rerun.
    for (Path in : new Path[] {mainAarDir, testAarDir, manifest, appRes, appAssets, base.resolve(get("tool", "build/AndroidResources.java"))})
      stamp(in, stampText);
    Path stamp = work.resolve("inputs.stamp");
    // A matching stamp counts only while the outputs it describes still exist.
    if (Files.exists(stamp) && Files.exists(apk) && Files.exists(cfgDir.resolve("test_config.properties"))
        && Files.exists(classes.resolve(appPackage.replace('.', '/') + "/R.class"))
        && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(stampText.toString())) {
      System.out.println("[android] up to date: " + apk);
      return;
    }
    // The stamp is removed before any work, so a run that fails partway is never taken as up to
    // date next time.
    Files.deleteIfExists(stamp);
    // R ids are about to change and javac inlines final ids: make maven-compiler-plugin forget its
    // incremental state so it recompiles every Java source (it only looks at .java timestamps).
    deleteTree(base.resolve(get("compilerStatus", "target/maven-status/maven-compiler-plugin")));
    // Unpack dirs are rebuilt from scratch so removed AARs leave no res dirs behind. classes/ and
    // testClasses/ are not cleared.
    deleteTree(work.resolve("aars"));
    deleteTree(work.resolve("gen"));
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    // 1+2: unpack AARs
    List<Path> resDirs = new ArrayList<>();
    Set<String> aarPackages = new TreeSet<>();
    for (String kind : new String[] {"mainAars", "testAars"}) {
      Path dir = kind.equals("mainAars") ? mainAarDir : testAarDir;
      if (!Files.isDirectory(dir)) continue;
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        // Sorted so the aapt -S order and the class overwrite order do not depend on directory
        // listing order.
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = work.resolve("aars").resolve(name);
        unzip(aar, out, null);
        Path target = kind.equals("mainAars") ? classes : testClasses;
        // Passing a filter also makes unzip scan each copied .class for R references. The outer
        // AAR unzip passes null, so it copies everything and scans nothing.
        if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), target, AndroidResources::classEntry);
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) {
          try (Stream<Path> s = Files.list(libs)) {
            for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
              unzip(jar, target, AndroidResources::classEntry);
          }
        }
        // Test AAR classes were already scanned above, so their R references still reach
        // --extra-packages.
        if (!kind.equals("mainAars")) continue; // test AARs: classes only
        Path res = out.resolve("res");
        boolean hasRes = Files.isDirectory(res) && !isEmptyDir(res);
        Path rtxt = out.resolve("R.txt");
        boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
        if (hasRes) resDirs.add(res);
        String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
        // aarPackages feeds only the count in the summary line.
        if ((hasRes || hasSymbols) && pkg != null) aarPackages.add(pkg);
      }
    }

    long t1 = System.currentTimeMillis();
    // 3: make the AAR resources digestible for aapt v1
    Set<String> frameworkAttrs = frameworkPublicAttrs(aapt, framework);
    // styleable -> android attrs that aapt cannot resolve (newer than the framework-res.apk)
    Map<String, List<String>> dropped = new TreeMap<>();
    for (Path res : resDirs) patchValues(res, frameworkAttrs, dropped);

    long t2 = System.currentTimeMillis();
    // 4: aapt. R classes: the app package, every package whose R the AAR bytecode uses, and any
    // listed in extraRPackages (e.g. a second package the app's own code imports R from).
    Set<String> extra = new TreeSet<>(R_REFS);
    // The framework R comes from the -I framework-res.apk and is not generated.
    extra.remove("android");
    for (String x : get("extraRPackages", "").split(",")) if (!x.isBlank()) extra.add(x.trim());
    // The app package's R comes from -M and -J already, so listing it as extra too is avoided.
    extra.remove(appPackage);
    extra.removeAll(skipR);
    List<String> extraPackages = new ArrayList<>(extra);
    Path gen = work.resolve("gen");
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    // With --non-constant-id the R fields are not final; addAliases copies whichever form aapt
    // wrote.
    if ("true".equals(get("nonConstantId", "false"))) cmd.add("--non-constant-id");
    run(cmd, base);

    // R.styleable aliases for dropped android attrs (e.g. core 1.7+'s ColorStateListItem_android_lStar)
    List<Path> rJava;
    try (Stream<Path> s = Files.walk(gen)) {
      // Sorted so javac gets the same argument order on every run.
      rJava = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
    }
    // Aliases must be written into R.java before it is compiled in step 5.
    for (Path r : rJava) addAliases(r, dropped);

    long t3 = System.currentTimeMillis();
    // 5: compile R classes
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    if (javac == null) throw new IllegalStateException("needs a JDK (javax.tools compiler) to compile R.java");
    List<String> jargs = new ArrayList<>(Arrays.asList("-nowarn", "-encoding", "UTF-8", "-d", classes.toString(),
        "--release", get("release", "8")));
    for (Path r : rJava) jargs.add(r.toString());
    int rc = javac.run(null, null, null, jargs.toArray(new String[0]));
    if (rc != 0) throw new IllegalStateException("javac R.java failed: " + rc);

    long t4 = System.currentTimeMillis();
    // 6: Robolectric build-system API config
    Files.createDirectories(cfgDir);
    Properties p = new Properties();
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(cfgDir.resolve("test_config.properties"))) {
      p.store(w, "generated by build/AndroidResources.java");
    }
    // Written only after every step has succeeded, so an interrupted run leaves no stamp.
    Files.write(stamp, stampText.toString().getBytes(StandardCharsets.UTF_8));
    System.out.println("[android] " + resDirs.size() + " AAR res dirs, extra R packages " + extraPackages
        + " (AAR packages with resources: " + aarPackages.size() + "), " + rJava.size() + " R classes, dropped android attrs " + dropped
        + " -> " + apk + "; ms: unpack " + (t1 - t0) + ", patch " + (t2 - t1) + ", aapt " + (t3 - t2)
        + ", javac R " + (t4 - t3) + ", total " + (System.currentTimeMillis() - t0));
  }

  static String get(String k, String def) { return opt.getOrDefault(k, def); }

  static void stamp(Path p, StringBuilder sb) throws IOException {
    // A missing input still adds a line, so it appearing or disappearing changes the stamp.
    if (!Files.exists(p)) { sb.append(p).append(" -\n"); return; }
    try (Stream<Path> s = Files.walk(p)) {
      // A plain file walks to itself; a directory contributes every regular file under it, sorted.
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        sb.append(f).append(' ').append(Files.size(f));
        // AARs are re-copied on every build: their (versioned) name and size identify them
        if (!f.toString().endsWith(".aar")) sb.append(' ').append(Files.getLastModifiedTime(f).toMillis());
        sb.append('\n');
      }
    }
  }

  /** classes.jar entries to copy into the class output dir. */
  static boolean classEntry(String name) {
    // Manifests, module descriptors, multi-release copies and jar signature files are kept out of
    // the shared class dir; everything else is copied.
    if (name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) return false;
    if (name.startsWith("META-INF/versions/")) return false;
    if (name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA"))) return false;
    return true;
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (filter != null && !filter.test(n)) continue;
        Path out = dest.resolve(n).normalize();
        // An entry whose normalized path falls outside dest aborts the whole unzip.
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        if (filter != null && n.endsWith(".class")) {
          byte[] b = in.readAllBytes();
          Files.write(out, b);
          // ISO-8859-1 maps every byte to one char, so the regex sees constant-pool names byte for
          // byte. For example, "Landroidx/appcompat/R$styleable" yields "androidx.appcompat".
          String text = new String(b, StandardCharsets.ISO_8859_1);
          // This cheap contains check avoids running the regex on classes that cannot match.
          if (text.contains("/R$")) {
            Matcher m = R_REF.matcher(text);
            while (m.find()) R_REFS.add(m.group(1).replace('/', '.'));
          }
        } else {
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    // This takes the package of the first <manifest tag, with attributes possibly spanning lines.
    // It returns null when the file or the attribute is missing.
    Matcher x = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(new String(Files.readAllBytes(m), StandardCharsets.UTF_8));
    return x.find() ? x.group(1) : null;
  }

  static Set<String> frameworkPublicAttrs(String aapt, Path framework) throws Exception {
    if (!Files.isRegularFile(framework))
      throw new IllegalStateException(framework + " missing: apt-get install android-framework-res");
    Process pr;
    try {
      // stderr is merged into stdout and all output is read before waitFor, so a full pipe cannot
      // stall aapt.
      pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run '" + aapt + "': apt-get install aapt", e);
    }
    Set<String> attrs = new HashSet<>();
    // Only attrs whose spec line carries this flag value are collected.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\S+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) attrs.add(m.group(1));
      }
    }
    // An empty set is treated as a failed dump, like a nonzero exit.
    if (pr.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed on " + framework);
    return attrs;
  }

  /**
   * This is shared across all res dirs of one run, so each replacement attr is declared with a
   * format exactly once.
   */
  static final Set<String> DUMMIES = new HashSet<>();
  /** packages whose R class is referenced from AAR bytecode (e.g. "androidx/appcompat/R$styleable") */
  static final Set<String> R_REFS = new TreeSet<>();
  /**
   * The first package segment must start lowercase and the inner R class name too, e.g.
   * R$styleable or R$id.
   */
  static final Pattern R_REF = Pattern.compile("L?([a-z][A-Za-z0-9_]*(?:/[A-Za-z0-9_]+)*)/R\\$[a-z]+");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Group 1 holds the attributes before name, group 3 those after it, and group 4 is "/" for a
   * self-closing tag.
   */
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"");

  /** Rewrites values XML of an AAR into aapt v1 syntax. */
  static void patchValues(Path res, Set<String> frameworkAttrs, Map<String, List<String>> dropped) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      // This matches values, values-v21, values-night and the like. Only XML files directly inside
      // such a dir are patched.
      files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    for (Path f : files) {
      String src = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
      if (src.contains("<macro")) throw new IllegalStateException(f + ": <macro> is not supported by aapt v1");
      // aapt v1 does not know the <id name=".."/> shorthand
      String out = ID_TAG.matcher(src).replaceAll("<item type=\"id\" name=\"$1\"/>");
      // framework attrs referenced in a styleable must not carry a format (aapt v1: "already defined"),
      // and ones newer than framework-res.apk (API 29) cannot be referenced at all: drop them and
      // remember them so R gets an alias field pointing at an always-unset index.
      StringBuilder sb = new StringBuilder();
      String styleable = null;
      int last = 0;
      Matcher m = ANDROID_ATTR.matcher(out);
      Matcher st = STYLEABLE.matcher(out);
      int stPos = 0;
      while (m.find()) {
        // This scans only from the last styleable found up to this attr, so styleable is the
        // nearest preceding declare-styleable.
        st.region(stPos, m.start());
        while (st.find()) { styleable = st.group(1); stPos = st.end(); st.region(stPos, m.start()); }
        sb.append(out, last, m.start());
        String attr = m.group(2);
        if (frameworkAttrs.contains(attr)) {
          // For example, <attr name="android:textSize" format="dimension"/> becomes <attr
          // name="android:textSize"/>.
          String rest = (m.group(1) + m.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
          sb.append("<attr name=\"android:").append(attr).append('"').append(rest.isEmpty() ? "" : " " + rest).append(m.group(4)).append('>');
        } else {
          // Only a self-closing attr can be replaced; one with children would lose its content.
          if (!m.group(4).equals("/")) throw new IllegalStateException(f + ": cannot drop non-empty android:" + attr);
          String dummy = "aaptcompat_android_" + attr;
          // declare the stand-in attr (with a format) only once across all AARs
          String fmt = DUMMIES.add(dummy) ? " format=\"reference|string|color|dimension|float|integer|boolean|fraction\"" : "";
          sb.append("<attr name=\"").append(dummy).append('"').append(fmt).append("/>");
          dropped.computeIfAbsent(styleable, k -> new ArrayList<>()).add(attr);
        }
        last = m.end();
      }
      sb.append(out.substring(last));
      out = sb.toString();
      // Unchanged files are not rewritten, which keeps their timestamps.
      if (!out.equals(src)) Files.write(f, out.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Adds Styleable_android_X = Styleable_aaptcompat_android_X for attrs dropped in patchValues. */
  static void addAliases(Path r, Map<String, List<String>> dropped) throws IOException {
    if (dropped.isEmpty()) return;
    String src = new String(Files.readAllBytes(r), StandardCharsets.UTF_8);
    String out = src;
    for (Map.Entry<String, List<String>> e : dropped.entrySet()) {
      for (String attr : e.getValue()) {
        String dummyField = e.getKey() + "_aaptcompat_android_" + attr;
        // This matches the index aapt gave the replacement attr, e.g. "int
        // ColorStateListItem_aaptcompat_android_lStar=3;".
        Matcher m = Pattern.compile("public static (final )?int " + Pattern.quote(dummyField) + "\\s*=\\s*(\\d+);").matcher(out);
        // The alias is skipped when this R.java already has the field or lacks the replacement
        // field. For example, it adds ColorStateListItem_android_lStar=3, copying whether the
        // field is final.
        if (m.find() && !out.contains(" " + e.getKey() + "_android_" + attr + "=")) {
          out = out.substring(0, m.end()) + "\n        public static " + (m.group(1) == null ? "" : "final ") + "int "
              + e.getKey() + "_android_" + attr + "=" + m.group(2) + ";" + out.substring(m.end());
        }
      }
    }
    if (!out.equals(src)) Files.write(r, out.getBytes(StandardCharsets.UTF_8));
  }

  static void run(List<String> cmd, Path dir) throws Exception {
    // inheritIO sends aapt's output straight to the build log.
    Process pr = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
    int rc = pr.waitFor();
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
