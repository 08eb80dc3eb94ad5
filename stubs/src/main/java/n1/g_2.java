package n1;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Stand-in (library not served) for PRDownloader, under the renamed name the code uses: c(url,
 * dir, file) builds a download (u1) that runs with OkHttp on a background thread; a, f and g
 * cancel, pause and resume a running download by its id.
 */
public final class g_2 {
    private static final Map<Integer, u1.a_2> DOWNLOADS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static OkHttpClient client;

    private g_2() {
    }

    /** initialize(context) */
    public static synchronized void d(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /** download(url, dirPath, fileName) */
    public static u1.b_2 c(String url, String dirPath, String fileName) {
        return new u1.b_2(url, dirPath, fileName);
    }

    /** cancel(downloadId) */
    public static void a(int downloadId) {
        u1.a_2 download = DOWNLOADS.remove(downloadId);
        if (download != null) {
            download.cancel();
        }
    }

    /** pause(downloadId) */
    public static void f(int downloadId) {
        u1.a_2 download = DOWNLOADS.get(downloadId);
        if (download != null) {
            download.pause();
        }
    }

    /** resume(downloadId) */
    public static void g(int downloadId) {
        u1.a_2 download = DOWNLOADS.get(downloadId);
        if (download != null && download.z() == l_2.PAUSED) {
            EXECUTOR.execute(download::resume);
        }
    }

    /** Registers a started download and runs it. */
    public static void start(u1.a_2 download) {
        DOWNLOADS.put(download.q(), download);
        EXECUTOR.execute(download::run);
    }

    /** Forgets a download that finished, failed or was cancelled. */
    public static void finished(u1.a_2 download) {
        DOWNLOADS.remove(download.q(), download);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
