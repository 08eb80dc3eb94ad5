/*
 * Abstract activity base that, on every resume, checks a Google Play services status code. Only
 * when that code equals ConnectionResult.SUCCESS does it subscribe to a result for the
 * fine-location permission. The Boolean result is routed to onLocationGranted or onLocationDenied,
 * which subclasses implement. On any other code, a dismiss listener is registered that shows a
 * message and finishes the activity.
 */
package app.injectors;

import android.Manifest;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.midavio.android.gpstracker.UtilActivity;

public abstract class LocationPermissionActivity extends UtilActivity {
    private boolean locationGranted = false;

    public abstract void onLocationGranted();

    public abstract void onLocationDenied();

    private void requestLocationPermission() {
        new za.b_2(this)
                .n(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::onPermissionResult,
                        LocationPermissionActivity::logPermissionError);
    }

    private void onPermissionResult(Boolean aPermissionGranted) throws Exception {
        if(!aPermissionGranted) {
            locationGranted = false;
            showToast("You can access more features after enabling your location.");
            onLocationDenied();
        } else {
            onLocationGranted();
            locationGranted = true;
        }
    }

    /**
     * Appending "" turns a null message into the string "null", so Log.e always receives a
     * non-null text.
     */
    private static void logPermissionError(Throwable e) throws Exception {
        Log.e("Error: ", e.getMessage() + "");
    }

    private void onPlayServicesDialogDismissed(DialogInterface dialogInterface) {
        showInfoMessage("Please update your google play services.");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int result = com.google.android.gms.common.a_2.o()
                .h(this);
        if(result != ConnectionResult.SUCCESS) {
            Log.e("Activity", "Play Services are not available: " + result);
            // The dismiss listener passed here shows an update message and then calls finish on
            // this activity.
            com.google.android.gms.common.c_2.j(result, this, null, 1, this::onPlayServicesDialogDismissed);
        } else {
            // Reached on every resume with a successful status, so returning to the activity
            // subscribes anew each time.
            requestLocationPermission();
        }
    }

}
