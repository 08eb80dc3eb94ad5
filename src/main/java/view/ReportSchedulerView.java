/*
 * View contract for ReportSchedulers: single-object callbacks report a deleted, saved or created
 * scheduler, while three list callbacks carry the full set, a listing or updates.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;

import java.util.List;

/**
 * Report scheduler view interface for displaying scheduler data.
 */
public interface ReportSchedulerView extends BaseView {
    void showReportSchedulerDeleted(ReportSchedulers reportScheduler);
    void showReportSchedulers(List<ReportSchedulers> reportSchedulers);
    void showReportSchedulerSaved(ReportSchedulers reportScheduler);
    void showReportSchedulerCreated(ReportSchedulers reportScheduler);
    void showReportSchedulerList(List<ReportSchedulers> reportSchedulers);
    void showReportSchedulerUpdates(List<ReportSchedulers> reportSchedulers);
}
