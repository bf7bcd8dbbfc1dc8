// Build step (run by exec-maven-plugin before the compilers):
//   java tools/SelectSources.java <basedir> <outDir> <listFile>
// Copies src/main/java and every stubs/<name>/ folder but stubs/server (the library stand-ins) into
// <outDir>, leaving out the sources that the list file names: in its section headed
// "Left out of the build", each line "- `glob`" is a path pattern relative to src/main/java
// (`*` within a name, `**` across folders); "- `!glob`" takes matching files back in, and the last
// pattern that matches a file decides. kotlinc has no file excludes, so the compilers read <outDir>.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class SelectSources {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]), out = Paths.get(a[1]);
    List<PathMatcher> leftOut = new ArrayList<>();
    List<Boolean> takenBack = new ArrayList<>();
    boolean inSection = false;
    Pattern item = Pattern.compile("^- `([^`]+)`");
    for (String line : Files.readAllLines(Paths.get(a[2]))) {
      if (line.startsWith("#")) inSection = line.contains("Left out of the build");
      Matcher m = item.matcher(line);
      if (!inSection || !m.find()) continue;
      String glob = m.group(1);
      takenBack.add(glob.startsWith("!"));
      leftOut.add(FileSystems.getDefault().getPathMatcher("glob:" + glob.replaceFirst("^!", "")));
    }
    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    List<Path> roots = new ArrayList<>(List.of(base.resolve("src/main/java")));
    if (Files.isDirectory(base.resolve("stubs")))
      try (Stream<Path> s = Files.list(base.resolve("stubs"))) {
        s.filter(p -> Files.isDirectory(p) && !p.getFileName().toString().equals("server")).sorted().forEach(roots::add);
      }
    int copied = 0, skipped = 0;
    for (Path root : roots) {
      boolean app = root.endsWith("src/main/java");
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path rel = root.relativize(p);
          boolean leave = false;
          for (int i = 0; app && i < leftOut.size(); i++) if (leftOut.get(i).matches(rel)) leave = !takenBack.get(i);
          if (leave) { skipped++; continue; }
          Path to = out.resolve(rel);
          Files.createDirectories(to.getParent());
          Files.copy(p, to);
          copied++;
        }
      }
    }
    System.out.printf("[select-sources] %d files copied, %d left out (%d patterns)%n", copied, skipped, leftOut.size());
  }
}
