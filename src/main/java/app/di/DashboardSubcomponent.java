package app.di;

/**
 * DashboardComponent2 under the name DashboardComponent implements.
 */
public interface DashboardSubcomponent extends DashboardComponent2 {
}
