package kb;

import android.content.Context;

/**
 * Stand-in (library not served) for Fetch2's FetchConfiguration, under the renamed name the code
 * uses: the download settings (concurrent limit, logging, retry on network gain, automatic
 * retries, downloader) built with the nested Builder a_2. Nothing in the app downloads through
 * Fetch, so the configuration is only kept (see c_2).
 */
public class d_2 {
    final Context context;
    final int downloadConcurrentLimit;
    final boolean loggingEnabled;
    final boolean retryOnNetworkGain;
    final int autoRetryMaxAttempts;
    final pb.b_2 httpDownloader;

    d_2(a_2 builder) {
        context = builder.context;
        downloadConcurrentLimit = builder.downloadConcurrentLimit;
        loggingEnabled = builder.loggingEnabled;
        retryOnNetworkGain = builder.retryOnNetworkGain;
        autoRetryMaxAttempts = builder.autoRetryMaxAttempts;
        httpDownloader = builder.httpDownloader;
    }

    /** FetchConfiguration.Builder */
    public static class a_2 {
        private final Context context;
        private int downloadConcurrentLimit = 1;
        private boolean loggingEnabled;
        private boolean retryOnNetworkGain;
        private int autoRetryMaxAttempts;
        private pb.b_2 httpDownloader = new g_2(pb.b_2.a_2.SEQUENTIAL);

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        /** setDownloadConcurrentLimit */
        public a_2 e(int limit) {
            downloadConcurrentLimit = limit;
            return this;
        }

        /** enableLogging */
        public a_2 b(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        /** enableRetryOnNetworkGain */
        public a_2 c(boolean enabled) {
            retryOnNetworkGain = enabled;
            return this;
        }

        /** setAutoRetryMaxAttempts */
        public a_2 d(int attempts) {
            autoRetryMaxAttempts = attempts;
            return this;
        }

        /** setHttpDownloader */
        public a_2 f(pb.b_2 downloader) {
            httpDownloader = downloader;
            return this;
        }

        /** build() */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
