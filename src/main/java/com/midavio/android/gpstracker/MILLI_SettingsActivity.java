/*
 * Shows a SettingsFragment as the whole content of the screen, with an up arrow that closes it.
 * Each time the screen pauses, it compares the "app_language" preference (English by default) with
 * LanguageManager's current language. When they differ it shows a notice and stores the new
 * language. It then applies the theme from the same preferences.
 */
package com.midavio.android.gpstracker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.midavio.android.gpstracker.utils.ThemeUtils;

import settings.SettingsFragment;
import localization.LanguageManager;

import java.util.Locale;

public class MILLI_SettingsActivity extends UtilActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The fragment replaces the root content view, so no layout file is used for this screen.
    getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Runs on every pause, so changes take effect when leaving the screen, not as each preference
    // is edited.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    String defaultLocale = Locale.ENGLISH.getLanguage();
    String language = sharedPreferences.getString("app_language", defaultLocale);
    String appLanguage = LanguageManager.getInstance().getLanguage();
    // Example: with the preference set to "de" and the manager on "en", the notice appears and
    // "de" is set; if the two are equal, nothing changes.
    if (!appLanguage.equals(language)) {
      showMessage("The App will change it's language on next opening!");
      LanguageManager.getInstance().setLanguage(this, language);
    }
    ThemeUtils.applyAppTheme(sharedPreferences);

  }
}
