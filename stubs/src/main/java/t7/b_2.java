// Thin class under the renamed name the code uses for com.google.maps.android.ui.IconGenerator; hands on to it.
package t7;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.maps.android.ui.IconGenerator;

/** Renamed IconGenerator: f setColor, i setTextAppearance, d makeIcon. */
public class b_2 extends IconGenerator {

    public b_2(Context context) {
        super(context);
    }

    public void f(int color) {
        setColor(color);
    }

    public void i(int resId) {
        setTextAppearance(resId);
    }

    public Bitmap d(CharSequence text) {
        return makeIcon(text);
    }
}
