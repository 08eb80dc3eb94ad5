package app.module;

/**
 * ProviderModuleA (ScheduleRequest and ReportSchedulersPresenter) as the scheduler edit screen passes it.
 */
public class PresenterModule extends app.di2.ProviderModuleA {
}
