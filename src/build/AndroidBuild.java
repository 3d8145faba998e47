/*
 * Runs as a single pass through main. It first compares a text stamp of every input's path, size
 * and modification time with the stamp saved by the last run, and stops early when they match and
 * every output still exists. Otherwise it clears the work and R folders and runs the numbered
 * steps in order, each using what the earlier one left. The jetified list replaces the main AAR
 * list, the extracted res folders feed aapt2 compile, and the compiled zips feed one aapt2 link.
 * Helpers open each AAR as a zip and copy any nested jar to a temp file so it can be opened too.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The Android part of the Maven build, run by maven-antrun in generate-sources (what the Android
 * Gradle plugin does for an app module, in the few steps this app needs):
 * jetifies the AARs still built on the support library, unzips every AAR's classes into the output
 * folders, compiles and links the app's and the AARs' resources with aapt2 into one resources APK,
 * writes R.java for the app and each library package, and tells Robolectric where the APK is.
 *
 * Arguments: main AARs, test AARs (path lists), project folder, build folder, framework-res.apk, aapt2.
 */
public class AndroidBuild {
  /**
   * Matches the first package="..." attribute in the manifest text; without one, manifestPackage
   * returns an empty string.
   */
  private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

  public static void main(String[] args) throws Exception {
    List<File> mainAars = split(args[0]);
    List<File> testAars = split(args[1]);
    Path base = Paths.get(args[2]);
    Path target = Paths.get(args[3]);
    String framework = args[4];
    String aapt2 = args[5];
    Path work = target.resolve("android");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path res = base.resolve("src/main/res");
    Path rDir = target.resolve("generated-sources/r");
    Path apk = work.resolve("resources.ap_");
    Path testConfig = target.resolve("test-classes/com/android/tools/test_config.properties");

    // 0. Up to date when the inputs are unchanged and the outputs are still there.
    StringBuilder stamp = new StringBuilder(framework + "\n" + aapt2 + "\n");
    // Each stamp line holds path, size and modified time, main AARs first and then test AARs, so
    // adding, removing, reordering or touching any AAR changes the stamp.
    for (File aar : concat(mainAars, testAars)) stamp.append(describe(aar.toPath()));
    for (Path p : List.of(manifest, res, base.resolve("src/build/AndroidBuild.java"))) {
      if (Files.exists(p)) {
        try (Stream<Path> s = Files.walk(p)) {
          // Sorted because Files.walk gives no fixed order, and equal inputs must give an equal
          // stamp; the build file itself is walked too, so editing it forces a rebuild.
          for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) stamp.append(describe(f));
        }
      }
    }
    Path stampFile = work.resolve("stamp");
    // A matching stamp is not enough: if any output, such as classes/androidx, was deleted,
    // everything is rebuilt.
    if (Files.exists(stampFile) && Files.exists(apk) && Files.exists(rDir) && Files.exists(testConfig)
        && Files.exists(target.resolve("classes/androidx")) && stamp.toString().equals(Files.readString(stampFile))) {
      System.out.println("[android] up to date");
      return;
    }
    // Clearing first matters: extractRes copies without replacing and would fail on files left by
    // the last run, and R sources of dropped AARs would otherwise remain.
    delete(work);
    delete(rDir);
    Files.createDirectories(work);

    // 1. Jetify the AARs whose classes or resources still name the support library.
    List<File> jetified = new ArrayList<>();
    for (File aar : mainAars) {
      String pkg = manifestPackage(aar);
      // Kept as is when its package is already AndroidX or Material, or when no class or XML names
      // the support library; mentionsSupport is only reached for other packages.
      if (pkg.startsWith("androidx.") || pkg.startsWith("com.google.android.material") || !mentionsSupport(aar)) {
        jetified.add(aar);
        continue;
      }
      File out = work.resolve("jetified").resolve(aar.getName()).toFile();
      out.getParentFile().mkdirs();
      Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
          false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
      // Writes the rewritten AAR to out, with entry times handled by the KEEP_PREVIOUS timestamps
      // policy; from here on the jetified copy replaces the original, in the same position.
      processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
      System.out.println("[android] jetified " + aar.getName());
      jetified.add(out);
    }
    mainAars = jetified;

    // 2. Classes: classes.jar and libs/*.jar of each AAR into the output folders.
    for (File aar : mainAars) unzipClasses(aar, target.resolve("classes"));
    for (File aar : testAars) unzipClasses(aar, target.resolve("test-classes"));

