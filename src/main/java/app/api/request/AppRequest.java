/*
 * Wraps a TrackingApi and forwards each call to one API method, returning its Observable unchanged
 * so the caller decides when to subscribe. Most methods take their request data as arguments. The
 * server check is the exception: it reads a Server stored earlier through setServer, so those two
 * calls must be made in that order on the same instance.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.AppInfoRequest;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.midavio.android.gpstracker.mvp.model.FcmSwitchData;
import com.midavio.android.gpstracker.mvp.model.LogoutData;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;
import io.reactivex.Observable;
import retrofit2.Response;

import java.util.List;

public class AppRequest {

    /**
     * The only state kept between calls. setServer writes it and checkServer reads it, and it
     * stays null until setServer runs.
     */
    private Server server;
    private final TrackingApi api;

    public AppRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<DeviceFuelReadingAttributeValue> loadFuelReading(String calibrationId, boolean overrideAll,
                                                                List<DeviceFuelReading> fuelReadings) {
        return api.saveFuelReadings(calibrationId, overrideAll, fuelReadings);
    }

    public Observable<Response<Void>> updatePushSwitch(FcmSwitchData fcmSwitchData) {
        return api.switchFcm(fcmSwitchData);
    }

    public Observable<AppInfo> loadAppInfo(AppInfoRequest appInfoRequest) {
        return api.getAppInfo(appInfoRequest);
    }

    public Observable<String> loadStringById(long fcmSwitchData) {
        return api.getToken(fcmSwitchData);
    }

    public Observable<Server> loadServer() {
        return api.getServer();
    }

    public Observable<List<ModelWithPort>> loadModelsWithPort() {
        return api.getModelsWithPort();
    }

    public Observable<ThirdPartyUsefulLinks> loadUsefulLinks() {
        return api.getThirdPartyLinks();
    }

    public Observable<Response<Void>> logout(LogoutData logoutData) {
        return api.logout(logoutData);
    }

    public void setServer(Server server) {
        this.server = server;
    }

    /**
     * Sends the Server held when this method is called, so setting a new one afterwards does not
     * change an Observable already returned.
     */
    public Observable<Server> checkServer() {
        return api.updateServer(server);
    }
}
