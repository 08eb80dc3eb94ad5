package n1;

/**
 * Stand-in (library not served) for PRDownloader's OnDownloadListener, under the renamed name the
 * code uses: a() when the file is complete, b(error) when the download failed.
 */
public interface c_2 {
    void a();

    void b(a_2 error);
}
