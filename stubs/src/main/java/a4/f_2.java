// Thin class under the renamed name the code uses for com.google.android.gms.common.api.GoogleApiClient.
package a4;

import com.google.android.gms.common.api.GoogleApiClient;

/** Renamed GoogleApiClient, with its renamed ConnectionCallbacks (b_2) and OnConnectionFailedListener (c_2). */
public abstract class f_2 extends GoogleApiClient {

    public interface b_2 extends GoogleApiClient.ConnectionCallbacks {
    }

    public interface c_2 extends GoogleApiClient.OnConnectionFailedListener {
    }
}
