package app.di;

import app.presenter2.TrackingApi;
import app.store.LocalStore;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.mvp.model.User;
import com.squareup.picasso.Picasso;

/**
 * The app-wide graph every activity component is built on. ApplicationComponent implements the
 * get* accessors; the shorter names the callers also use hand on to them.
 */
public interface AppComponent {
    Gson getGson();

    Picasso getPicasso();

    LocalStore getLocalStore();

    MILLI_GPSTrackerApplication getApplication();

    TrackingApi getApiService();

    default Gson gson() {
        return getGson();
    }

    default Gson jsonMapper() {
        return getGson();
    }

    default TrackingApi trackingApi() {
        return getApiService();
    }

    default Picasso picasso() {
        return getPicasso();
    }

    default LocalStore preferences() {
        return getLocalStore();
    }

    /**
     * Members-injector for a User. User has no injected members, so inject leaves it as it is.
     */
    default UserMembersInjector userComponent() {
        return user -> { };
    }

    /**
     * Fills the injected members of a User.
     */
    interface UserMembersInjector {
        void inject(User user);
    }
}
