package n1;

/**
 * Stand-in (library not served) for PRDownloader's OnPauseListener, under the renamed name the
 * code uses: g() when the download has paused.
 */
public interface d_2 {
    void g();
}
