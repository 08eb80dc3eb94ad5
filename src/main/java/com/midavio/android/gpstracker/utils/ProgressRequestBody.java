package com.midavio.android.gpstracker.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports how much of the file is sent, in whole percent, on the main
 * thread (the listener updates views). contentType is the main MIME type ("image" sends "image/*").
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                if (listener != null && total > 0) {
                    int progress = (int) (100 * sent / total);
                    mainThread.post(() -> listener.onProgress(progress));
                }
            }
        }
    }

    /**
     * Told the share of the file sent so far, 0 to 100.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }
}
