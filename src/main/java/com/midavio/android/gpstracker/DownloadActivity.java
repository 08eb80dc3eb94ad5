/*
 * Runs a file download behind a blocking progress dialog and reports how it ended. startDownload
 * builds the request with an Accept header and an optional x-auth-token header, shows
 * progressDialog5, stores the task in currentDownload, and attaches progress and completion
 * listeners. Progress callbacks change the dialog's title. DownloadListener later dismisses the
 * dialog and either offers to open the file or calls handleDownloadFailure, whose snackbar
 * callback attaches a fresh DownloadListener to the same task. The lifecycle overrides pass
 * currentDownload.q() to n1.g_2 on pause, resume and destroy, and the storage permission request
 * picks its permission set by API level and records the outcome in permissionGranted.
 */
package com.midavio.android.gpstracker;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.presenter2.ApiCallback;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DelayConstants;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.MapCallbacks;

import cn.pedant.SweetAlert.SweetAlertDialog;

public abstract class DownloadActivity extends ListBindingPresenter {
    /**
     * Requested on API levels 23 through 32; see getRequiredPermissions.
     */
    public static String[] legacyStoragePermissions = new String[] {
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Requested on API 33 and above, where the granular media read permissions apply.
     */
    public static String[] mediaStoragePermissions = new String[] {
        android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_AUDIO,
        android.Manifest.permission.READ_MEDIA_VIDEO,
    };
    protected SweetAlertDialog progressDialog5;
    /**
     * Task last created by startDownload; it is null until then, and the lifecycle overrides skip
     * their calls while it is null.
     */
    protected u1.a_2 currentDownload;
    /**
     * Set by requestStoragePermissions and onRequestPermissionsResult; after a dialog result it
     * reflects only the first permission's outcome.
     */
    protected boolean permissionGranted;

    public static String[] getRequiredPermissions() {
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 33)
            return mediaStoragePermissions;
        else if (apiVersion >= 23) {
            return legacyStoragePermissions;
        }
        // Below API 23 an empty array is returned, which requestStoragePermissions treats as
        // already granted, since those versions grant permissions at install time.
        return new String[]{};
    }

    /**
     * Only the COMPLETED branch shows a number: progress 25 gives "Downloading 25%" and -1 gives
     * plain "Downloading". QUEUED and RUNNING always show plain "Downloading", and any other
     * status leaves the title unchanged.
     */
    private void updateDownloadProgress(n1.l_2 downloadStatus, long progress) {
        switch (downloadStatus) {
            case QUEUED:
            case RUNNING:
                updateDownloadMessage("Downloading");
                break;
            case COMPLETED:
                if (progress != -1) {
                    updateDownloadMessage("Downloading " + progress + "%");
                } else {
                    updateDownloadMessage("Downloading");
                }
                break;
        }
    }

    private void showDownloadProgress() {
        progressDialog5 = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog5.getProgressHelper().setBarColor(ContextCompat.getColor(DownloadActivity.this, R.color.colorAccent));
        progressDialog5.setTitleText("Please wait...");
        progressDialog5.setCancelable(false);
        progressDialog5.show();
    }

    /**
     * The message defaults to error.toString(). When error.a() is non-blank it goes through
     * ApiCallback.parseErrorMessage, and a non-blank parsed result replaces the default.
     */
    final void handleDownloadFailure(u1.a_2 download, n1.a_2 error) {
        String msg = error.toString();
        if (EmptyChecks.isNotBlank(error.a())) {
            String respBody = error.a();
            if (EmptyChecks.isNotBlank(respBody)) {
                respBody = ApiCallback.parseErrorMessage(respBody);
            }
            if (EmptyChecks.isNotBlank(respBody)) {
                msg = respBody;
            }
        }
        // When the snackbar's onHide callback fires, the task is passed to n1.g_2.a and a new
        // DownloadListener is attached with N.
        showActionSnackbar("Download Fail: " + msg, "Retry", null,
            "Cancel", false, 0, new MapCallbacks() {
                @Override
                public void onShow() {

                }

                @Override
                public void onHide() {
                    n1.g_2.a(download.q());
                    download.N(createDownloadListener(download));
                }

                @Override
                public void onDismiss() {

                }
            }, DelayConstants.SHORT_DELAY);
    }

    private void requestStoragePermissions() {
        String[] permissions = getRequiredPermissions();
        if (permissions.length > 0) {
            // Request code 100 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, permissions, 100);
        } else {
            permissionGranted = true;
        }
    }

    private n1.c_2 createDownloadListener(u1.a_2 download) {
        return new DownloadListener(DownloadActivity.this, download);
    }

    protected void updateDownloadMessage(String message) {
        if (progressDialog5 != null && progressDialog5.isShowing()) {
            progressDialog5.setTitleText(message);
        }
    }

    protected void checkPermissions() {
        try {
            requestStoragePermissions();
        } catch (RuntimeException e) {
            System.out.println("Exc: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentDownload != null) {
            n1.g_2.a(currentDownload.q());
        }
    }

    @Override
    protected void onPause() {
        if (currentDownload != null) {
            // Paired with n1.g_2.g in onResume and n1.g_2.a in onDestroy, all keyed by
            // currentDownload.q().
            n1.g_2.f(currentDownload.q());
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, so when two or three permissions are requested the
        // outcome follows the first one. Any other request code, or the empty result of a
        // cancelled request, counts as denial and shows the error.
        if (requestCode == 100 && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            permissionGranted = true;
        } else {
            permissionGranted = false;
            showError("Storage Read/Write permission not given!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentDownload != null) {
            n1.g_2.g(currentDownload.q());
        }
    }

    protected void dismissDownloadProgress() {
        // Skipped while finishing, so no dialog call is made on a window that is being torn down.
        if (!isFinishing()) {
            if (progressDialog5 != null && progressDialog5.isShowing()) {
                progressDialog5.dismiss();
            }
        }
    }

    protected void startDownload(String url, String filename, String accept, User user) {
        u1.b_2 dl = n1.g_2.c(url, UtilActivity.getDownloadDirectory(DownloadActivity.this), filename)
            .b("Accept", accept);
        // Without a user, the request carries only the Accept header.
        if (user != null) {
            dl.b("x-auth-token", user.getToken());
        }
        // The dialog is shown before the task starts so that progress callbacks, which retitle
        // only a showing dialog, find it open.
        showDownloadProgress();
        currentDownload = dl.a()
            .I(new n1.f_2() {
                @Override
                public void a() {

                }
            })
            .G(new n1.d_2() {
                @Override
                public void g() {

                }
            })
            .F(new n1.b_2() {
                @Override
                public void onCancel() {

                }
            })
            .H(new n1.e_2() {
                @Override
                public void a(n1.j_2 progress) {
                    // Multiplying before dividing keeps integer precision: e of 512 and f of 2048
                    // give 25. A non-positive f gives 0 instead of a division by zero.
                    long percents = progress.f > 0 ? (progress.e*100 / progress.f) : 0;
                    updateDownloadProgress(currentDownload.z(), percents);
                }
            });

        // currentDownload is assigned before N runs, so the progress callback, which reads the
        // field, sees this task.
        currentDownload.N(createDownloadListener(currentDownload));
    }

    /**
     * With label "trips" and extension "csv", this gives "/trips_" followed by
     * FormatUtils.createReportFileName() and ".csv", with the leading slash included.
     */
    protected String buildFileName(String label, String extension) {
        return "/" + label + "_" + FormatUtils.createReportFileName() + "." + extension;
    }
}
