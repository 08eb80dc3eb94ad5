package pb;

/**
 * Stand-in (library not served) for Fetch2's Downloader, under the renamed name the code uses:
 * a downloader the configuration names; a_2 is its FileDownloaderType.
 */
public interface b_2 {

    /** FileDownloaderType: one connection per file, or several in parallel. */
    enum a_2 {
        SEQUENTIAL,
        PARALLEL
    }
}
