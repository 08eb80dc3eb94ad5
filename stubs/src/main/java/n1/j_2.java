package n1;

/**
 * Stand-in (library not served) for PRDownloader's Progress, under the renamed name the code
 * uses: bytes received so far (e) and the file's total size (f, -1 when unknown).
 */
public class j_2 {
    public final long e;
    public final long f;

    public j_2(long currentBytes, long totalBytes) {
        e = currentBytes;
        f = totalBytes;
    }
}
