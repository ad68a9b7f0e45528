import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.*;
import java.util.*;

/**
 * Jetifies the named AARs (built on the old support library) before they are unpacked, run with the JDK's
 * single-file launcher and jetifier-processor on the class path:
 *   CLASSPATH_FILE OUT_DIR NAME...: each AAR of the class-path file whose file name starts with a NAME is
 *       rewritten to AndroidX into OUT_DIR, and the class-path file then names the rewritten copy.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Path cpFile = Paths.get(args[0]), out = Paths.get(args[1]);
        List<String> names = Arrays.asList(args).subList(2, args.length);
        Files.createDirectories(out);
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        List<String> entries = new ArrayList<>();
        for (String entry : Files.readString(cpFile).trim().split(File.pathSeparator)) {
            String file = Paths.get(entry).getFileName().toString();
            if (names.stream().anyMatch(file::startsWith)) {
                File to = out.resolve(file).toFile();
                processor.transform2(Set.of(new FileMapping(new File(entry), to)), true, false);
                entry = to.toString();
            }
            entries.add(entry);
        }
        Files.writeString(cpFile, String.join(File.pathSeparator, entries));
    }
}
