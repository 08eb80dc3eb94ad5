package pa;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in (library not served) for EasyPrefs' Prefs, under the renamed name the code uses: its
 * Builder (a_3) opens the SharedPreferences Prefs works on (the default ones, or the named file
 * in the given mode).
 */
public final class a_2 {
    private static SharedPreferences preferences;

    private a_2() {
    }

    /** Prefs.Builder */
    public static class a_3 {
        private Context context;
        private int mode = Context.MODE_PRIVATE;
        private String name;
        private boolean useDefault;

        /** setContext */
        public a_3 b(Context context) {
            this.context = context;
            return this;
        }

        /** setMode */
        public a_3 c(int mode) {
            this.mode = mode;
            return this;
        }

        /** setPrefsName */
        public a_3 d(String name) {
            this.name = name;
            return this;
        }

        /** setUseDefaultSharedPreference */
        public a_3 e(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        /** build() */
        @SuppressWarnings("deprecation")
        public void a() {
            if (context == null) {
                throw new IllegalStateException("Prefs needs a context");
            }
            preferences = useDefault || name == null
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(name, mode);
        }
    }
}
