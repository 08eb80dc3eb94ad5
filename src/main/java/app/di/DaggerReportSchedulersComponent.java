package app.di;

/**
 * ReportSchedulersComponent under the name the scheduler edit screen builds it by.
 */
public final class DaggerReportSchedulersComponent {
    private DaggerReportSchedulersComponent() {
    }

    public static ReportSchedulersComponent.Builder builder() {
        return ReportSchedulersComponent.builder();
    }
}
