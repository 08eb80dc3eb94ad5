// Thin class under the renamed name the code uses for com.google.zxing.integration.android.IntentIntegrator.
package h8;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Renamed IntentIntegrator: m = setPrompt, l = setOrientationLocked, k = setCameraId,
 * j = setBeepEnabled, f = initiateScan, h = parseActivityResult.
 */
public class a_2 extends IntentIntegrator {

    public a_2(Activity activity) {
        super(activity);
    }

    public a_2 m(String prompt) {
        setPrompt(prompt);
        return this;
    }

    public a_2 l(boolean locked) {
        setOrientationLocked(locked);
        return this;
    }

    public a_2 k(int cameraId) {
        setCameraId(cameraId);
        return this;
    }

    public a_2 j(boolean beep) {
        setBeepEnabled(beep);
        return this;
    }

    public void f() {
        initiateScan();
    }

    public static IntentResult h(int requestCode, int resultCode, Intent intent) {
        return parseActivityResult(requestCode, resultCode, intent);
    }
}
