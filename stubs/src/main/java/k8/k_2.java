// Thin class under the renamed name the code uses for com.google.zxing.oned.OneDReader.
package k8;

import com.google.zxing.oned.OneDReader;

/** Renamed OneDReader: e = patternMatchVariance. */
public abstract class k_2 extends OneDReader {

    protected static float e(int[] counters, int[] pattern, float maxIndividualVariance) {
        return patternMatchVariance(counters, pattern, maxIndividualVariance);
    }
}
