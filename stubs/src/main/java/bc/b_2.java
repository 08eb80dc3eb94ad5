package bc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stand-in (library not served) for Lingver's PreferenceLocaleStore, under the renamed name the
 * code uses: the app language kept in shared preferences, or the default locale when none was
 * stored.
 */
public class b_2 {
    private static final String PREFERENCES = "lingver_preference";
    private static final String LANGUAGE_KEY = "language_key";

    private final SharedPreferences preferences;
    private final Locale defaultLocale;

    public b_2(Context context, Locale defaultLocale) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    /** getLocale */
    public Locale d() {
        String tag = preferences.getString(LANGUAGE_KEY, null);
        return tag != null ? Locale.forLanguageTag(tag) : defaultLocale;
    }
}
