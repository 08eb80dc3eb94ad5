package u1;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import n1.g_2;
import n1.l_2;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in (library not served) for PRDownloader's DownloadRequest, under the renamed name the
 * code uses: N(listener) starts it (returning its id); it streams the url with OkHttp into
 * dirPath/fileName, reporting start, progress, pause, cancel, completion or error on the main
 * thread. A paused download resumes with an HTTP Range request from the bytes it has.
 */
public class a_2 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /**
     * The id here comes from a running counter, so each request gets a new one. PRDownloader
     * instead derives the id from url, dirPath and fileName, so the same download always gets the
     * same id.
     */
    private final int id = NEXT_ID.getAndIncrement();
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<String, String> headers;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile l_2 status = l_2.QUEUED;
    private volatile Call call;
    private n1.f_2 onStartOrResumeListener;
    private n1.d_2 onPauseListener;
    private n1.b_2 onCancelListener;
    private n1.e_2 onProgressListener;
    private n1.c_2 onDownloadListener;

    a_2(String url, String dirPath, String fileName, Map<String, String> headers) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.headers = headers;
    }

    /** setOnStartOrResumeListener */
    public a_2 I(n1.f_2 listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** setOnPauseListener */
    public a_2 G(n1.d_2 listener) {
        onPauseListener = listener;
        return this;
    }

    /** setOnCancelListener */
    public a_2 F(n1.b_2 listener) {
        onCancelListener = listener;
        return this;
    }

    /** setOnProgressListener */
    public a_2 H(n1.e_2 listener) {
        onProgressListener = listener;
        return this;
    }

    /** start(listener): runs the download and returns its id. */
    public int N(n1.c_2 listener) {
        onDownloadListener = listener;
        status = l_2.QUEUED;
        g_2.start(this);
        return id;
    }

    /** getDownloadId */
    public int q() {
        return id;
    }

    /** getStatus */
    public l_2 z() {
        return status;
    }

    /** getDirPath */
    public String p() {
        return dirPath;
    }

    /** getFileName */
    public String s() {
        return fileName;
    }

    public void run() {
        download(false);
    }

    public void resume() {
        download(true);
    }

    public void pause() {
        if (status == l_2.RUNNING || status == l_2.QUEUED) {
            status = l_2.PAUSED;
            stopCall();
        }
    }

    public void cancel() {
        status = l_2.CANCELLED;
        stopCall();
    }

    private void stopCall() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    private synchronized void download(boolean resuming) {
        if (status == l_2.CANCELLED || (!resuming && status == l_2.PAUSED)) {
            finishStopped();
            return;
        }
        status = l_2.RUNNING;
        post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.a();
            }
        });
        File file = new File(dirPath, fileName);
        long have = resuming && file.exists() ? file.length() : 0L;
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        call = g_2.client().newCall(request.build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                String message = body != null ? body.string() : null;
                fail(new n1.a_2(response.code(), message, null));
                return;
            }
            if (response.code() != 206) {
                have = 0L;
            }
            long length = body.contentLength();
            long total = length >= 0 ? have + length : -1L;
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (status == l_2.RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    have += n;
                    n1.j_2 progress = new n1.j_2(have, total);
                    post(() -> {
                        if (onProgressListener != null) {
                            onProgressListener.a(progress);
                        }
                    });
                }
            }
        } catch (IOException e) {
            if (status == l_2.RUNNING) {
                fail(new n1.a_2(0, null, e));
                return;
            }
        }
        if (status != l_2.RUNNING) {
            finishStopped();
            return;
        }
        status = l_2.COMPLETED;
        g_2.finished(this);
        post(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.a();
            }
        });
    }

    private void finishStopped() {
        if (status == l_2.CANCELLED) {
            new File(dirPath, fileName).delete();
            g_2.finished(this);
            post(() -> {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            });
        } else {
            post(() -> {
                if (onPauseListener != null) {
                    onPauseListener.g();
                }
            });
        }
    }

    private void fail(n1.a_2 error) {
        status = l_2.FAILED;
        g_2.finished(this);
        post(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.b(error);
            }
        });
    }

    private void post(Runnable runnable) {
        mainThread.post(runnable);
    }
}
