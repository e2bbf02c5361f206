import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * Build step of the Android modules, run by Maven before javac.
 *
 * classes AARDIR OUTDIR LIST [jetify]: unzips classes.jar and libs/*.jar of each AAR in AARDIR into OUTDIR
 *   and writes the names of the files it wrote to LIST. With jetify, the references of support-library
 *   AARs to android.support classes are pointed at the androidx class of the same name (of an AAR or of
 *   a jar on the class path, which Maven passes), as Gradle's jetifier does for a program built on androidx.
 * res TARGET FRAMEWORK PACKAGE [EXTRA]: unzips the AARs of TARGET/aars/main, drops the attr definitions
 *   that aapt (v1) refuses when a later AAR repeats them, and runs aapt over src/main/res and the
 *   AARs' res, writing R.java for PACKAGE, EXTRA (':'-joined) and every AAR's package, and the
 *   resource package TARGET/android/resources.ap_ that Robolectric reads. An apklib of TARGET/aars/main
 *   (sources and resources) is taken likewise, its sources copied to TARGET/generated-sources/apklib.
 */
public class AndroidPrep {

    public static void main(String[] args) throws Exception {
        if (args[0].equals("classes")) {
            classes(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args.length > 4 && args[4].equals("jetify"));
        } else {
            res(Paths.get(args[1]), args[3], args.length > 4 ? args[4] : "", args[2]);
        }
    }

    static List<Path> aars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
                s.forEach(out::add);
            }
        }
        Collections.sort(out);
        return out;
    }

    static void classes(Path aarDir, Path outDir, Path list, boolean jetify) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (Path aar : aars(aarDir)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), files);
                    }
                }
            }
        }
        Map<String, String> androidx = new HashMap<>();
        if (jetify) {
            for (String n : files.keySet()) {
                if (n.startsWith("androidx/")) androidx.merge(simpleName(n), n, AndroidPrep::closer);
            }
            // and those of the plain jars on the class path, such as androidx.collection's ArrayMap
            for (String jar : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (jar.endsWith(".jar")) try (ZipFile zip = new ZipFile(jar)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.startsWith("androidx/") && n.endsWith(".class")) androidx.merge(simpleName(n), n, AndroidPrep::closer);
                    }
                }
            }
        }
        List<String> written = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            Path p = outDir.resolve(f.getKey());
            Files.createDirectories(p.getParent());
            byte[] data = f.getValue();
            if (jetify && !f.getKey().startsWith("androidx/")) data = jetify(data, androidx);
            Files.write(p, data);
            written.add(f.getKey());
        }
        Files.createDirectories(list.getParent());
        Files.write(list, written);
    }

    static void unjar(InputStream in, Map<String, byte[]> files) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (!e.isDirectory() && e.getName().endsWith(".class")) files.put(e.getName(), z.readAllBytes());
        }
    }

    static String simpleName(String classFile) {
        String n = classFile.replaceAll("\\.class$", "");
        return n.substring(n.lastIndexOf('/') + 1);
    }

    /** Of two androidx classes with one simple name, the one outside androidx/legacy and androidx/media wins. */
    static String closer(String a, String b) {
        return a.startsWith("androidx/legacy/") || a.startsWith("androidx/media/") ? b : a;
    }

    static final Pattern SUPPORT = Pattern.compile("android/support/[a-z0-9/]+/([A-Z][A-Za-z0-9_$]*)");

    /** Rewrites the UTF-8 constants of a class file; the other constants refer to them by index. */
    static byte[] jetify(byte[] c, Map<String, String> androidx) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = in.readUTF();
                    Matcher m = SUPPORT.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String to = androidx.get(m.group(1));
                        m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? m.group() : to.replaceAll("\\.class$", "")));
                    }
                    m.appendTail(sb);
                    out.writeUTF(sb.toString());
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                default:
                    throw new IOException("constant tag " + tag);
            }
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }

    static void res(Path target, String pkg, String extra, String framework) throws Exception {
        Path unpacked = target.resolve("aars/unpacked");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String p : extra.split(":")) if (!p.isEmpty()) packages.add(p);
        Set<String> seenAttrs = new HashSet<>();
        List<Path> libs = aars(target.resolve("aars/main"));
        try (DirectoryStream<Path> s = Files.newDirectoryStream(target.resolve("aars/main"), "*.apklib")) {
            s.forEach(libs::add);
        } catch (NoSuchFileException e) {
            // no AAR at all
        }
        for (Path aar : libs) {
            String name = aar.getFileName().toString().replaceAll("\\.(aar|apklib)$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            Path src = dir.resolve("src");
            if (aar.toString().endsWith(".apklib") && Files.isDirectory(src)) {
                Path to = target.resolve("generated-sources/apklib");
                try (var files = Files.walk(src)) {
                    for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                        Path t = to.resolve(src.relativize(f).toString());
                        Files.createDirectories(t.getParent());
                        // android-all holds the platform's hidden protected method of this name,
                        // which a private one may not override.
                        Files.writeString(t, Files.readString(f).replace(
                                "private boolean hasDividerBeforeChildAt(", "protected boolean hasDividerBeforeChildAt("));
                    }
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                dropRepeatedAttrs(res, seenAttrs);
                resDirs.add(res.toString());
            }
        }
        packages.remove(pkg);
        Path r = target.resolve("generated-sources/r");
        Path apk = target.resolve("android/resources.ap_");
        Files.createDirectories(r);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-I", framework, "-J", r.toString(), "-F", apk.toString()));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // A class that the sources hold themselves (the Manifest of the declared permissions) wins.
        try (var files = Files.walk(r)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                if (Files.exists(Paths.get("src/main/java").resolve(r.relativize(f).toString()))) Files.delete(f);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zipFile, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(p.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** aapt refuses an enum or flag attr defined twice: the first AAR's definition stays, later ones become references. */
    static void dropRepeatedAttrs(Path res, Set<String> seen) throws Exception {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path d : dirs) try (DirectoryStream<Path> s = Files.newDirectoryStream(d, "*.xml")) {
                s.forEach(files::add);
            }
        }
        Collections.sort(files);
        Set<String> mine = new HashSet<>();
        for (Path f : files) {
            DocumentBuilder b = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = b.parse(f.toFile());
            NodeList attrs = doc.getElementsByTagName("attr");
            boolean changed = false;
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Element a = (Element) attrs.item(i);
                String name = a.getAttribute("name");
                boolean defines = a.getElementsByTagName("enum").getLength() + a.getElementsByTagName("flag").getLength() > 0;
                if (!defines || name.startsWith("android:")) continue;
                if (seen.contains(name)) {
                    changed = true;
                    if (a.getParentNode().getNodeName().equals("declare-styleable")) {
                        while (a.hasChildNodes()) a.removeChild(a.getFirstChild());
                        a.removeAttribute("format");
                    } else {
                        a.getParentNode().removeChild(a);
                    }
                } else {
                    mine.add(name);
                }
            }
            if (changed) {
                javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                        .transform(new javax.xml.transform.dom.DOMSource(doc),
                                new javax.xml.transform.stream.StreamResult(f.toFile()));
            }
        }
        seen.addAll(mine);
    }
}
