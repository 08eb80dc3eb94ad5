// Thin class under the renamed name the code uses for com.google.android.gms.common.util.Base64Utils.
package k4;

import com.google.android.gms.common.util.Base64Utils;

/** Renamed Base64Utils (only its static is handed on): a = decode. */
public final class c_2 {

    private c_2() {
    }

    public static byte[] a(String encoded) {
        return Base64Utils.decode(encoded);
    }
}
