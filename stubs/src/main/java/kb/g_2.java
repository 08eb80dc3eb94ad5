package kb;

/**
 * Stand-in (library not served) for Fetch2's HttpUrlConnectionDownloader, under the renamed name
 * the code uses: the downloader choice (with its file downloader type) a configuration keeps.
 */
public class g_2 implements pb.b_2 {
    private final pb.b_2.a_2 fileDownloaderType;

    public g_2(pb.b_2.a_2 fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }
}
