/*
 * Declares one method that takes a MILLI_PointsTransactionActivity for injection.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_PointsTransactionActivity;

public interface PointsTransactionInjector {
    void injectPointsTransaction(MILLI_PointsTransactionActivity mainActivity);
}
