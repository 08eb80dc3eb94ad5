package u1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (library not served) for PRDownloader's DownloadRequestBuilder, under the renamed name
 * the code uses: b(name, value) adds a request header, a() builds the download.
 */
public class b_2 {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public b_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** setHeader */
    public b_2 b(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** build() */
    public a_2 a() {
        return new a_2(url, dirPath, fileName, headers);
    }
}
