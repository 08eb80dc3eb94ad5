package app.store;

import app.network.HttpConfig;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.PinConfigSender;

/**
 * The app-wide store the components hand out: keeps the chosen server URL and the signed-in user
 * in the app's preferences (through PinConfigSender); as the API client's HttpConfig it also
 * carries the session cookie.
 */
public class LocalStore extends HttpConfig {

    /**
     * Keeps the server URL the user chose.
     */
    public void savePreference(String serverUrl) {
        PinConfigSender.saveServerUrl(serverUrl);
    }

    public void saveUser(User user) {
        PinConfigSender.saveUser(user);
    }
}
