// Thin class under the renamed name the code uses for com.google.android.gms.common.internal.ClientSettings (final, so held).
package d4;

import com.google.android.gms.common.internal.ClientSettings;

/** Renamed ClientSettings: holds the real settings. */
public final class c_2 {
    public final ClientSettings settings;

    public c_2(ClientSettings settings) {
        this.settings = settings;
    }
}
