package settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.midavio.android.gpstracker.R;

/**
 * The app settings screen (theme, language, map view, traffic, dashboard and chart slices), kept
 * in the default shared preferences; MILLI_SettingsActivity applies them when it pauses.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.milli_preferences);
    }
}
