import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build helper, run as a JDK source-file program (java SourceSet.java SRC LIST OUT).
 * Mirrors the source tree SRC into OUT, leaving out the files that LIST names (one path a line,
 * relative to the project root, e.g. src/main/java/io/device/neun/R.java; # starts a comment).
 * Unchanged files are not copied again, so kotlinc and javac see stable time stamps;
 * files that are no longer wanted are deleted from OUT.
 */
public class SourceSet {
    public static void main(String[] a) throws IOException {
        Path src = Paths.get(a[0]).toAbsolutePath().normalize();
        Path root = src.getParent().getParent().getParent();   // SRC is ROOT/src/main/java
        Path out = Paths.get(a[2]).toAbsolutePath().normalize();
        Set<Path> left = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(a[1]))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Path p = root.resolve(line).normalize();
            if (!Files.isRegularFile(p)) throw new IllegalStateException(a[1] + ": no such file: " + line);
            left.add(p);
        }
        Set<Path> wanted = new HashSet<>();
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (left.contains(f)) continue;
                Path t = out.resolve(src.relativize(f));
                wanted.add(t);
                if (Files.isRegularFile(t) && Files.size(t) == Files.size(f)
                        && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        int deleted = 0;
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!wanted.contains(f)) { Files.delete(f); deleted++; }
            }
        }
        System.out.println("SourceSet: " + wanted.size() + " files in the build, " + left.size()
                + " left out (" + a[1] + "); " + copied + " copied, " + deleted + " deleted -> " + out);
    }
}
