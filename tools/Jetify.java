/*
 * Scans a folder's .aar files and rewrites each one whose classes or layout XML still mention
 * android.support, by having the Jetifier processor write a translated copy beside it and moving
 * that copy over the original. A cheap byte scan decides the need first. The processor is built
 * only when the first AAR needs rewriting, then reused for the rest.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * What Gradle's android.enableJetifier=true does, for Maven: rewrites, in place, every AAR of a folder that
 * still refers to android.support.* (classes or layout tags) to the AndroidX names.
 * AndroidX/Material AARs are skipped (they keep a few android.support.* classes on purpose, for IPC).
 * Usage: java -cp JETIFIER_CLASSPATH Jetify.java DIR_OF_AARS
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles gives null when the path is not a readable directory, and then the program
        // exits without output.
        if (aars == null) return;
        Processor processor = null;
        for (File aar : aars) {
            String n = aar.getName();
            if (n.startsWith("androidx.") || n.startsWith("com.google.android.material.")) continue;
            boolean need;
            // The stream is closed here, before the move at the end of the loop replaces the same
            // file.
            try (InputStream in = Files.newInputStream(aar.toPath())) { need = refersToSupport(in, 0); }
            if (!need) continue;
            if (processor == null) {
                Config config = ConfigParser.INSTANCE.loadDefaultConfig();
                processor = Processor.Companion.createProcessor4(config, false, false, true, false, false, null,
                        TimestampsPolicy.Companion.getKEEP_PREVIOUS());
            }
            // The temporary file sits in the AAR's own folder; REPLACE_EXISTING is needed because
            // the original still exists when it is moved over.
            File tmp = new File(aar.getParentFile(), n + ".jetified.tmp");
            processor.transform2(Collections.singleton(new FileMapping(aar, tmp)), true, false);
            Files.move(tmp.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("[jetify] " + n);
        }
    }

    private static final byte[] CLASS_REF = "android/support/".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] XML_TAG = "<android.support.".getBytes(StandardCharsets.US_ASCII);

    private static boolean refersToSupport(InputStream zip, int depth) throws IOException {
        ZipInputStream z = new ZipInputStream(zip);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String name = e.getName();
            // Only jars stored directly in the AAR, such as classes.jar, are opened; a jar inside
            // that jar has depth 1 and is not searched.
            if (name.endsWith(".jar") && depth == 0) {
                if (refersToSupport(new ByteArrayInputStream(z.readAllBytes()), 1)) return true;
            } else if (name.endsWith(".class") && !name.startsWith("android/support/")) {
                if (contains(z.readAllBytes(), CLASS_REF)) return true;
            } else if (name.startsWith("res/layout") && name.endsWith(".xml")) {
                if (contains(z.readAllBytes(), XML_TAG)) return true;
            }
        }
        return false;
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }
}
