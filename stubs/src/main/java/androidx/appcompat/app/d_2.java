// Thin class under the renamed name the code uses for androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentManager;

/** Renamed AppCompatActivity: e3 = getSupportFragmentManager, p3 = getSupportActionBar. */
public class d_2 extends AppCompatActivity {

    public FragmentManager e3() {
        return getSupportFragmentManager();
    }

    public ActionBar p3() {
        return getSupportActionBar();
    }
}
