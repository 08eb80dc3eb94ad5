package modules;

/**
 * ProviderModuleA (ScheduleRequest and ReportSchedulersPresenter) as the scheduler list screen passes it.
 */
public class ReportSchedulersModule extends app.di2.ProviderModuleA {
}
