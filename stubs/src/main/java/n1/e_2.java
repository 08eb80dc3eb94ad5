package n1;

/**
 * Stand-in (library not served) for PRDownloader's OnProgressListener, under the renamed name the
 * code uses: a(progress) after each received block.
 */
public interface e_2 {
    void a(j_2 progress);
}
