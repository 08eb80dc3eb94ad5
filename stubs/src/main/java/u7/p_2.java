// Thin class under the renamed name the code uses for com.google.zxing.ResultPoint.
package u7;

import com.google.zxing.ResultPoint;

/** Renamed ResultPoint. */
public class p_2 extends ResultPoint {

    public p_2(float x, float y) {
        super(x, y);
    }
}
