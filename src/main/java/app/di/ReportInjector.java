/*
 * Declares one injection method for MILLI_ReportActivity.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_ReportActivity;

public interface ReportInjector {
        void injectReport(MILLI_ReportActivity reportActivity);
}
