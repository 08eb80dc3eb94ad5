package app.injectors;

import app.presenter.AttributePresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_AttributeCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Static setters for the attribute collection activity. Each overwrites one field without a null
 * check; the Gson goes into the field named converter.
 */
public final class AttributeInjector {
    private AttributeInjector() {
    }

    public static void setAppStates(MILLI_AttributeCollectionActivity target, AppStates appStates) {
        target.appStates = appStates;
    }

    public static void setGson(MILLI_AttributeCollectionActivity target, Gson gson) {
        target.converter = gson;
    }

    public static void setPresenter(MILLI_AttributeCollectionActivity target,
            AttributePresenter presenter) {
        target.presenter = presenter;
    }

    public static void setUser(MILLI_AttributeCollectionActivity target, User user) {
        target.user = user;
    }
}
