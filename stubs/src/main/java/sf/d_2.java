// Thin class under the renamed name the code uses for org.apache.commons.io.FilenameUtils.
package sf;

import org.apache.commons.io.FilenameUtils;

/** Renamed FilenameUtils (only its static is handed on): a = getExtension. */
public final class d_2 {

    private d_2() {
    }

    public static String a(String fileName) {
        return FilenameUtils.getExtension(fileName);
    }
}
