package app.presenter;

import app.api.request.ReportQuery;

/**
 * The report presenter that loads the data of the report screen (MILLI_ReportActivity), next to
 * its ReportPresenter; it works as ReportPresenter does, on its own ReportQuery.
 */
public class ReportDataPresenter extends ReportPresenter {

    public ReportDataPresenter(ReportQuery query) {
        super(query);
    }
}
