package module;

/**
 * A module the dashboard screen hands to DashboardComponent that provides nothing: every binding
 * of that component comes from its other modules, so the builder only checks it for null.
 */
public class PresenterModule {
}
