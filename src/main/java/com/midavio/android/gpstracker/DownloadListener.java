/*
 * Receives the end of a download started by DownloadActivity; both outcomes first dismiss the
 * progress dialog. Completion then offers View/Browse actions through RetryListener, while failure
 * goes to handleDownloadFailure.
 */
package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.utils.DelayConstants;

class DownloadListener implements n1.c_2 {
    final DownloadActivity activity;
    final u1.a_2 download;

    DownloadListener(DownloadActivity activity, u1.a_2 download) {
        this.activity = activity;
        this.download = download;
    }

    // Download finished
    @Override
    public void a() {
        activity.dismissDownloadProgress();
        // RetryListener reads this listener's activity and download fields when its actions run.
        if (download != null) {
            activity.showActionSnackbar("Downloading Complete", "View", null,
                "Browse", true, 0, new RetryListener(this), DelayConstants.LONG_DELAY);
        }
    }

    // Download failed
    @Override
    public void b(n1.a_2 error) {
        activity.dismissDownloadProgress();
        activity.handleDownloadFailure(download, error);
    }
}
