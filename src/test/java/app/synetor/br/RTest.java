/*
 * Runs aapt to regenerate R.java under target, then checks that each field of the compiled R's
 * nested classes appears there with the same hex value.
 */
package app.synetor.br;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceItsIdInR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target")
                .inheritIO().start();
        // A nonzero exit means aapt failed and target/R.java may be stale.
        assertEquals(0, aapt.waitFor());
        String built = Files.readString(Paths.get("target/R.java"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads a static int field, giving lowercase hex such as 0x7f020000.
                String entry = field.getName() + "=0x" + Integer.toHexString(field.getInt(null));
                assertTrue(entry, built.contains(entry));
            }
        }
    }
}
