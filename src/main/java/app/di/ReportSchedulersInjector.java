/*
 * Declares the two injection entry points, one per report scheduler activity, that an implementing
 * component must fill.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_ReportSchedulersActivity;
import com.midavio.android.gpstracker.MILLI_ReportSchedulersCollectionActivity;

public interface ReportSchedulersInjector {

    void injectReportSchedulersCollectionActivity(MILLI_ReportSchedulersCollectionActivity instance);
    void injectReportSchedulersActivity(MILLI_ReportSchedulersActivity instance);
}
