// Build step run by the pom (JEP 330 single-file program, no compile step): puts each AAR's classes
// on the class path, links the app's and the libraries' resources with Debian's aapt2, writes R for the
// manifest package plus a small R per library or extra package, and the config Robolectric reads.
//
// aapt2 rather than aapt v1: the code pins anim ids at type 0x01 (app/res2/AnimRes), which aapt v1
// refuses ("First type is not attr!"). values/public.xml pins every id; it is handed to aapt2 as
// --stable-ids, so a pinned name that no file defines yet is simply skipped.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            if (i > 0) arg.put(a.substring(0, i), a.substring(i + 1));
        }
        // The staged sources are copied anew after this step: files removed or left out since the last build go.
        if (arg.containsKey("staged")) deleteTree(Paths.get(arg.get("staged")));
        Path work = Paths.get(arg.get("work"));
        Path classes = Paths.get(arg.get("classes"));
        Files.createDirectories(work);
        Files.createDirectories(classes);

        // 1. The AARs: the resolved ones in pom order, then the extra copies.
        List<Path> aars = new ArrayList<>();
        String list = Files.readString(Paths.get(arg.get("aarList"))).trim();
        for (String p : list.split(File.pathSeparator)) if (!p.isBlank()) aars.add(Paths.get(p.trim()));
        aars = orderByPom(aars, Paths.get(arg.get("pom")));
        Path extra = Paths.get(arg.get("extraAars"));
        if (Files.isDirectory(extra)) try (Stream<Path> s = Files.list(extra)) {
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }

        // 2. Unzip each AAR, copy its jars' classes (and Kotlin module files, which Kotlin needs to find
        // top-level functions such as ktx extensions) into target/classes, compile its res.
        Set<String> keepClasses = new HashSet<>();
        List<String[]> libs = new ArrayList<>(); // {name, package, flat or null}
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            String stamp = aar + ":" + Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis() + ":" + aars;
            Path stampFile = dir.resolve(".stamp");
            boolean fresh = !(Files.exists(stampFile) && Files.readString(stampFile).equals(stamp));
            if (fresh) {
                deleteTree(dir);
                unzip(aar, dir.resolve("x"), null);
                Path res = dir.resolve("x/res");
                if (Files.isDirectory(res) && hasFiles(res)) {
                    dropNewerThanFramework(res, Integer.parseInt(arg.get("frameworkApi")));
                    inlineMacros(res);
                }
            }
            List<String> owned = new ArrayList<>();
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("x/classes.jar"))) jars.add(dir.resolve("x/classes.jar"));
            if (Files.isDirectory(dir.resolve("x/libs"))) try (Stream<Path> s = Files.list(dir.resolve("x/libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            Path ownedFile = dir.resolve(".classes");
            if (fresh || !Files.exists(ownedFile)) {
                for (Path jar : jars) owned.addAll(unzip(jar, classes, n -> (!n.startsWith("META-INF/") || n.endsWith(".kotlin_module")) && !n.endsWith("/")));
                Files.write(ownedFile, owned);
                Files.writeString(stampFile, stamp);
            } else {
                owned = Files.readAllLines(ownedFile);
            }
            keepClasses.addAll(owned);
            String pkg = manifestPackage(dir.resolve("x/AndroidManifest.xml"));
            libs.add(new String[]{name, pkg, null});
        }
        mergeValues(libs, work);
        for (String[] l : libs) {
            Path dir = work.resolve(l[0]);
            Path res = dir.resolve("x/res");
            Path flat = dir.resolve("res.flata");
            if (!Files.exists(flat) && Files.isDirectory(res) && hasFiles(res)) {
                run(List.of(arg.get("aapt2"), "compile", "--dir", res.toString(), "-o", flat.toString()));
            }
            l[2] = Files.exists(flat) ? flat.toString() : null;
        }

        // Remove classes an earlier AAR set put there and no AAR owns now.
        Path ownedAll = work.resolve(".all-classes");
        if (Files.exists(ownedAll)) for (String n : Files.readAllLines(ownedAll)) {
            if (!keepClasses.contains(n)) Files.deleteIfExists(classes.resolve(n));
        }
        Files.write(ownedAll, new TreeSet<>(keepClasses));

        // 3. The app's res: public.xml becomes aapt2's stable-ids file; the rest is compiled as is.
        Path manifest = Paths.get(arg.get("manifest"));
        String appPkg = manifestPackage(manifest);
        Path appRes = Paths.get(arg.get("res"));
        Path staged = work.resolve("_app/res");
        deleteTree(work.resolve("_app"));
        Files.createDirectories(staged);
        Path ids = work.resolve("_app/stable-ids.txt");
        List<String> idLines = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = appRes.relativize(p);
                    if (rel.toString().equals("values" + File.separator + "public.xml")) {
                        Matcher m = Pattern.compile("<public\\s+type=\"([^\"]+)\"\\s+name=\"([^\"]+)\"\\s+id=\"([^\"]+)\"")
                                .matcher(Files.readString(p));
                        while (m.find()) idLines.add(appPkg + ":" + m.group(1) + "/" + m.group(2) + " = " + m.group(3));
                        continue;
                    }
                    Files.createDirectories(staged.resolve(rel).getParent());
                    Files.copy(p, staged.resolve(rel));
                }
            }
        }
        Files.write(ids, idLines);
        Path appFlat = work.resolve("_app/res.flata");
        if (hasFiles(staged)) run(List.of(arg.get("aapt2"), "compile", "--dir", staged.toString(), "-o", appFlat.toString()));

        // 4. Link: libraries as overlays, lowest priority first (pom order is dependents first), the app last.
        Path gen = Paths.get(arg.get("gen"));
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt2"), "link", "-o", arg.get("apk"),
                "--manifest", manifest.toString(), "-I", arg.get("androidJar"), "--auto-add-overlay",
                "--stable-ids", ids.toString(), "--java", gen.toString(),
                "--output-text-symbols", work.resolve("_app/R.txt").toString()));
        for (String[] l : libs) if (l[2] != null) cmd.add(l[2]);
        if (Files.exists(appFlat)) { cmd.add("-R"); cmd.add(appFlat.toString()); }
        String assets = arg.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        for (String[] l : libs) {
            Path a = work.resolve(l[0]).resolve("x/assets");
            if (Files.isDirectory(a)) { cmd.add("-A"); cmd.add(a.toString()); }
        }
        run(cmd);

        // 5. R: the app's inner classes lose `final` so that each other package's R can extend them.
        Path rJava = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String r = Files.readString(rJava);
        r = r.replaceAll("(?s)/\\*\\*.*?\\*/", "").replace("public static final class", "public static class");
        Files.writeString(rJava, r);
        List<String> inner = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        Set<String> pkgs = new TreeSet<>();
        for (String[] l : libs) if (l[1] != null) pkgs.add(l[1]);
        String extraPkgs = arg.getOrDefault("extraPackages", "");
        for (String p : extraPkgs.split("[:,\\s]+")) if (!p.isBlank()) pkgs.add(p.trim());
        pkgs.remove(appPkg);
        for (String p : pkgs) {
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n  private R() {}\n");
            for (String c : inner) {
                sb.append("  public static final class ").append(c).append(" extends ").append(appPkg)
                        .append(".R.").append(c).append(" { private ").append(c).append("() {} }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }

        // 6. What Robolectric reads to find the manifest and the resource APK.
        Path tc = Paths.get(arg.get("testConfig"));
        Files.createDirectories(tc.getParent());
        Files.writeString(tc, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + Paths.get(arg.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
    }

    // Resource type of a values element, as aapt2 keys it.
    static String valueType(org.w3c.dom.Element e) {
        String tag = e.getTagName();
        if (tag.equals("item") && e.hasAttribute("type")) return e.getAttribute("type");
        if (tag.endsWith("-array")) return "array";
        return tag;
    }

    // What one library defines in a values folder wins over a later one (pom order, dependents first), as
    // Android's resource merger does; one styleable declared twice gets the union of its attrs.
    static void mergeValues(List<String[]> libs, Path work) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        Map<String, org.w3c.dom.Element> first = new HashMap<>();
        for (String[] l : libs) {
            Path res = work.resolve(l[0]).resolve("x/res");
            if (!Files.isDirectory(res)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(res)) {
                files = s.filter(p -> p.getFileName().toString().startsWith("values")).sorted()
                        .flatMap(d -> { try (Stream<Path> z = Files.list(d)) { return z.sorted().collect(Collectors.toList()).stream(); }
                                        catch (IOException x) { throw new UncheckedIOException(x); } })
                        .filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path p : files) {
                org.w3c.dom.Document doc = f.newDocumentBuilder().parse(p.toFile());
                org.w3c.dom.NodeList kids = doc.getDocumentElement().getChildNodes();
                boolean changed = false;
                for (int k = kids.getLength() - 1; k >= 0; k--) {
                    if (!(kids.item(k) instanceof org.w3c.dom.Element)) continue;
                    org.w3c.dom.Element e = (org.w3c.dom.Element) kids.item(k);
                    String key = p.getParent().getFileName() + "/" + valueType(e) + "/" + e.getAttribute("name");
                    org.w3c.dom.Element prev = first.get(key);
                    if (prev == null || prev.getOwnerDocument() == doc) { first.put(key, e); continue; }
                    if (e.getTagName().equals("declare-styleable")) {
                        Set<String> have = new HashSet<>();
                        org.w3c.dom.NodeList pa = prev.getElementsByTagName("attr");
                        for (int a = 0; a < pa.getLength(); a++) have.add(((org.w3c.dom.Element) pa.item(a)).getAttribute("name"));
                        org.w3c.dom.NodeList ea = e.getElementsByTagName("attr");
                        for (int a = 0; a < ea.getLength(); a++) {
                            org.w3c.dom.Element x = (org.w3c.dom.Element) ea.item(a);
                            if (have.add(x.getAttribute("name"))) {
                                prev.appendChild(prev.getOwnerDocument().importNode(x, true));
                                dirty.add(prev.getOwnerDocument());
                            }
                        }
                    }
                    e.getParentNode().removeChild(e);
                    changed = true;
                }
                if (changed) dirty.add(doc);
                docs.put(doc, new Object[]{p, l[0]});
            }
        }
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        for (org.w3c.dom.Document doc : dirty) {
            Object[] o = docs.get(doc);
            t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(((Path) o[0]).toFile()));
            Files.deleteIfExists(work.resolve((String) o[1]).resolve("res.flata"));
        }
    }
    static Set<org.w3c.dom.Document> dirty = new HashSet<>();
    static Map<org.w3c.dom.Document, Object[]> docs = new HashMap<>();

    // A res folder for a newer API than the framework table aapt2 links against (material's values-v34) is left
    // out of the link: its names don't exist there. On such devices the library falls back to its older folders.
    static void dropNewerThanFramework(Path res, int api) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > api) deleteTree(d);
            }
        }
    }

    // Debian's aapt2 (2.19) knows no <macro>: each @macro/x is replaced by its value, in place in the unzipped copy.
    static void inlineMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern def = Pattern.compile("(?s)\\s*<macro\\s+name=\"([^\"]+)\">(.*?)</macro>");
        for (Path p : files) {
            String t = Files.readString(p);
            if (!t.contains("<macro")) continue;
            Matcher m = def.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, def.matcher(t).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        for (Path p : files) {
            String t = Files.readString(p);
            if (!t.contains("@macro/")) continue;
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                    .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            Files.writeString(p, t);
        }
    }

    // Keeps the pom's dependency order (dependents first) for the resolved AAR paths.
    static List<Path> orderByPom(List<Path> aars, Path pom) throws IOException {
        String text = Files.readString(pom);
        Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>\\s*<version>([^<]+)</version>").matcher(text);
        List<String> order = new ArrayList<>();
        while (m.find()) order.add(m.group(1) + "-" + m.group(2) + ".aar");
        List<Path> out = new ArrayList<>(aars);
        out.sort(Comparator.comparingInt(p -> {
            int i = order.indexOf(p.getFileName().toString());
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<String> unzip(Path zip, Path to, java.util.function.Predicate<String> filter) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (filter != null && !filter.test(n)) continue;
                Path out = to.resolve(n).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                names.add(n);
            }
        }
        return names;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            String c = String.join(" ", cmd);
            throw new IOException("failed (" + p.exitValue() + "): " + (c.length() > 2000 ? c.substring(0, 2000) + " ..." : c));
        }
    }
}
