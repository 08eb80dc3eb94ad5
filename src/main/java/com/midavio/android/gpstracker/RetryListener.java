/*
 * Maps the completion snackbar's callbacks to actions: onHide opens the downloaded file through
 * UtilActivity.openFile, onDismiss opens the file browser at the download directory, and onShow
 * does nothing.
 */
package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.utils.MapCallbacks;

class RetryListener implements MapCallbacks {
    final DownloadListener downloadListener;

    RetryListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {
        downloadListener.activity.openFile(downloadListener.download);
    }

    @Override
    public void onDismiss() {
        downloadListener.activity.openFileBrowser();
    }
}