    // 3. Resources: compile each AAR's res/ and the app's, then link them all, the app last.
    Path flat = work.resolve("flat");
    Files.createDirectories(flat);
    // Link writes R.java into the R folder through --java and links against the platform resources
    // given by -I; the -R overlays are appended below.
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", framework, "--manifest", manifest.toString(),
        "--auto-add-overlay", "--java", rDir.toString(), "-o", apk.toString()));
    TreeSet<String> packages = new TreeSet<>();
    List<File> sorted = new ArrayList<>(mainAars);
    // Sorting by path makes the numbering and the -R order the same on every run, whatever the
    // order of the arguments.
    sorted.sort((a, b) -> a.getPath().compareTo(b.getPath()));
    // n counts only AARs with resources: A without res, then B and C, gives folders 000-A
    // (skipped), 000-B and 001-C, and zips 000.zip and 001.zip.
    int n = 0;
    for (File aar : sorted) {
      Path resDir = work.resolve("res").resolve(String.format("%03d-%s", n, aar.getName().replace(".aar", "")));
      if (!extractRes(aar, resDir)) continue;
      Path zip = flat.resolve(String.format("%03d.zip", n++));
      // extractRes keeps the res/ prefix under resDir, which is why resDir/res is compiled.
      run(List.of(aapt2, "compile", "--dir", resDir.resolve("res").toString(), "-o", zip.toString()));
      link.add("-R");
      link.add(zip.toString());
      // The TreeSet sorts the library packages and drops duplicates, so two AARs that share a
      // package get one R class.
      packages.add(manifestPackage(aar));
    }
    if (Files.isDirectory(res)) {
      Path zip = flat.resolve("app.zip");
      run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", zip.toString()));
      link.add("-R");
      // Added after every library -R, so when a resource clashes, aapt2 takes the app's value.
      link.add(zip.toString());
    }
    if (!packages.isEmpty()) {
      link.add("--extra-packages");
      // For example, {a.b, c.d} becomes "a.b:c.d", and aapt2 writes an R.java for each of them
      // besides the app's own.
      link.add(String.join(":", packages));
    }
    Files.createDirectories(rDir);
    run(link);

    // 4. Where Robolectric finds the manifest and the resources APK.
    Files.createDirectories(testConfig.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", manifestPackage(Files.readString(manifest)));
    try (OutputStream out = Files.newOutputStream(testConfig)) {
      props.store(out, "written by src/build/AndroidBuild.java");
    }
    // Written only after every step has succeeded; since work was wiped above, a failed run leaves
    // no stamp and the next run starts over.
    Files.writeString(stampFile, stamp.toString());
    System.out.println("[android] linked " + packages.size() + " library packages and the app into " + apk);
  }

  /**
   * Keeps only entries ending in .aar and drops blanks and other files; an empty argument gives an
   * empty list.
   */
  private static List<File> split(String paths) {
    List<File> files = new ArrayList<>();
    for (String p : paths.split(File.pathSeparator)) {
      if (!p.isBlank() && p.endsWith(".aar")) files.add(new File(p));
    }
    return files;
  }

  private static List<File> concat(List<File> a, List<File> b) {
    List<File> all = new ArrayList<>(a);
    all.addAll(b);
    return all;
  }

  private static String describe(Path p) throws IOException {
    // One stamp line: the path, the size in bytes and the last-modified time in epoch
    // milliseconds.
    return p + " " + Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis() + "\n";
  }

  private static String manifestPackage(File aar) throws IOException {
    try (ZipFile zip = new ZipFile(aar)) {
      ZipEntry e = zip.getEntry("AndroidManifest.xml");
      return e == null ? "" : manifestPackage(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  private static String manifestPackage(String xml) {
    Matcher m = PACKAGE.matcher(xml);
    return m.find() ? m.group(1) : "";
  }

  /**
   * Class files are searched for the slash form used in internal names, XML files for the dotted
   * form; the first hit ends the scan.
   */
  private static boolean mentionsSupport(File aar) throws IOException {
    try (ZipFile zip = new ZipFile(aar)) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String name = e.getName();
        if (name.endsWith(".jar")) {
          try (ZipFile inner = nested(zip, e)) {
            for (ZipEntry c : Collections.list(inner.entries())) {
              if (c.getName().endsWith(".class") && contains(inner.getInputStream(c), "android/support/")) return true;
            }
          }
        } else if (name.endsWith(".xml") && contains(zip.getInputStream(e), "android.support.")) {
          return true;
        }
      }
    }
    return false;
  }

  private static ZipFile nested(ZipFile zip, ZipEntry e) throws IOException {
    // ZipFile needs a real file, so the nested jar is copied to a temp file that is removed when
    // the JVM exits.
    File tmp = File.createTempFile("aar", ".jar");
    tmp.deleteOnExit();
    try (InputStream in = zip.getInputStream(e)) {
      Files.copy(in, tmp.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    return new ZipFile(tmp);
  }

  private static boolean contains(InputStream in, String text) throws IOException {
    try (in) {
      // ISO-8859-1 maps every byte to one char, so binary class data can be searched without
      // decoding errors; try (in) closes the stream passed in.
      return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains(text);
    }
  }

  private static void unzipClasses(File aar, Path out) throws IOException {
    try (ZipFile zip = new ZipFile(aar)) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String name = e.getName();
        if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
        try (ZipFile jar = nested(zip, e)) {
          for (ZipEntry c : Collections.list(jar.entries())) {
            String cn = c.getName();
            // Jar metadata and module descriptors are left out of the shared output folder, and
            // directory entries are skipped because parent folders are created on demand.
            if (c.isDirectory() || cn.startsWith("META-INF/") || cn.endsWith("module-info.class")) continue;
            Path dest = out.resolve(cn);
            Files.createDirectories(dest.getParent());
            try (InputStream in = jar.getInputStream(c)) {
              Files.copy(in, dest, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  /** Extracts res/ of an AAR under dir; false when it has none. */
  private static boolean extractRes(File aar, Path dir) throws IOException {
    boolean any = false;
    try (ZipFile zip = new ZipFile(aar)) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
        // Entries keep their res/ prefix under dir, so res/values/values.xml lands at
        // dir/res/values/values.xml.
        Path dest = dir.resolve(e.getName());
        Files.createDirectories(dest.getParent());
        try (InputStream in = zip.getInputStream(e)) {
          Files.copy(in, dest);
        }
        any = true;
      }
    }
    return any;
  }

  private static void run(List<String> command) throws IOException, InterruptedException {
    // inheritIO sends aapt2's output to the build log; a non-zero exit stops the build with the
    // full command line in the message.
    Process p = new ProcessBuilder(command).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
  }

  private static void delete(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order sorts each path after its parent, so files and subfolders are deleted before
      // the folder that holds them.
      for (Path f : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
