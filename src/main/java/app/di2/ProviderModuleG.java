package app.di2;

import android.content.Context;

import app.presenter.LocationPresenter;
import com.patloew.rxlocation.RxLocation;

/**
 * Builds the RxLocation client from the app context and a LocationPresenter around it, new on each
 * call.
 */
public class ProviderModuleG {

    public RxLocation provide(Context context) {
        return new RxLocation(context);
    }

    public LocationPresenter wrap(RxLocation locationClient) {
        return new LocationPresenter(locationClient);
    }
}
