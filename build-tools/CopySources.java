import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the app's sources (src/main/java) into the folder that both compilers read, leaving out the
 * files named in the list (one path a line, relative to src/main/java; '#' starts a comment).
 * Usage: java CopySources.java SRC_DIR LIST_FILE OUT_DIR
 */
public class CopySources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
        Set<String> left = new HashSet<>();
        for (String line : Files.readAllLines(list)) {
            String s = line.replaceAll("#.*", "").trim();
            if (!s.isEmpty()) left.add(s);
        }
        if (Files.exists(out)) {
            try (Stream<Path> w = Files.walk(out)) {
                for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        Files.createDirectories(out);
        Set<String> seen = new HashSet<>();
        int copied = 0;
        try (Stream<Path> w = Files.walk(src)) {
            for (Path p : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (left.contains(rel)) { seen.add(rel); continue; }
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        left.removeAll(seen);
        for (String s : left) System.out.println("[sources] listed but not found: " + s);
        System.out.println("[sources] " + copied + " files compiled, " + seen.size() + " left out (" + list + ")");
    }
}
